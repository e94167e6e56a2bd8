/*
 * Three constants naming how a file copy may proceed; declared order fixes each ordinal().
 */
package com.zalvevio.client.thin.model.safefile;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

public enum SafeFileCopyOption implements CommonBeanSerialization {
	REPLACE_EXISTING_FILE,
	KEEP_BOTH_FILES,
	CANCEL_OPERATION;


	private SafeFileCopyOption() {
	}
}
