/*
 * Identifies an object by persistence model id and object id, with an optional display name.
 * toString and the String constructor form a text round trip, and equality and hashing rest on the
 * object id alone.
 */
package com.zalvevio.client.thin.model;

public class CLCObjectReference implements CommonBeanSerialization {

	private static final long serialVersionUID = 1L;

	private String persistenceModelId;
	private String clcObjectId;
	private String objectName;

	/**
	 * toString inserts this as a literal separator, while the String constructor passes it to
	 * split as the pattern.
	 */
	private String DELIMITER = "com.zalvevio.client.thin.model.CLCObjectReference";

	public CLCObjectReference() {
	}

	public CLCObjectReference(CLCObjectReference cloneFrom) {
		this.persistenceModelId = cloneFrom.getPersistenceModelId();
		this.clcObjectId = cloneFrom.getClcObjectId();
		this.objectName = cloneFrom.getObjectName();
	}

	public CLCObjectReference(String persistenceModelId, String clcObjectId) {
		this.persistenceModelId = persistenceModelId;
		this.clcObjectId = clcObjectId;
	}

	public CLCObjectReference(String persistenceModelId, String clcObjectId, String objectName) {
		this.persistenceModelId = persistenceModelId;
		this.clcObjectId = clcObjectId;
		this.objectName = objectName;
	}

	public String getPersistenceModelId() {
		return persistenceModelId;
	}

	public void setPersistenceModelId(String persistenceModelId) {
		this.persistenceModelId = persistenceModelId;
	}

	public String getClcObjectId() {
		return clcObjectId;
	}

	public void setClcObjectId(String clcObjectId) {
		this.clcObjectId = clcObjectId;
	}

	@Override
	public String toString() {
		// Example: model "m1" and object "o7" give "m1", then this delimiter, then "o7". A null
		// field prints as "null".
		return getPersistenceModelId() + DELIMITER + getClcObjectId();
	}

	/**
	 * The fields stay null unless splitting yields exactly two parts, so text without the
	 * delimiter leaves the reference empty.
	 */
	public CLCObjectReference(String fromString) {
		if (fromString == null) {
			return;
		}

		String[] args = fromString.split(DELIMITER);

		if (args.length == 2) {
			setPersistenceModelId(args[0]);
			setClcObjectId(args[1]);
		}
	}

	public String getObjectName() {
		return objectName;
	}

	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}

	/**
	 * Always returns a base-class instance with the three fields, so subclass state such as a URL
	 * parameter is not carried over.
	 */
	public CLCObjectReference clone4log() {
		CLCObjectReference clone = new CLCObjectReference(persistenceModelId, clcObjectId);
		clone.setObjectName(getObjectName());
		return clone;
	}

	@Override
	public int hashCode() {
		// Only clcObjectId counts. A null id hashes to 31, which stays consistent with equals,
		// since equals ignores the model id and the name.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((clcObjectId == null) ? 0 : clcObjectId.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires an exact class match, so a subclass instance never equals a base instance with
		// the same id.
		if (getClass() != obj.getClass())
			return false;
		CLCObjectReference other = (CLCObjectReference) obj;
		if (clcObjectId == null) {
			if (other.clcObjectId != null)
				return false;
		} else if (!clcObjectId.equals(other.clcObjectId))
			return false;
		return true;
	}

}
