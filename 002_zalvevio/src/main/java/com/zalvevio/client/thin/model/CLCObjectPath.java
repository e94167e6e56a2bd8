package com.zalvevio.client.thin.model;

/**
 * Any CLC Object who possibly can have a shared item path inside in the form of father.objectId, ... , CLCArtifactObject.objectId
 */
public class CLCObjectPath extends CLCObjectReference implements CommonBeanSerialization {

	private static final long serialVersionUID = 1L;

	/**
	 * Parent path element. It is null at the root and plays no part in equality.
	 */
	private CLCObjectPath father;

	public CLCObjectPath(String persistenceModelId, String clcObjectId) {
		super(persistenceModelId, clcObjectId);
	}

	public CLCObjectPath() {
	}

	public CLCObjectPath getFather() {
		return father;
	}

	public void setFather(CLCObjectPath father) {
		this.father = father;
	}

}
