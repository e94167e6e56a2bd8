/*
 * Serializable holder for a list of crashed-thread entries, with value equality on the list, an
 * order-sensitive hash and a string form that lists the thread names. The getter returns the
 * stored list itself, so adding to it changes this object's equality and hash.
 */
package com.zalvevio.client.thin.model.admin.maintenance;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Class holding information with all matching process threads which have crashed.
 * 
 * 
 */

public class CrashedThreads implements CommonBeanSerialization {

	private static final long	serialVersionUID	= 1L;

	private ArrayList<CrashedThread> threads;
	
	public CrashedThreads() {
		this.threads = new ArrayList<CrashedThread>(0);
	}
	
	public CrashedThreads(List<CrashedThread> exceptions) {
		// Copies the given elements into a new list, so later changes to the argument do not show
		// here; a null argument throws.
		this.threads = new ArrayList<CrashedThread>(exceptions);
	}

	public ArrayList<CrashedThread> getThreads() {
		return threads;
	}

	public void setThreads(ArrayList<CrashedThread> threads) {
		this.threads = threads;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null list and an empty list both hash to 1; one element with hash h gives 31 + h.
		if(threads != null && !threads.isEmpty()) {
			for(CrashedThread e: threads) {
				result = prime * result + e.hashCode();
			}
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if(this == obj) {
			return true;
		}
		if(obj == null) {
			return false;
		}
		if(getClass() != obj.getClass()) {
			return false;
		}
		CrashedThreads other = (CrashedThreads) obj;
		// True when exactly one of the two lists is null.
		if(threads == null ^ other.threads == null) {
			return false;
		}
		if(threads != null && !threads.equals(other.threads)) {
			return false;
		}

		return true;
	}

	@Override
	public String toString() {
		String result = new String();
		if(threads != null) {
			for(CrashedThread e: threads) {
				if(!result.isEmpty()) {
					result += ", ";
				}
				result += e.getThreadName();
			}
		}
		return "CrashedThreads [" + result + "]";
	}
}
