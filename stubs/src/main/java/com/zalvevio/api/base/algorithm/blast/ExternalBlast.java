// Stand-in for the workbench host: BLAST run by an external BLAST service.
package com.zalvevio.api.base.algorithm.blast;

public interface ExternalBlast {
}
