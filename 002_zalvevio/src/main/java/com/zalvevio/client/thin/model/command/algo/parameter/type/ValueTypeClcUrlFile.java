/*
 * Describes a URL-style parameter value that points at files, adding a file filter and a
 * directories-only flag to what the parent type holds, and folds both into equality, hashing and
 * the string form.
 */
package com.zalvevio.client.thin.model.command.algo.parameter.type;

public class ValueTypeClcUrlFile extends ValueTypeClcUrl {

	private static final long serialVersionUID = -1476594643913744096L;
	/**
	 * Starts as a fresh filter, so a new instance never holds a null filter unless a caller sets
	 * one.
	 */
	private FileFilter fileFilter = new FileFilter();
	private boolean isDirectoriesOnly;

	public FileFilter getFileFilter() {
		return fileFilter;
	}

	public void setFileFilter(FileFilter fileFilter) {
		this.fileFilter = fileFilter;
	}
	
	public boolean isDirectoriesOnly() {
		return isDirectoriesOnly;
	}
	
	public void setDirectoriesOnly(boolean isDirectoriesOnly) {
		this.isDirectoriesOnly = isDirectoriesOnly;
	}

	@Override
	public String toString() {
		return "ValueTypeClcUrlFile [fileFilter=" + fileFilter
				+ ", isDirectoriesOnly=" + isDirectoriesOnly + "]";
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result
				+ ((fileFilter == null) ? 0 : fileFilter.hashCode());
		// 1231 and 1237 are the values Boolean.hashCode uses for true and false.
		result = prime * result + (isDirectoriesOnly ? 1231 : 1237);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		ValueTypeClcUrlFile other = (ValueTypeClcUrlFile) obj;
		if (fileFilter == null) {
			if (other.fileFilter != null)
				return false;
		} else if (!fileFilter.equals(other.fileFilter))
			return false;
		if (isDirectoriesOnly != other.isDirectoriesOnly)
			return false;
		return true;
	}
	
}
