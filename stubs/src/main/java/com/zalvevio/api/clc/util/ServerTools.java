// Stand-in for the workbench host: helpers for showing server errors.
package com.zalvevio.api.clc.util;

import com.zalvevio.client.thin.model.exceptions.ServiceException;

public final class ServerTools {

    /** The message of an error as a user should read it. */
    public static String getHumanErrorString(Throwable throwable) {
        String message = throwable instanceof ServiceException ? ((ServiceException) throwable).getHumanMessage() : throwable.getMessage();
        return message == null || message.isEmpty() ? throwable.getClass().getSimpleName() : message;
    }
}
