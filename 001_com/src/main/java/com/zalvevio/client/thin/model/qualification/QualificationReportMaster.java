package com.zalvevio.client.thin.model.qualification;

/**
 * The qualification report of a command that runs other commands (e.g. a workflow).
 */
public class QualificationReportMaster extends QualificationReport {

	private static final long serialVersionUID = 2950127432178391275L;

	public QualificationReportMaster() {
		super();
	}
}
