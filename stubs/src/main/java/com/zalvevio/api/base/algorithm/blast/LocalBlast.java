// Stand-in for the workbench host: BLAST run on this machine.
package com.zalvevio.api.base.algorithm.blast;

public interface LocalBlast {
}
