/*
 * Pairs an element name with a list of path segments. It offers plain accessors, a copy
 * constructor that gives the copy its own segment list, and value equality over both fields.
 */
package com.zalvevio.client.thin.model.command.workflow.sub;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class OutputElementPathMapping implements CommonBeanSerialization {
    private static final long serialVersionUID = 1L;

    private String elementName;
    private List<String> segments;

    /**
     * Leaves both fields null, so callers must handle a null name and null segments.
     */
    public OutputElementPathMapping() {
    }

    public OutputElementPathMapping(String elementName, List<String> segments) {
        this.elementName = elementName;
        // Keeps the list as given; it is not copied.
        this.segments = segments;
    }

    public OutputElementPathMapping(OutputElementPathMapping copyFrom) {
        this.elementName = copyFrom.getElementName();
        List<String> segmentsSource = copyFrom.getSegments();
        if (segmentsSource != null) {
            // Because this is a new ArrayList, adding or removing segments on the copy leaves the
            // source's list unchanged. A null source list stays null.
            this.segments = new ArrayList<>(segmentsSource);
        }
    }

    public String getElementName() {
        return elementName;
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    public List<String> getSegments() {
        return segments;
    }

    public void setSegments(List<String> segments) {
        this.segments = segments;
    }

    @Override
    public int hashCode() {
        return Objects.hash(elementName, segments);
    }

    @Override
    public boolean equals(Object obj) {
        // Uses instanceof rather than an exact class check, so subclass instances can compare
        // equal when the name and segments match.
        if (obj instanceof OutputElementPathMapping) {
            OutputElementPathMapping that = (OutputElementPathMapping) obj;
            return Objects.equals(elementName, that.elementName) && Objects.equals(segments, that.segments);
        }
        return false;
    }

    @Override
    public String toString() {
        return "OutputElementPathMapping [elementName=" + elementName + ", segments=" + segments + "]";
    }
}
