// Stand-in for the workbench host: a chromosome of a genome: its name and length.
package com.zalvevio.api.free.datatypes.bioinformatics.gis;

public class Chromosome {

    private final String name;
    private final int length;

    public Chromosome(String name, int length) {
        this.name = name;
        this.length = length;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Chromosome && ((Chromosome) o).name.equals(name) && ((Chromosome) o).length == length;
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + length;
    }

    @Override
    public String toString() {
        return name + " (" + length + ")";
    }
}
