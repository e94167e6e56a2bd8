// Stand-in for the workbench host: an atom of a molecule (name, element, position, index in its molecule).
package com.zalvevio.api.structure.base.datatypes;

import com.zalvevio.api.structure.base.math.Vector3;

public class Atom {

    private final String name;
    private final String element;
    private Vector3 position;
    private int index;

    public Atom(String name, String element, Vector3 position) {
        this.name = name;
        this.element = element;
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public String getElement() {
        return element;
    }

    public Vector3 getPosition() {
        return position;
    }

    public void setPosition(Vector3 position) {
        this.position = position;
    }

    /** The index of the atom in the atom list of its molecule. */
    public int getIndex() {
        return index;
    }

    void setIndex(int index) {
        this.index = index;
    }

    Atom copy() {
        Atom a = new Atom(name, element, position);
        a.index = index;
        return a;
    }

    @Override
    public String toString() {
        return name + " (" + element + ")";
    }
}
