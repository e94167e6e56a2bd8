package com.zalvevio.client.thin.model.log;

import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.ArrayList;
import java.util.List;

/**
 * Reuses every LogEntry field and adds a result window, a date range, process IDs and an optional
 * distinct column.
 */
public class LogQuery extends LogEntry implements IsSerializable {
	
	/**
	 * Each constant carries a LogDBField column name. It is taken from the constant's name(), so
	 * it follows any rename there.
	 */
	public static enum SelectDestinctableFields implements IsSerializable {
		username(LogDBField.username.name());
		public String dBcolumnName;
		SelectDestinctableFields(String dBcolumnName) {
			this.dBcolumnName = dBcolumnName;
		}
	}
	
	/**
	 * Start of the result window
	 */
	private Integer windowFrom=1;
	/**
	 * End of the result window
	 */
	private Integer windowTo=50; 
	
	/**
	 * Only entries on or after this date
	 */
	private Long onOrAfterThisDate;
	
	/**
	 * Only entries before this date
	 */
	private Long beforeThisDate;
	
	/**
	 * Only entries from these server process IDs
	 */
	private List<String> processIds = new ArrayList<String>();
	
	/**
	 * use this field to get distinct values from a column
	 */
	private SelectDestinctableFields destinctField;
	
	
	
	public Integer getWindowFrom() {
		return windowFrom;
	}

	public void setWindowFrom(Integer windowFrom) {
		this.windowFrom = windowFrom;
	}

	public Integer getWindowTo() {
		return windowTo;
	}

	public void setWindowTo(Integer windowTo) {
		this.windowTo = windowTo;
	}

	public Long getOnOrAfterThisDate() {
		return onOrAfterThisDate;
	}

	public void setOnOrAfterThisDate(Long onOrAfterThisDate) {
		this.onOrAfterThisDate = onOrAfterThisDate;
	}

	public SelectDestinctableFields getDestinctField() {
		return destinctField;
	}

	public void setDestinctField(SelectDestinctableFields destinctField) {
		this.destinctField = destinctField;
	}

	public List<String> getProcessIds() {
		return processIds;
	}
	
	public void setProcessIds(List<String> processIds) {
		this.processIds = processIds;
	}

	public Long getBeforeThisDate() {
		return beforeThisDate;
	}

	public void setBeforeThisDate(Long beforeThisDate) {
		this.beforeThisDate = beforeThisDate;
	}
	
	
}
