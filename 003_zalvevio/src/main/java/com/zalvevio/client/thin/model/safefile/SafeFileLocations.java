package com.zalvevio.client.thin.model.safefile;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.ArrayList;
import java.util.List;

/**
 * A wrapper bean for a collection of {@link SafeFileLocation}s.
 * 
 */
public class SafeFileLocations implements CommonBeanSerialization {

	private static final long serialVersionUID = 2L;
	/**
	 * Starts as an empty list, but the setter keeps whatever list it is given, null included,
	 * without copying.
	 */
	private List<SafeFileLocation> safeFileLocations = new ArrayList<SafeFileLocation>();
	private SafeFileLocation superLocation;
	private SafeFileLocation continuationLocation;

	/**
	 * Default constructor
	 */
	public SafeFileLocations() {
		// Both stay null until set, so callers must check the super and continuation locations for
		// null.
		superLocation = null;
		continuationLocation = null;
	}

	/**
	 * List of {@link SafeFileLocation}s
	 * 
	 * @return the safeFileLocations
	 */
	public List<SafeFileLocation> getSafeFileLocations() {
		return safeFileLocations;
	}

	/**
	 * Set the List of {@link SafeFileLocation}s
	 * 
	 * @param safeFileLocations
	 *            the safeFileLocations to set
	 */
	public void setSafeFileLocations(
			final List<SafeFileLocation> safeFileLocations) {
		this.safeFileLocations = safeFileLocations;
	}

	/**
	 * the parent directory of the collection of {@link SafeFileLocation}s
	 * 
	 * @return the superLocation
	 */
	public SafeFileLocation getSuperLocation() {
		return superLocation;
	}

	/**
	 * Set the parent directory of the collection of {@link SafeFileLocation}s
	 * 
	 * @param superLocation
	 *            the superLocation to set
	 */
	public void setSuperLocation(final SafeFileLocation superLocation) {
		this.superLocation = superLocation;
	}

	/**
	 * The continuation location of the collection of {@link SafeFileLocation}
	 * s
	 * 
	 * @return the continuationLocation
	 */
	public SafeFileLocation getContinuationLocation() {
		return continuationLocation;
	}

	/**
	 * Set the continuation location of the collection of
	 * {@link SafeFileLocation}s
	 * 
	 * @param continuationLocation
	 *            the continuationLocation to set
	 */
	public void setContinuationLocation(
			final SafeFileLocation continuationLocation) {
		this.continuationLocation = continuationLocation;
	}

}
