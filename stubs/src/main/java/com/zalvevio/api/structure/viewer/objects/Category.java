// Stand-in for the workbench host: a group of 3D objects of one kind (proteins, ligands, atom groups...), a node of
// the project tree.
package com.zalvevio.api.structure.viewer.objects;

import com.zalvevio.api.structure.base.datatypes.Atom;
import com.zalvevio.api.structure.base.math.BoundingBox;

import java.util.ArrayList;
import java.util.List;

public class Category extends Object3D {

    private final List<Object3D> children = new ArrayList<Object3D>();

    public Category(String name) {
        super(name);
    }

    public List<Object3D> getChildren() {
        return children;
    }

    public List<Atom> getAtoms() {
        List<Atom> atoms = new ArrayList<Atom>();
        for (Object3D o : children) {
            atoms.addAll(o.getAtoms());
        }
        return atoms;
    }

    @Override
    public BoundingBox getBoundingBox(boolean includeHidden) {
        BoundingBox bb = new BoundingBox();
        if (isVisible() || includeHidden) {
            for (Object3D o : children) {
                if (o.isVisible() || includeHidden) {
                    for (Atom a : o.getAtoms()) {
                        bb.expandBoundingBox(a.getPosition());
                    }
                }
            }
        }
        return bb;
    }
}
