// Stand-in for the workbench host: shows the properties of what is selected in the 3D view or the project tree.
package com.zalvevio.api.structure.viewer.editors;

public interface PropertyDisplayer {

    void display(String caption, String message);

    void clear();
}
