/*
 * Describes a method call to make: the implementing class name, the method name, serialized
 * arguments, named attributes and the serialization wanted for the returned object. The
 * no-argument constructor gives every field a non-null empty value. The copy constructor, which
 * clone4log uses, builds new lists and clones each argument, each attribute and the policy, so the
 * copy owns its own lists. equals and hashCode compare four of the five fields.
 */
package com.zalvevio.client.thin.model.command.direct;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.command.ServerCommandParameters;
import com.zalvevio.client.thin.model.serialization.SerializedBeanJSON;
import com.zalvevio.client.thin.model.serialization.SerializedBeanXML;

import java.util.ArrayList;
import java.util.List;

public class DirectCommandParameters extends ServerCommandParameters implements CommonBeanSerialization {

	private static final long serialVersionUID = 91290246795477206L;
	private List<SerializedBeanXML> methodArguments;
    private List<DirectCommandParametersAttribute> methodAttributes;
    private String implementingClassName;
    private String methodName;
    /**
     * Defaults to a SerializedBeanJSON instance, which the field accepts as a SerializedBeanXML,
     * so a fresh parameter set asks for the JSON variant.
     */
    private SerializedBeanXML preferredReturnSerializationPolizy;

    public DirectCommandParameters() {
        // Every field starts non-null, which the copy constructor relies on, since it walks both
        // lists and clones the policy without null checks.
        super();
        methodArguments = new ArrayList<SerializedBeanXML>();
        methodName = "";
        implementingClassName = "";
        preferredReturnSerializationPolizy = new SerializedBeanJSON();
        methodAttributes  = new ArrayList<DirectCommandParametersAttribute>();
    }
    
	/**
	 * Throws NullPointerException if the source has a null argument list, attribute list, list
	 * element or policy, because each is dereferenced without a check.
	 */
	public DirectCommandParameters(DirectCommandParameters commandParameters) {
		super(commandParameters);
		methodArguments = new ArrayList<>();
		List<SerializedBeanXML> args = commandParameters.getMethodArguments();
		for (SerializedBeanXML transportParameterJavaBean : args) {
			// Each argument is copied with clone4log rather than added as-is, so editing the
			// copy's arguments leaves the source untouched.
			methodArguments.add(transportParameterJavaBean.clone4log());
		}
		methodAttributes = new ArrayList<>();
		for(DirectCommandParametersAttribute attr:commandParameters.getMethodAttributes()){
			methodAttributes.add(attr.clone4log());
		}
		// Strings are immutable, so sharing the two names with the source is enough.
		methodName = commandParameters.getMethodName();
		implementingClassName = commandParameters.getImplementingClassName();
		preferredReturnSerializationPolizy = commandParameters.getPreferredReturnSerializationPolizy().clone4log();
	}

	/**
     * Get the name of the class implementing the called method
     * @return
     */
    public String getImplementingClassName() {
        return implementingClassName;
    }
    public void setImplementingClassName(String className) {
        this.implementingClassName = className;
    }
    
    /**
     * Get the name of the method to call
     * @return
     */
    public String getMethodName() {
        return methodName;
    }
    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }
    
    /**
     * Get a list containing the arguments for the method call
     * @return
     */
    public List<SerializedBeanXML> getMethodArguments() {
        return methodArguments;
    }
    /**
     * Stores the given list itself, not a copy, so later changes by the caller show through
     * getMethodArguments.
     */
    public void setMethodArguments(List<SerializedBeanXML> methodArguments) {
        this.methodArguments = methodArguments;
    }
    
    /**
     * Get option for which <code>SerializationPolicy</code> to use when serializing the returned method object, if an object is returned.
     */
    public SerializedBeanXML getPreferredReturnSerializationPolizy() {
        return preferredReturnSerializationPolizy;
    }
    public void setPreferredReturnSerializationPolizy(SerializedBeanXML preferredReturnSerializationPolizy) {
        this.preferredReturnSerializationPolizy = preferredReturnSerializationPolizy;
    }
    
    /**
     * Returns the live list; adding to it changes this object.
     */
    public List<DirectCommandParametersAttribute> getMethodAttributes(){
    	return methodAttributes;
    }
    
    public void setMethodAttributes(List<DirectCommandParametersAttribute> attrs){
    	this.methodAttributes = attrs;
    }
        
	@Override
	public DirectCommandParameters clone4log() {
		return new DirectCommandParameters(this);
	}
	
	@Override
	public int hashCode() {
		// Standard 31-based mix over implementingClassName, methodArguments, methodName and the
		// policy, with null counted as 0; with all four null the result is 1, then 31, 961, 29791
		// and finally 923521. methodAttributes is left out, as in equals, so objects differing
		// only in attributes hash and compare alike.
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((implementingClassName == null) ? 0 : implementingClassName.hashCode());
		result = prime * result
				+ ((methodArguments == null) ? 0 : methodArguments.hashCode());
		result = prime * result
				+ ((methodName == null) ? 0 : methodName.hashCode());
		result = prime
				* result
				+ ((preferredReturnSerializationPolizy == null) ? 0
						: preferredReturnSerializationPolizy.hashCode());
		return result;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing classes rather than using instanceof means an instance of a subclass never
		// equals a DirectCommandParameters.
		if (getClass() != obj.getClass())
			return false;
		DirectCommandParameters other = (DirectCommandParameters) obj;
		if (implementingClassName == null) {
			if (other.implementingClassName != null)
				return false;
		} else if (!implementingClassName.equals(other.implementingClassName))
			return false;
		// List equality goes element by element in order, so the same arguments in a different
		// order are not equal.
		if (methodArguments == null) {
			if (other.methodArguments != null)
				return false;
		} else if (!methodArguments.equals(other.methodArguments))
			return false;
		if (methodName == null) {
			if (other.methodName != null)
				return false;
		} else if (!methodName.equals(other.methodName))
			return false;
		if (preferredReturnSerializationPolizy == null) {
			if (other.preferredReturnSerializationPolizy != null)
				return false;
		} else if (!preferredReturnSerializationPolizy
				.equals(other.preferredReturnSerializationPolizy))
			return false;
		return true;
	}
	
	@Override
	public String toString() {
		return "DirectCommandParameters [implementingClassName="
				+ implementingClassName + ", methodName=" + methodName
				+ ", methodArguments=" + methodArguments + ", methodAttributes=" + methodAttributes
				+ ", preferredReturnSerializationPolizy="
				+ preferredReturnSerializationPolizy + "]";
	}

}
