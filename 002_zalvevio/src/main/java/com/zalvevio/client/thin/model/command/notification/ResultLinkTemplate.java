/*
 * Stores a result link URL template together with an encoding name. New instances default to an
 * empty template and UTF-8. createClcServerDefault builds a template from a host and port, and its
 * query carries the two named placeholders in braces.
 */
package com.zalvevio.client.thin.model.command.notification;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.PostParameters;

public class ResultLinkTemplate implements CommonBeanSerialization {

    private static final long serialVersionUID = 25462122223788969L;

    private String templateUrl;
    private String encoding;

    public ResultLinkTemplate() {
        this("","UTF-8");
    }
    public ResultLinkTemplate(String templateUrl, String encoding) {
        this.templateUrl = templateUrl;
        this.encoding = encoding;
    }

    public String getTemplateUrl() {
        return templateUrl;
    }

    public void setTemplateUrl(String templateUrl) {
        this.templateUrl = templateUrl;
    }

    public String getEncoding() {
        return encoding;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    /**
     * Uses only templateUrl, matching equals, so templates that differ only in encoding hash and
     * compare as equal.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((templateUrl == null) ? 0 : templateUrl.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ResultLinkTemplate other = (ResultLinkTemplate) obj;
        if (templateUrl == null) {
            if (other.templateUrl != null)
                return false;
        } else if (!templateUrl.equals(other.templateUrl))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "ResultLinkTemplate [templateUrl=" + templateUrl + "]";
    }

    public static ResultLinkTemplate createClcServerDefault(String host, String port) {
        // A null, empty or "80" port is left out of the URL, and any other value becomes a colon
        // plus the port, so "8080" gives ":8080".
        String portSnip = (port == null || port.isEmpty() || "80".equals(port)) ? "" : ":" + port;
        String templateUrl = "http://" + host + portSnip + "/" + PostParameters.CLC_SERVER_ROOT_PATH + "?" 
                + PostParameters.CLC_URL_PROC_ID_PARAMETER_KEY + "={" + ResultLinkSubstituteParameters.ClcProcessId  + "}&"
                + PostParameters.CLC_URL_URL_PARAMETER_KEY + "={" + ResultLinkSubstituteParameters.ClcObjectUrl  + "}";
        return new ResultLinkTemplate(templateUrl, "UTF-8");
    }

}
