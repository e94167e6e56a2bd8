// Stand-in for the workbench host: the selection on a sequence has changed.
package com.zalvevio.api.free.datatypes.bioinformatics.sequence.event;

import com.zalvevio.api.free.datatypes.bioinformatics.sequence.Sequence;
import com.zalvevio.api.free.datatypes.framework.listener.ObjectEvent;

public class SequenceSelectionChangedEvent extends ObjectEvent {

    public SequenceSelectionChangedEvent(Sequence sequence) {
        super(sequence);
    }

    public Sequence getSequence() {
        return (Sequence) getSource();
    }
}
