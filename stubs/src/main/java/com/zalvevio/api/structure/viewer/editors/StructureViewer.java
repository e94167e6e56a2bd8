// Stand-in for the workbench host: the 3D structure view, a plain Swing panel (no OpenGL): atoms drawn as dots
// projected through the camera; a click selects the nearest atom, a drag rotates.
package com.zalvevio.api.structure.viewer.editors;

import com.zalvevio.api.structure.base.datatypes.Atom;
import com.zalvevio.api.structure.base.datatypes.Project;
import com.zalvevio.api.structure.base.datatypes.SelectableAtom;
import com.zalvevio.api.structure.base.math.BoundingBox;
import com.zalvevio.api.structure.base.math.MutableMatrix4;
import com.zalvevio.api.structure.base.math.Vector3;
import com.zalvevio.api.structure.base.utils.propertyformatting.PropertyFormatter;
import com.zalvevio.api.structure.viewer.events.SelectionChangedEvent;
import com.zalvevio.api.structure.viewer.objects.Category;
import com.zalvevio.api.structure.viewer.objects.Molecule3D;
import com.zalvevio.api.structure.viewer.objects.Object3D;
import com.zalvevio.api.structure.viewer.objects.ProjectItem3D;
import com.zalvevio.api.structure.viewer.objects.World;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class StructureViewer extends JPanel implements StructureViewerSettingsProvider {

    private static final long serialVersionUID = 1L;
    private static final int ATOM_SIZE = 4;
    private static final int PICK_DISTANCE = 6;

    /** Shows the viewer's status messages. */
    public interface StatusManager {
        void showStatus(String message);
    }

    /** The drawing context of the viewer. */
    public static class Context3D {
        private final VisualizationSettings settings = new VisualizationSettings();

        public VisualizationSettings getSettings() {
            return settings;
        }
    }

    private final Context3D context3D = new Context3D();
    private final World world = new World(context3D.getSettings());
    private final transient Assembler assembler = new Assembler(this, world);
    private transient StatusManager statusManager;
    private transient ProjectTreeActionHandler actionHandler;
    private transient PropertyDisplayer propertyDisplayer;
    private boolean popupsAllowed;
    private boolean drawingEnabled = true;
    private Vector3 pivot = Vector3.ZERO;
    private Vector3 translation = Vector3.ZERO;
    private MutableMatrix4 rotation = MutableMatrix4.createIdentity();
    /** Fraction of the view's smaller side per unit of length. */
    private double scale = 0.05;
    private Point dragStart;

    public static StructureViewer createStructureViewerCanvas() {
        return new StructureViewer();
    }

    protected StructureViewer() {
        MouseAdapter mouse = new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                dragStart = e.getPoint();
            }

            public void mouseDragged(MouseEvent e) {
                popupsAllowed = false;
                if (dragStart != null) {
                    rotate((e.getX() - dragStart.x) * 0.01, (e.getY() - dragStart.y) * 0.01);
                    dragStart = e.getPoint();
                }
            }

            public void mouseClicked(MouseEvent e) {
                if (SwingUtilities.isLeftMouseButton(e)) {
                    pick(e.getPoint(), e.isControlDown() || e.isShiftDown());
                }
            }
        };
        addMouseListener(mouse);
        addMouseMotionListener(mouse);
    }

    public Assembler getAssembler() {
        return assembler;
    }

    public World getWorld() {
        return world;
    }

    public Context3D getContext3D() {
        return context3D;
    }

    public void setStatusManager(StatusManager statusManager) {
        this.statusManager = statusManager;
    }

    public void setActionHandler(ProjectTreeActionHandler actionHandler) {
        this.actionHandler = actionHandler;
    }

    public void setPropertyDisplayer(PropertyDisplayer propertyDisplayer) {
        this.propertyDisplayer = propertyDisplayer;
    }

    // ------------------------------------------------------------------ selection

    public List<SelectableAtom> getCurrentSelection() {
        return world.getSelection();
    }

    /** Clears the selection; the listeners are told only when asked to. */
    public void clearSelection(boolean notify) {
        world.getSelection().clear();
        if (notify) {
            selectionChanged();
        }
        setDirty();
    }

    public void addToSelection(Collection<SelectableAtom> atoms) {
        for (SelectableAtom a : atoms) {
            if (!world.getSelection().contains(a)) {
                world.getSelection().add(a);
            }
        }
        selectionChanged();
        setDirty();
    }

    /** Tells the listeners and shows the properties of the selection: one atom, or the distance of two. */
    private void selectionChanged() {
        List<SelectableAtom> sel = new ArrayList<SelectableAtom>(world.getSelection());
        if (propertyDisplayer != null) {
            if (sel.size() == 1) {
                Atom a = sel.get(0).getAtom();
                propertyDisplayer.display("Atom", a.getName() + " (" + a.getElement() + ")"
                    + PropertyFormatter.getHorizontalLine() + "Molecule: " + sel.get(0).getMolecule().getName()
                    + "<br>Position: " + format(a.getPosition()));
            } else if (sel.size() == 2) {
                double d = sel.get(0).getPosition().subtractBy(sel.get(1).getPosition()).length();
                propertyDisplayer.display("Distance", String.format("%.2f \u00c5 between %s and %s", d,
                    sel.get(0).getAtom().getName(), sel.get(1).getAtom().getName()));
            } else {
                propertyDisplayer.clear();
            }
        }
        assembler.emit(new SelectionChangedEvent(sel));
    }

    private static String format(Vector3 v) {
        return String.format("(%.2f, %.2f, %.2f)", v.getX(), v.getY(), v.getZ());
    }

    private void pick(Point p, boolean add) {
        SelectableAtom best = null;
        double bestDistance = PICK_DISTANCE;
        for (Category c : world.getAllCategories()) {
            for (Object3D o : c.getChildren()) {
                if (!(c.isVisible() && o.isVisible())) {
                    continue;
                }
                for (Atom a : o.getAtoms()) {
                    if (world.isAtomShown(a)) {
                        double d = project(a.getPosition(), getWidth(), getHeight()).distance(p);
                        if (d < bestDistance && o instanceof Molecule3D) {
                            bestDistance = d;
                            best = new SelectableAtom(a, ((Molecule3D) o).getMoleculeForAtom(a));
                        }
                    }
                }
            }
        }
        if (!add) {
            world.getSelection().clear();
        }
        addToSelection(best == null ? new ArrayList<SelectableAtom>() : List.of(best));
    }

    // ------------------------------------------------------------------ camera

    public void fitToScreen() {
        fitToScreen(1.0);
    }

    /** Fits the visible objects to the view, the factor times as large. */
    public void fitToScreen(double factor) {
        BoundingBox bb = new BoundingBox();
        for (Category c : world.getAllCategories()) {
            BoundingBox cb = c.getBoundingBox(false);
            if (cb.isValid()) {
                bb.expandBoundingBox(cb.getMin());
                bb.expandBoundingBox(cb.getMax());
            }
        }
        fit(bb, factor);
    }

    public void fitToScreen(BoundingBox bb) {
        fit(bb, 1.0);
    }

    private void fit(BoundingBox bb, double factor) {
        if (!bb.isValid()) {
            return;
        }
        Vector3 min = bb.getMin();
        Vector3 max = bb.getMax();
        pivot = new Vector3((min.getX() + max.getX()) / 2, (min.getY() + max.getY()) / 2,
            (min.getZ() + max.getZ()) / 2);
        translation = Vector3.ZERO;
        scale = factor * 0.9 / Math.max(max.subtractBy(min).length(), 1.0);
        setDirty();
    }

    private void rotate(double aroundY, double aroundX) {
        double cy = Math.cos(aroundY), sy = Math.sin(aroundY), cx = Math.cos(aroundX), sx = Math.sin(aroundX);
        double[] r = rotation.asDoubleArray();
        double[] ry = {cy, 0, sy, 0, 0, 1, 0, 0, -sy, 0, cy, 0, 0, 0, 0, 1};
        double[] rx = {1, 0, 0, 0, 0, cx, -sx, 0, 0, sx, cx, 0, 0, 0, 0, 1};
        rotation = new MutableMatrix4(times(rx, times(ry, r)));
        setDirty();
    }

    private static double[] times(double[] a, double[] b) {
        double[] c = new double[16];
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                for (int k = 0; k < 4; k++) {
                    c[i * 4 + j] += a[i * 4 + k] * b[k * 4 + j];
                }
            }
        }
        return c;
    }

    private Point project(Vector3 p, int width, int height) {
        Vector3 v = MutableMatrix4.multiply(rotation, p.subtractBy(pivot));
        double unit = scale * Math.max(Math.min(width, height), 1);
        return new Point((int) Math.round(width / 2.0 + (v.getX() + translation.getX()) * unit),
            (int) Math.round(height / 2.0 - (v.getY() + translation.getY()) * unit));
    }

    // ------------------------------------------------------------------ drawing

    public void setDirty() {
        repaint();
    }

    public void setDrawingEnabled(boolean enabled) {
        drawingEnabled = enabled;
        setDirty();
    }

    public void setBusy() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        if (statusManager != null) {
            statusManager.showStatus("Working...");
        }
    }

    public void unsetBusy() {
        setCursor(Cursor.getDefaultCursor());
        if (statusManager != null) {
            statusManager.showStatus(" ");
        }
    }

    @Override
    protected void paintComponent(Graphics g) {
        paintScene((Graphics2D) g, getWidth(), getHeight());
    }

    private void paintScene(Graphics2D g, int width, int height) {
        g.setColor(Vector3.toColor(context3D.getSettings().getBackgroundColor()));
        g.fillRect(0, 0, width, height);
        if (!drawingEnabled) {
            return;
        }
        Set<Atom> selected = new HashSet<Atom>();
        for (SelectableAtom a : world.getSelection()) {
            selected.add(a.getAtom());
        }
        for (Category c : world.getAllCategories()) {
            for (Object3D o : c.getChildren()) {
                if (c.isVisible() && o.isVisible()) {
                    for (Atom a : o.getAtoms()) {
                        if (world.isAtomShown(a)) {
                            Point p = project(a.getPosition(), width, height);
                            g.setColor(selected.contains(a) ? Color.GREEN : o.getColorScheme().getColor(a));
                            g.fillOval(p.x - ATOM_SIZE / 2, p.y - ATOM_SIZE / 2, ATOM_SIZE, ATOM_SIZE);
                        }
                    }
                }
            }
        }
    }

    /** The current view as an image (of the viewer's size, or 400 x 300 while it has none). */
    public BufferedImage getImage() {
        int w = getWidth() > 0 ? getWidth() : 400;
        int h = getHeight() > 0 ? getHeight() : 300;
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        paintScene(g, w, h);
        g.dispose();
        return image;
    }

    // ------------------------------------------------------------------ popups

    public void setPopupsAllowed(boolean allowed) {
        popupsAllowed = allowed;
    }

    /** Whether a context menu may open: not after the mouse dragged since the button went down. */
    public boolean allowPopup() {
        return popupsAllowed;
    }

    // ------------------------------------------------------------------ settings

    /** Every item back in its default look, the whole structure in view. */
    public void resetToDefault() {
        Project p = assembler.getProject();
        if (p != null) {
            setProjectItemState(Assembler.getDefaultProjectItemStates(p));
        }
        rotation = MutableMatrix4.createIdentity();
        fitToScreen();
    }

    public String getVisualizationID() {
        Project p = assembler.getProject();
        return p == null ? null : String.valueOf(p.getVisualizationID());
    }

    public List<ProjectItemState> getProjectItemState() {
        List<ProjectItemState> states = new ArrayList<ProjectItemState>();
        for (ProjectItem3D o : world.getProjectItem3Ds()) {
            states.add(o.getState());
        }
        return states;
    }

    public void setProjectItemState(List<ProjectItemState> states) {
        for (ProjectItemState s : states) {
            for (ProjectItem3D o : world.getProjectItem3Ds()) {
                if (o.getProjectItem().getVisualizationID() == s.getVisualizationID()) {
                    o.applyState(s);
                }
            }
        }
        setDirty();
    }

    public Vector3 getCameraPivot() {
        return pivot;
    }

    public Vector3 getCameraTranslation() {
        return translation;
    }

    public MutableMatrix4 getCameraRotation() {
        return rotation;
    }

    public double getScale() {
        return scale;
    }

    public void setCamera(Vector3 pivot, Vector3 translation, MutableMatrix4 rotation, double scale) {
        if (pivot == null || translation == null || rotation == null || scale <= 0) {
            fitToScreen();
            return;
        }
        this.pivot = pivot;
        this.translation = translation;
        this.rotation = rotation;
        this.scale = scale;
        setDirty();
    }

    /** Stops following the project. */
    public void cleanup() {
        assembler.cleanup();
        world.getSelection().clear();
    }
}
