/*
 * Holds the details for an editor element as one serializable bean: fixed values, an array of
 * custom attributes, a block of text and a list of algorithm log entries. The constructor and
 * setters store the given references as they are. None of the methods check their input, so a
 * field is null only if null was passed in.
 */
package com.zalvevio.client.thin.model.editor.elementinfo;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ElementInfoList implements CommonBeanSerialization {

    private static final long serialVersionUID = 1L;

    /**
     * Fills every field with an empty, non-null value, so a bean built with no arguments can be
     * walked without null checks: an empty attribute array, an empty string and an empty mutable
     * list.
     */
    public ElementInfoList() {
        this(new FixedElementInfo(),
             new CustomThinAttribute[0],
             "",
             new ArrayList<AlgoLogEntry>());
    }

    /**
     * Stores each argument reference directly, with no copy, so later changes the caller makes to
     * the array or the list show through this bean.
     */
    public ElementInfoList(FixedElementInfo fixedValues,
                           CustomThinAttribute[] customAttributes,
                           String textualContents,
                           List<AlgoLogEntry> algoLogEntries) {
        super();
        this.fixedValues = fixedValues;
        this.customAttributes = customAttributes;
        this.textualContents = textualContents;
        this.algoLogEntries = algoLogEntries;
    }

    private FixedElementInfo fixedValues;
    private CustomThinAttribute[] customAttributes;
    private String textualContents;
    private List<AlgoLogEntry> algoLogEntries;

    public List<AlgoLogEntry> getAlgoLogEntries() {
        return algoLogEntries;
    }

    public void setAlgoLogEntries(List<AlgoLogEntry> algoLogEntries) {
        this.algoLogEntries = algoLogEntries;
    }

    public String getTextualContents() {
        return textualContents;
    }

    public void setTextualContents(String textualContents) {
        this.textualContents = textualContents;
    }

    public FixedElementInfo getFixedValues() {
        return fixedValues;
    }

    public void setFixedValues(FixedElementInfo fixedValues) {
        this.fixedValues = fixedValues;
    }

    /**
     * Returns the stored array itself, so writing into it changes this bean's attributes.
     */
    public CustomThinAttribute[] getCustomAttributes() {
        return customAttributes;
    }

    public void setCustomAttributes(CustomThinAttribute[] customAttributes) {
        this.customAttributes = customAttributes;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the attribute elements rather than the array's identity, and
        // prints "null" when the array is null.
        return "ElementInfoList [fixedValues=" + fixedValues + ", customAttributes=" + Arrays.toString(customAttributes) + ", textualContents="
        + textualContents + ", algoLogEntries=" + algoLogEntries + "]";
    }
}
