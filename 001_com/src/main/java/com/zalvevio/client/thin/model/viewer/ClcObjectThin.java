/*
 * Carries one object's data to the GWT client: its reference, its location as a URL parameter, an
 * object type string, an HTML description, a sequence in text form, element info and history
 * entries. It implements IsSerializable and has a public no-argument constructor, so GWT RPC can
 * create it and then fill it through the setters. The class holds no logic, and every field stays
 * null until its setter is called.
 */
package com.zalvevio.client.thin.model.viewer;

import com.zalvevio.client.thin.model.CLCObjectReference;
import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;
import com.zalvevio.client.thin.model.editor.elementinfo.ElementInfoList;
import com.google.gwt.user.client.rpc.IsSerializable;

/*
Object that is optimized for transport. 
*/
public class ClcObjectThin implements IsSerializable{
	
	/**
	 * Candidate values for objectType, compared as the exact literals given here; the class itself
	 * never checks that objectType is one of them.
	 */
	public static final String OBJECT_TYPE_FOLDER_OBJECT = "FolderObject";
	public static final String OBJECT_TYPE_FILE_OBJECT = "FileOject";
	
	public static final String OBJECT_TYPE_UNKNOWN_CLC_OBJECT = "ObjectTypeUnknownClcObject";
	
	
	/**
	 * The setter stores the caller's array reference and the getter hands the same reference back,
	 * so changes to that array after setting show up in this object.
	 */
	private HistoryEntryThin[] historyEntryThin;

	private String sequenceAsGBString;

	private ElementInfoList elementInfo;

	private CLCObjectReference objectReference;

	private String htmlDescription;

	private String objectType;
	
	/*
	 * URL that defines where the object is located
	 */
	private ClcUrlParameter clcUrlParameter;
	
	
	public String getObjectType() {
		return objectType;
	}

	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}

	public String getHtmlDescription() {
		return htmlDescription;
	}

	public void setHtmlDescription(String htmlDescription) {
		this.htmlDescription = htmlDescription;
	}

	public CLCObjectReference getObjectReference() {
		return objectReference;
	}

	public void setObjectReference(CLCObjectReference objectReference) {
		this.objectReference = objectReference;
	}

	public String getSequenceAsGBString() {
		return sequenceAsGBString;
	}

	public void setSequenceAsGBString(String sequenceAsGBString) {
		this.sequenceAsGBString = sequenceAsGBString;
	}

	
	
	/*
	 * Default constructor required by the GWT serialization framework
	 */
	public ClcObjectThin() {
	}


	public HistoryEntryThin[] getHistoryEntryThin() {
		return historyEntryThin;
	}

	public void setHistoryEntryThin(HistoryEntryThin[] historyEntryThin) {
		this.historyEntryThin = historyEntryThin;
	}

	
	public ElementInfoList getElementInfo() {
		return elementInfo;
	}

	public void setElementInfo(ElementInfoList elementInfo) {
		this.elementInfo = elementInfo;
	}

	
	public ClcUrlParameter getClcUrlParameter() {
		return clcUrlParameter;
	}

	public void setClcUrlParameter(ClcUrlParameter clcUrlParameter) {
		this.clcUrlParameter = clcUrlParameter;
	}

}
