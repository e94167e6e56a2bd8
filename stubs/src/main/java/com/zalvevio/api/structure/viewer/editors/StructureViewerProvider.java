// Stand-in for the workbench host: something that shows a 3D structure viewer.
package com.zalvevio.api.structure.viewer.editors;

public interface StructureViewerProvider {

    StructureViewer getStructureViewer();
}
