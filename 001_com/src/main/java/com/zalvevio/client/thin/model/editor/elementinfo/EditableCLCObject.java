/*
 * Holds an ElementInfoList together with a ClcUrlParameter object reference as a GWT RPC
 * serializable value. Both fields start as null, and each setter stores its argument as given,
 * with no checks.
 */
package com.zalvevio.client.thin.model.editor.elementinfo;

import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;
import com.google.gwt.user.client.rpc.IsSerializable;

/**
 * A class containing a list of attribute name-value pairs with descriptions
 */
public class EditableCLCObject implements IsSerializable {
	
	private ElementInfoList elementInfoList;
	/**
	 * Names the object that the element info belongs to. It stays null until setObjectReference is
	 * called.
	 */
	private ClcUrlParameter objectReference;
	

	public ElementInfoList getElementInfoList() {
		return elementInfoList;
	}


	public void setElementInfoList(ElementInfoList elementInfoList) {
		this.elementInfoList = elementInfoList;
	}


	public ClcUrlParameter getObjectReference() {
		return objectReference;
	}


	public void setObjectReference(ClcUrlParameter objectReference) {
		this.objectReference = objectReference;
	}
}
