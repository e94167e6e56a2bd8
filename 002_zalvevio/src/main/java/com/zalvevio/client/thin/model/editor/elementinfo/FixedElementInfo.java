package com.zalvevio.client.thin.model.editor.elementinfo;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.Objects;

/**
 * The element info that every CLC object has (as opposed to custom attributes): name, description and keywords.
 */
public class FixedElementInfo implements CommonBeanSerialization {

    private static final long serialVersionUID = 6893916165330130143L;

    private String name;
    private String description;
    private String keywords;

    public FixedElementInfo() {
        this("", "", "");
    }

    public FixedElementInfo(String name, String description, String keywords) {
        this.name = name;
        this.description = description;
        this.keywords = keywords;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, description, keywords);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        FixedElementInfo other = (FixedElementInfo) obj;
        return Objects.equals(name, other.name)
                && Objects.equals(description, other.description)
                && Objects.equals(keywords, other.keywords);
    }

    @Override
    public String toString() {
        return "FixedElementInfo [name=" + name + ", description=" + description + ", keywords=" + keywords + "]";
    }

}
