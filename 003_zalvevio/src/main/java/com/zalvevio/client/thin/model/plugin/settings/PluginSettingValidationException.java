/*
 * Service exception carrying a bean of validation errors, declared as a web-service fault. Each
 * constructor that takes no bean creates an empty one, so getExceptionBean is non-null unless null
 * is passed in or set.
 */
package com.zalvevio.client.thin.model.plugin.settings;

import com.zalvevio.client.thin.model.exceptions.ServiceException;
import com.zalvevio.client.thin.model.exceptions.ThinException;

import javax.xml.ws.WebFault;

/**
 * The faultBean value names the bean class only as a string, so it has to be changed along with
 * any rename or move of that class.
 */
@WebFault(name = "PluginSettingValidationException", faultBean = "com.zalvevio.client.thin.model.plugin.settings.PluginSettingValidationExceptionBean")
public class PluginSettingValidationException extends ServiceException {

    private static final long serialVersionUID = 4455062459470720875L;

    private PluginSettingValidationExceptionBean exceptionBean;

    public PluginSettingValidationException() {
        exceptionBean = new PluginSettingValidationExceptionBean();
    }

    public PluginSettingValidationException(String message, PluginSettingValidationExceptionBean exceptionBean) {
        super(message);
        this.exceptionBean = exceptionBean;
    }

    public PluginSettingValidationException(String message, PluginSettingValidationExceptionBean exceptionBean, Throwable cause) {
        super(message, cause);
        this.exceptionBean = exceptionBean;
    }

    public PluginSettingValidationException(String message, Throwable cause) {
        super(message, cause);
        exceptionBean = new PluginSettingValidationExceptionBean();
    }

    public PluginSettingValidationException(String message) {
        super(message);
        exceptionBean = new PluginSettingValidationExceptionBean();
    }

    /**
     * Wraps a ThinException through the superclass; the bean starts empty, whatever the wrapped
     * exception holds.
     */
    public PluginSettingValidationException(ThinException thinException) {
        super(thinException);
        exceptionBean = new PluginSettingValidationExceptionBean();
    }

    /**
     * Argument order here is cause then message, the reverse of the (message, cause) constructor;
     * each passes through to the matching superclass constructor.
     */
    public PluginSettingValidationException(Throwable cause, String message) {
        super(cause, message);
        exceptionBean = new PluginSettingValidationExceptionBean();
    }

    public PluginSettingValidationException(Throwable cause) {
        super(cause);
        exceptionBean = new PluginSettingValidationExceptionBean();
    }

    public PluginSettingValidationExceptionBean getExceptionBean() {
        return exceptionBean;
    }

    public void setExceptionBean(PluginSettingValidationExceptionBean exceptionBean) {
        this.exceptionBean = exceptionBean;
    }
}
