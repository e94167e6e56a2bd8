// Stand-in for the workbench host: a DNA, RNA or protein sequence (symbols as upper-case letters) with its
// annotations (features) and selection.
package com.zalvevio.api.free.datatypes.bioinformatics.sequence;

import com.zalvevio.api.free.datatypes.bioinformatics.sequence.event.SequenceSelectionChangedEvent;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.feature.Feature;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.ui.SequenceSelection;
import com.zalvevio.api.free.datatypes.framework.history.HistoryEntry;
import com.zalvevio.api.free.datatypes.framework.listener.ObjectEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Sequence extends SequenceSource {

    private final byte[] symbols;
    private final String type;
    private final List<Feature> features = new ArrayList<Feature>();
    private final SequenceSelection selection = new SequenceSelection(() -> notifyListeners(new SequenceSelectionChangedEvent(this)));

    public Sequence(String name, byte[] symbols, String type) {
        super(name);
        this.symbols = symbols.clone();
        this.type = type;
    }

    /** The symbols as upper-case letters. */
    public byte[] getSymbols() {
        return symbols.clone();
    }

    /** The alphabet type (AlphabetTools.DNATYPE, RNATYPE or PROTEINTYPE). */
    public String getType() {
        return type;
    }

    public List<Feature> getFeatures() {
        return new ArrayList<Feature>(features);
    }

    public void addFeature(Feature feature) {
        features.add(feature);
        notifyListeners(new ObjectEvent(this));
    }

    /** Adds the feature and the history entry telling of it. */
    public void addFeature(Feature feature, HistoryEntry entry, String featureName) {
        addHistory(entry);
        addFeature(feature);
    }

    public void addFeatures(List<Feature> added) {
        features.addAll(added);
        notifyListeners(new ObjectEvent(this));
    }

    public SequenceSelection getSelection() {
        return selection;
    }

    @Override
    public BasicSequenceAccessor getBasicSequenceAccessor() {
        return t -> Collections.singletonList(this).iterator();
    }
}
