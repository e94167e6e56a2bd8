/*
 * Wraps a single long date value as a serializable bean; the value stays 0 until setDate is
 * called.
 */
package com.zalvevio.client.thin.model.schedule;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

public class ThinDate implements CommonBeanSerialization {
	private static final long serialVersionUID = 1L;
	private long date=0L;

	public long getDate() {
		return date;
	}

	public void setDate(long date) {
		this.date = date;
	}
}
