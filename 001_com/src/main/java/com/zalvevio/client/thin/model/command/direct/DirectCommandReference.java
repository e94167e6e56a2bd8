/*
 * Binds a command reference to direct method invocation: the constructor installs empty
 * DirectCommandParameters and DirectCommandOutput, and the overridden setters reject any other
 * parameter or output type, null included, with ClassCastException. A description and a CLT name
 * are carried along as plain strings.
 */
package com.zalvevio.client.thin.model.command.direct;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.command.ServerCommandOutput;
import com.zalvevio.client.thin.model.command.ServerCommandParameters;
import com.zalvevio.client.thin.model.command.ServerCommandReference;

/**
 * Command reference object for a direct method invocation.
 *
 */
public class DirectCommandReference extends ServerCommandReference implements CommonBeanSerialization {

    private static final long serialVersionUID = 521596385065817679L;
    private String description;
	private String cltName;

    public DirectCommandReference() {
        super();
        // Both defaults pass through the overridden setters below, so they meet the same type
        // check as any later value.
        setCommandOutputType(new DirectCommandOutput());
        setCommandParameters(new DirectCommandParameters());
        description = "";
        cltName = "";
    }
    
    /**
     * Only inherited state is copied; description and cltName are not assigned here, so the copy
     * that clone4log returns holds null for both.
     */
    public DirectCommandReference(DirectCommandReference directCommandReference) {
    	super(directCommandReference);
	}

	@Override
    public void setCommandParameters(ServerCommandParameters commandParameters){
        if(!(commandParameters instanceof DirectCommandParameters)){
            throw new ClassCastException("commandParameters is not an instance of DirectCommandParameters");
        }
        super.setCommandParameters(commandParameters);
    }
    
    @Override
    public void setCommandOutputType(ServerCommandOutput commandOutputType){
        if(!(commandOutputType instanceof DirectCommandOutput)){
            throw new ClassCastException("commandOutputType is not an instance of DirectCommandOutputType");
        }
        super.setCommandOutputType(commandOutputType);
    }

	@Override
	public ServerCommandReference clone4log() {
		return new DirectCommandReference(this);
	}

	public void setDescription(String description) {
		this.description = description;
	}
	
	public String getDescription(){
		return description;
	}

	public void setCLTName(String toolbox) {
		this.cltName = toolbox;
	}
	
	public String getCLTName(){
		return cltName;
	}
}
