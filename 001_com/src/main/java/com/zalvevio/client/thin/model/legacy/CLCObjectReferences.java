/*
 * Wraps a list of CLCObjectReference values for serialization. It is built empty or around one
 * reference, and can produce a copy for logging.
 */
package com.zalvevio.client.thin.model.legacy;

import com.zalvevio.client.thin.model.CLCObjectReference;
import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.ArrayList;

public class CLCObjectReferences implements CommonBeanSerialization {

	private static final long serialVersionUID = 5766237396052994854L;
	
	private ArrayList<CLCObjectReference> cLCObjectReferences;

	public CLCObjectReferences() {
		this.cLCObjectReferences = new ArrayList<CLCObjectReference>();
	}
	
	public CLCObjectReferences(CLCObjectReference objectReference) {
		// Capacity 1 matches the single element added next.
		this.cLCObjectReferences = new ArrayList<CLCObjectReference>(1);
		this.cLCObjectReferences.add(objectReference);
	}
	
	public ArrayList<CLCObjectReference> getCLCObjectReferences() {
		return cLCObjectReferences;
	}
	
	/**
	 * Stores the given list as is. The getter also hands back the live list, so callers that
	 * modify it change this object.
	 */
	public void setCLCObjectReferences(ArrayList<CLCObjectReference> objectReferences) {
		this.cLCObjectReferences = objectReferences;
	}
		
	/**
	 * Fills a new list with each element's own clone4log result, in the original order, and wraps
	 * it in a new instance, so the copy never shares this object's list.
	 */
	public CLCObjectReferences clone4log() {
		ArrayList<CLCObjectReference> refClone = new ArrayList<CLCObjectReference>();
		for (CLCObjectReference objectReference : this.cLCObjectReferences) {
			refClone.add(objectReference.clone4log());
		}
		CLCObjectReferences clone = new CLCObjectReferences();
		clone.setCLCObjectReferences(refClone);
		return clone;
	}
	
	@Override
	public String toString() {
		return "CLCObjectReferences [cLCObjectReferences=" + cLCObjectReferences + "]";
	}
	

}
