package com.zalvevio.client.thin.model.bulk;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One call of a server API method in a bulk invocation: the method's name and its arguments (without the session id).
 */
public class ServerApiMethodInvocation implements CommonBeanSerialization {

	private static final long serialVersionUID = 7719478881185676437L;

	private String methodName;
	private List<Object> arguments;

	public ServerApiMethodInvocation() {
		this("", new ArrayList<Object>());
	}

	public ServerApiMethodInvocation(String methodName, List<Object> arguments) {
		this.methodName = methodName;
		this.arguments = arguments;
	}

	public String getMethodName() {
		return methodName;
	}

	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}

	public List<Object> getArguments() {
		return arguments;
	}

	public void setArguments(List<Object> arguments) {
		this.arguments = arguments;
	}

	@Override
	public int hashCode() {
		return Objects.hash(methodName, arguments);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		ServerApiMethodInvocation other = (ServerApiMethodInvocation) obj;
		return Objects.equals(methodName, other.methodName)
				&& Objects.equals(arguments, other.arguments);
	}

	@Override
	public String toString() {
		return "ServerApiMethodInvocation [methodName=" + methodName + ", arguments=" + arguments + "]";
	}

}
