// Stand-in for the workbench host: where a new editor is placed when the current editor area is split.
package com.zalvevio.api.free.editors.framework;

public enum AreaSplitType {
    BOTTOMSPLIT, RIGHTSPLIT
}
