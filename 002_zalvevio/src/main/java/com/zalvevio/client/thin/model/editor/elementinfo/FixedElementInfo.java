package com.zalvevio.client.thin.model.editor.elementinfo;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * The element info that every CLC object has (as opposed to custom attributes): name, description and keywords.
 */
public class FixedElementInfo implements CommonBeanSerialization {

    private static final long serialVersionUID = 1L;

    public FixedElementInfo() {
    }

}
