// Stand-in for the workbench host: everything the 3D view shows: the project's categories of objects, guest
// categories, the selected atoms and which hydrogens are hidden.
package com.zalvevio.api.structure.viewer.objects;

import com.zalvevio.api.structure.base.datatypes.Atom;
import com.zalvevio.api.structure.base.datatypes.SelectableAtom;
import com.zalvevio.api.structure.viewer.editors.VisualizationSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class World {

    private static final double POLAR_BOND_LENGTH = 1.2;

    private final VisualizationSettings settings;
    private final List<Category> categories = new ArrayList<Category>();
    private final Map<String, Category> guestCategories = new LinkedHashMap<String, Category>();
    private final List<SelectableAtom> selection = new ArrayList<SelectableAtom>();
    private final Set<Atom> hiddenHydrogens = Collections.newSetFromMap(new IdentityHashMap<Atom, Boolean>());

    public World(VisualizationSettings settings) {
        this.settings = settings;
    }

    /** The project's categories. */
    public List<Category> getCategories() {
        return categories;
    }

    /** The project's categories followed by the guest categories. */
    public List<Category> getAllCategories() {
        List<Category> all = new ArrayList<Category>(categories);
        all.addAll(guestCategories.values());
        return all;
    }

    /** The guest category of the name; created when asked to, else null when there is none. */
    public Category getGuestCategory(String name, boolean create) {
        Category c = guestCategories.get(name);
        if (c == null && create) {
            c = new Category(name);
            guestCategories.put(name, c);
        }
        return c;
    }

    public void removeGuestCategory(String name) {
        guestCategories.remove(name);
    }

    /** The 3D objects of project items, of all categories. */
    public List<ProjectItem3D> getProjectItem3Ds() {
        List<ProjectItem3D> items = new ArrayList<ProjectItem3D>();
        for (Category c : categories) {
            for (Object3D o : c.getChildren()) {
                if (o instanceof ProjectItem3D) {
                    items.add((ProjectItem3D) o);
                }
            }
        }
        return items;
    }

    /** The selected atoms (changed through the viewer). */
    public List<SelectableAtom> getSelection() {
        return selection;
    }

    /** The selected atoms as a 3D object; atoms of hidden objects count only when hidden ones are included. */
    public Selection3D getCurrentSelection3D(boolean includeHidden) {
        Selection3D s = new Selection3D("Current selection", null);
        for (SelectableAtom sa : selection) {
            if (includeHidden || isShownInVisibleObject(sa.getAtom())) {
                s.addAtom(sa.getAtom(), sa.getMolecule());
            }
        }
        return s;
    }

    private boolean isShownInVisibleObject(Atom a) {
        for (Category c : getAllCategories()) {
            for (Object3D o : c.getChildren()) {
                if (c.isVisible() && o.isVisible() && o.getAtoms().contains(a)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** False for hydrogens hidden by the hydrogen settings. */
    public boolean isAtomShown(Atom a) {
        return !hiddenHydrogens.contains(a);
    }

    /**
     * Works out again which hydrogens are hidden: none when all are shown; else all, except the polar ones
     * (those next to a nitrogen or oxygen) when polar hydrogens are shown.
     */
    public void hydrogenViewChanged() {
        hiddenHydrogens.clear();
        if (settings.isShowAllHydrogens()) {
            return;
        }
        for (Category c : getAllCategories()) {
            for (Object3D o : c.getChildren()) {
                List<Atom> atoms = o.getAtoms();
                for (Atom a : atoms) {
                    if ("H".equalsIgnoreCase(a.getElement())
                            && !(settings.isShowPolarHydrogens() && isPolar(a, atoms))) {
                        hiddenHydrogens.add(a);
                    }
                }
            }
        }
    }

    private static boolean isPolar(Atom h, List<Atom> atoms) {
        for (Atom a : atoms) {
            String e = a.getElement();
            if (("N".equalsIgnoreCase(e) || "O".equalsIgnoreCase(e))
                    && a.getPosition().subtractBy(h.getPosition()).length() <= POLAR_BOND_LENGTH) {
                return true;
            }
        }
        return false;
    }
}
