// Stand-in for the workbench host: turns exceptions sent by the server back into exceptions.
package com.zalvevio.api.clientserver.services.serialization;

import com.zalvevio.client.thin.model.exceptions.DeserializedException;
import com.zalvevio.client.thin.model.exceptions.ThinException;

public class ExceptionSerializer {

    /**
     * The exception of the class the server named, with its message and stack trace, when that class is here and
     * has a constructor taking a message; otherwise a DeserializedException with them.
     */
    public Throwable recreateFromSerializableException(ThinException thinException) {
        DeserializedException deserialized = new DeserializedException(thinException);
        if (thinException.getExceptionClassName() == null) {
            return deserialized;
        }
        try {
            Class<?> type = Class.forName(thinException.getExceptionClassName());
            Throwable recreated = (Throwable) type.getConstructor(String.class).newInstance(thinException.getMessage());
            recreated.setStackTrace(deserialized.getStackTrace());
            return recreated;
        } catch (ReflectiveOperationException | ClassCastException e) {
            return deserialized;
        }
    }
}
