// Stand-in for the workbench host: gives the BLAST runs and BLAST algorithms of the workbench.
package com.zalvevio.api.base.algorithm.blast;

import com.zalvevio.api.base.algorithm.Algo;
import com.zalvevio.api.base.session.ApplicationContext;

public abstract class BlastFactory {

    private static final BlastFactory LOCAL = new BlastFactory() {

        private UnsupportedOperationException none() {
            return new UnsupportedOperationException("The stand-in workbench has no BLAST programs");
        }

        @Override
        public ExternalBlast getExternalBlast(BlastProgram blastProgram) {
            throw none();
        }

        @Override
        public LocalBlast getLocalBlast(BlastProgram blastProgram) {
            throw none();
        }

        @Override
        public Algo getLocalBlastAlgo(ApplicationContext applicationContext) {
            throw none();
        }

        @Override
        public Algo getExternalBlastAlgo(ApplicationContext applicationContext) {
            throw none();
        }
    };

    /** The workbench's own BLAST factory. */
    public static BlastFactory getInstance() {
        return LOCAL;
    }

    public abstract ExternalBlast getExternalBlast(BlastProgram blastProgram);

    public abstract LocalBlast getLocalBlast(BlastProgram blastProgram);

    public abstract Algo getLocalBlastAlgo(ApplicationContext applicationContext);

    public abstract Algo getExternalBlastAlgo(ApplicationContext applicationContext);
}
