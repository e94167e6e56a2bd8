// Stand-in for the workbench host: HTML pieces for the structure property viewer.
package com.zalvevio.api.structure.base.utils.propertyformatting;

public final class PropertyFormatter {

    public static String getHorizontalLine() {
        return "<hr>";
    }
}
