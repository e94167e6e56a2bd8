/*
 * Records the outcome of one diagnostic check: which check ran, whether it passed, and a list of
 * HTML result lines. toStringNice turns this into an indented text block for a report and reads
 * the check's headline from DiagnosticsCheckType.
 */
package com.zalvevio.client.thin.model.bugsubmission;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.ArrayList;
import java.util.List;

public class DiagnosticsReport implements CommonBeanSerialization{
	private static final long serialVersionUID = 29550331895490213L;
	private DiagnosticsCheckType checkType;
	private boolean checkOk;
	private List<String> testResultDescriptionsHtml;
	/**
	 * Starts with an empty result list and checkOk false, so the report reads as an error until
	 * setCheckOk(true) is called.
	 */
	public DiagnosticsReport(DiagnosticsCheckType checkType) {
		this.testResultDescriptionsHtml = new ArrayList<String>();
		this.checkType = checkType;
	}

	/**
	 * Leaves the check type and the result list null; toStringNice needs both to be set and throws
	 * NullPointerException otherwise.
	 */
	public DiagnosticsReport() {

	}
	public boolean isCheckOk() {
		return checkOk;
	}
	public void setCheckOk(boolean checkOk) {
		this.checkOk = checkOk;
	}
	public List<String> getTestResultDescriptionsHtml() {
		return testResultDescriptionsHtml;
	}
	public void setTestResultDescriptionsHtml(List<String> testResultDescriptionsHtml) {
		this.testResultDescriptionsHtml = testResultDescriptionsHtml;
	}
	public DiagnosticsCheckType getCheckType() {
		return checkType;
	}
	public void setCheckType(DiagnosticsCheckType checkType) {
		this.checkType = checkType;
	}

	@Override
	public String toString() {
		return 	"DiagnosticsReport [checkType=" +
								checkType +
								", checkOk=" +
								checkOk +
								", testResultDescriptionsHtml=" +
								testResultDescriptionsHtml +
								"]";
	}
	
	public String toStringNice(){
		// For a passing check with results "a" and "b" this builds
		// "OK\tHeadline\n\r\ta\n\r\tb\n\r\n\r": each line ends with the two-character \n\r pair,
		// and one more pair closes the block.
		String stringRep = (isCheckOk() ? "OK" : "Error") + "\t" + getCheckType().getHeadline() + "\n\r";
		List<String> descs = getTestResultDescriptionsHtml();
		for (String string : descs) {
			stringRep += "\t" + string + "\n\r";
		}
		stringRep += "\n\r";
		return stringRep;
	}
}
