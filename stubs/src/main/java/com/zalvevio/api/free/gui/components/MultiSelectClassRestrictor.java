// Stand-in for the workbench host: which objects may be selected in an object selector.
package com.zalvevio.api.free.gui.components;

import com.zalvevio.api.free.datatypes.ClcObject;

public class MultiSelectClassRestrictor {

    private final Class<?>[] classes;
    private final String description;

    /** Objects of any of the classes may be selected; the description tells the user what to select. */
    public MultiSelectClassRestrictor(Class<?>[] classes, String description) {
        this.classes = classes.clone();
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    /** Whether the candidate may be added to the objects selected so far. */
    public boolean canAddObject(ClcObject[] currentSelectedObjects, ClcObject candidateObject) {
        return hasAllowedClass(candidateObject);
    }

    boolean hasAllowedClass(ClcObject candidateObject) {
        for (Class<?> c : classes) {
            if (c.isInstance(candidateObject)) {
                return true;
            }
        }
        return false;
    }
}
