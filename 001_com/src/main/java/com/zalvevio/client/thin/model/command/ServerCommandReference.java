/*
 * Describes one invocation of a server command: its identity (id, name, numeric version,
 * description), a parameters object and an output-type object. Both nested objects take part in
 * equality and hashing, so two references are equal only when their parameters and output types
 * are also equal. The copy constructor, reached through clone4log, copies the identity values and
 * asks each nested object for its own clone4log copy. getCommandClassification joins the simple
 * names of the runtime reference class and the runtime parameters class, so subclasses get their
 * own classification without overriding it.
 */
package com.zalvevio.client.thin.model.command;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * <p>
 * Reference to a command of a CLC Server: its identity (id, name, version, description), the parameters of one
 * invocation and the type of output it gives. Subclasses narrow the types of parameters and output they accept.
 * </p>
 */
public class ServerCommandReference implements CommonBeanSerialization {

	private static final long serialVersionUID = 3817745019478466153L;

	private String id;
	private String name;
	/**
	 * Kept as a double and compared by its bit pattern in equals and hashCode, not with ==.
	 */
	private double version;
	private String description;
	private ServerCommandParameters commandParameters;
	private ServerCommandOutput commandOutputType;

	/**
	 * Every field starts non-null: strings are empty and both nested objects are new default
	 * instances, so getters on a fresh reference never return null.
	 */
	public ServerCommandReference() {
		this.id = "";
		this.name = "";
		this.version = 0;
		this.description = "";
		this.commandParameters = new ServerCommandParameters();
		this.commandOutputType = new ServerCommandOutput();
	}

	/**
	 * Copy for logging: the identity is copied, parameters and output are copied with their clone4log.
	 * 
	 * @param cloneFrom the reference to copy
	 */
	public ServerCommandReference(ServerCommandReference cloneFrom) {
		// The strings are shared with the source, which is harmless because String is immutable.
		this.id = cloneFrom.getId();
		this.name = cloneFrom.getName();
		this.version = cloneFrom.getVersion();
		setDescription(cloneFrom.getDescription());
		// A null parameters or output object stays null in the copy instead of causing a
		// NullPointerException; otherwise the nested object's own clone4log decides how deep the
		// copy goes.
		ServerCommandParameters params = cloneFrom.getCommandParameters();
		this.commandParameters = params == null ? null : params.clone4log();
		ServerCommandOutput output = cloneFrom.getCommandOutputType();
		this.commandOutputType = output == null ? null : output.clone4log();
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public double getVersion() {
		return version;
	}

	public void setVersion(double version) {
		this.version = version;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public ServerCommandParameters getCommandParameters() {
		return commandParameters;
	}

	public void setCommandParameters(ServerCommandParameters commandParameters) {
		this.commandParameters = commandParameters;
	}

	public ServerCommandOutput getCommandOutputType() {
		return commandOutputType;
	}

	public void setCommandOutputType(ServerCommandOutput commandOutputType) {
		this.commandOutputType = commandOutputType;
	}

	/**
	 * The kind of command, as "reference class:parameters class" with simple class names, e.g.
	 * "ServerCommandReference:WorkflowCommandParameters".
	 * 
	 * @return the classification
	 */
	public String getCommandClassification() {
		// getClass() returns the runtime class, so a subclass reports its own name. For example, a
		// plain ServerCommandReference whose parameters are a ServerCommandParameters gives
		// "ServerCommandReference:ServerCommandParameters", and with null parameters it gives
		// "ServerCommandReference:".
		return simpleName(getClass().getName()) + ":"
				+ (commandParameters == null ? "" : simpleName(commandParameters.getClass().getName()));
	}

	/**
	 * lastIndexOf returns -1 when the name has no dot, and substring(0) then returns the whole
	 * name. A nested class name such as "Outer$Inner" keeps its '$' part.
	 */
	private static String simpleName(String className) {
		return className.substring(className.lastIndexOf('.') + 1);
	}

	/**
	 * Creates a copy of this reference for logging.
	 * 
	 * @return the copy
	 */
	public ServerCommandReference clone4log() {
		// Goes through the copy constructor, so the nested parameters and output are copied with
		// their own clone4log.
		return new ServerCommandReference(this);
	}

	@Override
	public int hashCode() {
		// Uses every field that equals compares, description included, so equal references always
		// hash alike.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((commandOutputType == null) ? 0 : commandOutputType.hashCode());
		result = prime * result + ((commandParameters == null) ? 0 : commandParameters.hashCode());
		result = prime * result + ((description == null) ? 0 : description.hashCode());
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		// The 64 bits of the double are folded into an int by XOR-ing the high and low halves, the
		// same scheme Double.hashCode uses.
		long temp = Double.doubleToLongBits(version);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) return false;
		ServerCommandReference other = (ServerCommandReference) obj;
		if (commandOutputType == null) {
			if (other.commandOutputType != null) return false;
		} else if (!commandOutputType.equals(other.commandOutputType)) return false;
		if (commandParameters == null) {
			if (other.commandParameters != null) return false;
		} else if (!commandParameters.equals(other.commandParameters)) return false;
		if (description == null) {
			if (other.description != null) return false;
		} else if (!description.equals(other.description)) return false;
		if (id == null) {
			if (other.id != null) return false;
		} else if (!id.equals(other.id)) return false;
		if (name == null) {
			if (other.name != null) return false;
		} else if (!name.equals(other.name)) return false;
		// Comparing bit patterns makes NaN equal to NaN and tells 0.0 apart from -0.0, which keeps
		// equals consistent with hashCode.
		return Double.doubleToLongBits(version) == Double.doubleToLongBits(other.version);
	}

	@Override
	public String toString() {
		return "ServerCommandReference [id=" + id + ", name=" + name + ", version=" + version + ", description="
				+ description + ", commandParameters=" + commandParameters + ", commandOutputType=" + commandOutputType
				+ "]";
	}
}
