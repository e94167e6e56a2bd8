// Stand-in for the workbench host: a genome: its name and chromosomes in order.
package com.zalvevio.api.free.datatypes.bioinformatics.gis;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Genome {

    private final String name;
    private final List<Chromosome> chromosomes;

    public Genome(String name, Collection<Chromosome> chromosomes) {
        this.name = name;
        this.chromosomes = new ArrayList<Chromosome>(chromosomes);
    }

    public List<Chromosome> getChromosomes() {
        return new ArrayList<Chromosome>(chromosomes);
    }

    @Override
    public String toString() {
        return name + " " + chromosomes;
    }
}
