/*
 * Plain serializable copy of a StackTraceElement's class name, method name, file name and line
 * number. It can cross the transport that ThinException uses, and it can be rebuilt field by field
 * through the setters. It has no equals or hashCode of its own, so instances compare by identity.
 */
package com.zalvevio.client.thin.model.exceptions;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * Serializable copy of a {@link StackTraceElement}.
 */
public class SerializeableStackTraceElement implements CommonBeanSerialization {

	private static final long serialVersionUID = 6364553357926745474L;

	private String declaringClass;
	private String methodName;
	private String fileName;
	private int lineNumber;

	/**
	 * Leaves the strings null and lineNumber at 0. This form is used when the fields are filled in
	 * later through the setters.
	 */
	public SerializeableStackTraceElement() {
	}

	public SerializeableStackTraceElement(StackTraceElement element) {
		this.declaringClass = element.getClassName();
		this.methodName = element.getMethodName();
		// StackTraceElement may report no file name (null) and a negative line number when the
		// position is unknown or the method is native. Those values are copied as they are.
		this.fileName = element.getFileName();
		this.lineNumber = element.getLineNumber();
	}

	public String getDeclaringClass() {
		return declaringClass;
	}

	public void setDeclaringClass(String declaringClass) {
		this.declaringClass = declaringClass;
	}

	public String getMethodName() {
		return methodName;
	}

	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public int getLineNumber() {
		return lineNumber;
	}

	public void setLineNumber(int lineNumber) {
		this.lineNumber = lineNumber;
	}
}
