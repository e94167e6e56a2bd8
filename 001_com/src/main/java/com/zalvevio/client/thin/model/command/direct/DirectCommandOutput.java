/*
 * Holds the outcome of a method call as a serialized return value and a ThinException, with a copy
 * for logging and a text form that shows both.
 */
package com.zalvevio.client.thin.model.command.direct;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.command.ServerCommandOutput;
import com.zalvevio.client.thin.model.exceptions.ThinException;
import com.zalvevio.client.thin.model.serialization.SerializedBeanXML;

public class DirectCommandOutput extends ServerCommandOutput implements CommonBeanSerialization {
    
	private static final long serialVersionUID = 4001797459164720481L;
	/**
	 * Null until set; clone4log checks for null before copying it.
	 */
	private SerializedBeanXML methodReturnValue;
    private ThinException methodException;
    
    /**
     * Leaves both fields null, so a fresh output reports neither a return value nor an exception.
     */
    public DirectCommandOutput(){
    	
    }
    
    /**
     * Get object returned from method invocation
     * @return
     */
    public SerializedBeanXML getMethodReturnValue() {
        return methodReturnValue;
    }
    public void setMethodReturnValue(SerializedBeanXML methodReturn) {
        this.methodReturnValue = methodReturn;
    }

    /**
     * Get the Exception thrown by method invocation
     * @return
     */
    public ThinException getMethodException() {
        return methodException;
    }
    public void setMethodException(ThinException methodException) {
        this.methodException = methodException;
    }

	@Override
	public ServerCommandOutput clone4log() {
		// The exception is handed to the copy by reference, while the return value gets its own
		// clone4log copy; a null return value stays null instead of being dereferenced.
		DirectCommandOutput clone = new DirectCommandOutput();
		clone.setMethodException(getMethodException());
		clone.setMethodReturnValue(getMethodReturnValue() == null ? null : getMethodReturnValue().clone4log());
		return clone;
	}
	
	@Override
	public String toString() {
		return "DirectCommandOutput [methodReturnValue=" + methodReturnValue + ", methodException=" + methodException
				+ "]";
	}
}
