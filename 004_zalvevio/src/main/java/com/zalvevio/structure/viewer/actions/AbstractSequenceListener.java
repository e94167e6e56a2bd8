/*
 * Mirrors a residue selection in a sequence into the 3D viewer. On each selection change, every
 * selected sequence position is mapped to atoms through the subclass's
 * getAtomsForSequencePosition. The viewer then selects those atoms and fits the view to their
 * bounding box, or clears its selection when no atoms are found. After the sequence's residues are
 * replaced, the listener stops reacting to events.
 */
package com.zalvevio.structure.viewer.actions;

import com.zalvevio.api.free.datatypes.bioinformatics.sequence.Sequence;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.event.SequenceResiduesReplacedEvent;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.event.SequenceSelectionChangedEvent;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.interval.Interval;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.region.Region;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.ui.SequenceSelection;
import com.zalvevio.api.free.datatypes.framework.listener.ObjectEvent;
import com.zalvevio.api.free.datatypes.framework.listener.ObjectListener;
import com.zalvevio.api.structure.base.datatypes.SelectableAtom;
import com.zalvevio.api.structure.base.math.BoundingBox;
import com.zalvevio.api.structure.viewer.editors.StructureViewer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Base class for listeners that selects Atoms in the viewer when residues are selected
 */
abstract class AbstractSequenceListener implements ObjectListener {

    /**
     * Set by the first residue-replacement event and never reset, so every later event is ignored.
     */
    private boolean invalidated;

    private final StructureViewer structureViewer;

    public AbstractSequenceListener(StructureViewer structureViewer) {
        this.structureViewer = structureViewer;
    }

    @Override
    public void eventOccurred(ObjectEvent event) {
        if (invalidated) {
            return;
        }
        if (event instanceof SequenceSelectionChangedEvent) {
            Sequence sequence = ((SequenceSelectionChangedEvent)event).getSequence();
            SequenceSelection sel = sequence.getSelection();
            Region reg = sel.getRegion();
            if (reg != null) {
                // The old viewer selection is cleared before new atoms are added, so the viewer
                // shows only atoms of the current region.
                structureViewer.clearSelection(false);
                BoundingBox bb = new BoundingBox();
                List<SelectableAtom> s = new ArrayList<SelectableAtom>();
                for (Iterator<Interval> it = reg.getIntervalIterator(); it.hasNext();) {
                    Interval i = it.next();
                    if (i != null && i.getFirstPos() != null && i.getLastPos() != null) {
                        // Positions run from the first end's minimum up to, but not including, the
                        // last end's maximum; for minimum 5 and maximum 8 this visits 5, 6 and 7.
                        for (int j = i.getFirstPos().getMin(); j < i.getLastPos().getMax(); j++) {
                            List<SelectableAtom> sa = getAtomsForSequencePosition(j);
                            for (SelectableAtom a : sa) {
                                s.add(a);
                                bb.expandBoundingBox(a.getPosition());
                            }
                        }
                    }
                }
                // The box grows only with the positions of atoms found, so this decides between
                // selecting and fitting those atoms and clearing the selection.
                if (bb.isValid()) {
                    structureViewer.addToSelection(s);
                    structureViewer.fitToScreen(bb);
                } else {
                    structureViewer.clearSelection(true);
                }
            } else {
                structureViewer.clearSelection(true);
            }

        } else if (event instanceof SequenceResiduesReplacedEvent) {
            invalidated = true;
        }
    }

    /**
     * Returns the Atoms for a particular position in a sequence
     */
    public abstract List<SelectableAtom> getAtomsForSequencePosition(int position);


}
