package com.zalvevio.client.thin.cwe.api.status;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.Objects;

/**
 * An error the workflow execution engine reports in a job's status: an error code and a message.
 */
public class CweError implements CommonBeanSerialization {

    private static final long serialVersionUID = 3145528169415168563L;

    private String code;
    private String message;

    public CweError() {
        this("", "");
    }

    public CweError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public int hashCode() {
        return Objects.hash(code, message);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        CweError other = (CweError) obj;
        return Objects.equals(code, other.code)
                && Objects.equals(message, other.message);
    }

    @Override
    public String toString() {
        return "CweError [code=" + code + ", message=" + message + "]";
    }

}
