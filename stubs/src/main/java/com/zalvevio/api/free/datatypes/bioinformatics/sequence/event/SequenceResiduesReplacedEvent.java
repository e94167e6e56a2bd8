// Stand-in for the workbench host: residues of a sequence have been replaced (its positions no longer hold).
package com.zalvevio.api.free.datatypes.bioinformatics.sequence.event;

import com.zalvevio.api.free.datatypes.bioinformatics.sequence.Sequence;
import com.zalvevio.api.free.datatypes.framework.listener.ObjectEvent;

public class SequenceResiduesReplacedEvent extends ObjectEvent {

    public SequenceResiduesReplacedEvent(Sequence sequence) {
        super(sequence);
    }
}
