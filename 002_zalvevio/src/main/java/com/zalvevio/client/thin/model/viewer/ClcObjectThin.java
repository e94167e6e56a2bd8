package com.zalvevio.client.thin.model.viewer;

import com.zalvevio.client.thin.model.CLCObjectReference;
import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;
import com.zalvevio.client.thin.model.editor.elementinfo.ElementInfoList;

/**
 * A clc object consists of the descriptor of the object (see
 * {@link CLCObjectReference}) together with its type, html description,
 * history, element info and clc url parameter.
 * 
 * @see CLCObjectReference
 * 
 */
public class ClcObjectThin implements CommonBeanSerialization {

    /**
     * Java serialization stream version. Changing it makes instances serialized with the old value
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The clc object type for unknown clc objects.
     */
    public static final String OBJECT_TYPE_UNKNOWN_CLC_OBJECT = "ObjectTypeUnknownClcObject";

    /**
     * A file object.
     */
    public static final String OBJECT_TYPE_FILE_OBJECT = "FileOject"; 

    /**
     * A folder object.
     */
    public static final String OBJECT_TYPE_FOLDER_OBJECT = "FolderObject"; 

    /**
     * Fields have no defaults or null checks, so each stays null until its setter runs. Any type
     * string is accepted, not only the OBJECT_TYPE_* constants.
     */
    private String objectType;

    private String htmlDescription;

    private CLCObjectReference objectReference;

    /**
     * The array is stored and returned as given, not copied, so the caller and this object share
     * it and see each other's changes.
     */
    private HistoryEntryThin[] historyEntryThin;

    /**
     * These are also kept by reference. Setting them stores the given instance.
     */
    private ElementInfoList elementInfo;
    private ClcUrlParameter clcUrlParameter;

    public String getObjectType() {
        return objectType;
    }

    /**
     * Sets the type of the clc object.
     * 
     * @param objectType the type of the clc object.
     */
    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public String getHtmlDescription() {
        return htmlDescription;
    }

    /**
     * Sets the html description of the object.
     * 
     * @param htmlDescription the html description of clc object.
     */
    public void setHtmlDescription(String htmlDescription) {
        this.htmlDescription = htmlDescription;
    }

    public CLCObjectReference getObjectReference() {
        return objectReference;
    }

    /**
     * The object reference of the CLC object.
     * 
     * @param objectReference the object reference.
     */
    public void setObjectReference(CLCObjectReference objectReference) {
        this.objectReference = objectReference;
    }

    public HistoryEntryThin[] getHistoryEntryThin() {
        return historyEntryThin;
    }

    /**
     * Sets the history entries of the clc object.
     * 
     * @param historyEntryThin the history data for the clc object.
     */
    public void setHistoryEntryThin(HistoryEntryThin[] historyEntryThin) {
        this.historyEntryThin = historyEntryThin;
    }

    public ElementInfoList getElementInfo() {
        return elementInfo;
    }

    /**
     * The element info. see {@link ElementInfoList}
     * @param elementInfo the element info.
     */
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
