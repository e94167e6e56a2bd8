/*
 * Builds a Swing side panel of global 3D view settings (hydrogen display, fog, clipping plane,
 * projection and background color) and turns every user edit into a call on a
 * SidePanelGlobalSettingsModel. getComponent creates the panel once, and each add method fills in
 * control fields and attaches listeners that write to the model it was given. Each slider is
 * paired with a spinner: the slider only moves the spinner, and the spinner's listener moves the
 * slider back and writes the model. updateUI goes the other way, copying model values into
 * whichever controls already exist, and it null-checks them because it may run before
 * getComponent.
 */
package com.zalvevio.structure.viewer.editors.sidepanels;

import com.zalvevio.api.free.editors.framework.sidepanel.SidePanelModel;
import com.zalvevio.api.free.editors.framework.sidepanel.SidePanelView;
import com.zalvevio.api.free.gui.StandardLayout;
import com.zalvevio.api.free.gui.components.ColorPickerLabel;
import com.zalvevio.api.free.gui.components.FlippingTitleComponent;
import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.structure.viewer.editors.VisualizationSettings.ClippingMode;
import com.zalvevio.structure.viewer.editors.sidepanels.SidePanelGlobalSettingsModel.HydrogensViewMode;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SidePanelGlobalSettingsView extends SidePanelView {

    private static final long serialVersionUID = 1L;
    
    /**
     * Used only to construct the background ColorPickerLabel.
     */
    private final WorkbenchManager manager;
    
    /**
     * Stays null until the first getComponent call, so it doubles as the flag that the controls
     * below have been built.
     */
    private StandardLayout panel;
    
    /**
     * These control fields are assigned by the add methods and read by updateUI; all of them are
     * null until getComponent has run.
     */
    private JRadioButton showAllHydrogensButton;
    private JRadioButton showPolarHydrogensButton;
    private JRadioButton hideAllHydrogensButton;
    private ColorPickerLabel colorPickerLabel;
    private JCheckBox fog;
    private JSlider strengthSlider;
    private JLabel strengthLabel;
    private JSpinner strengthSpinner;
    private JRadioButton perspectiveButton;
    private JRadioButton orthographicButton;
    private JSpinner angleSpinner;
    private JSpinner clipDistanceSpinner;
    private JSlider clipDistanceSlider;
    private JPanel clipDistancePanel;
    private JLabel distanceLabel;
    private JRadioButton clipSurfacesButton;
    private JRadioButton clipMacromoleculesButton;
    private JRadioButton noClippingButton;
    
    public SidePanelGlobalSettingsView(SidePanelModel model, WorkbenchManager manager) {
        // No Swing components are created here; all building waits for getComponent.
        super(model);
        this.manager = manager;
    }


    public JComponent getComponent() {
        // Later calls return the same panel, so listeners are attached only once.
        if (panel == null) {
            panel = new StandardLayout();
            // A vertical BoxLayout stacks the sections top to bottom in the order the add methods
            // run. Fog must come before projection because the Angle label sizes itself from
            // strengthLabel.
            panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
            // Assumes the model given to the constructor is a SidePanelGlobalSettingsModel; any
            // other model type fails here with a ClassCastException.
            SidePanelGlobalSettingsModel model = (SidePanelGlobalSettingsModel) getModel();
            addHydrogenViewSettings(model);
            addFogSettings(model);
            addClippingSettings(model);
            addProjectionSettings(model);
            addBackgroundColorSettings(model);
        }
        return panel;
    }

    private void addBackgroundColorSettings(final SidePanelGlobalSettingsModel model) {
        final JPanel backgroundColorPanel = new JPanel(new FlowLayout());
        // The picker starts from the model's current background color.
        colorPickerLabel = new ColorPickerLabel(model.getBackgroundColor(), "Select Background Color", manager) {
            private static final long serialVersionUID = 1L;
            @Override
            protected void colorChosen(Color newColor) {
                // Calling super first keeps the label's own handling of the chosen color before
                // the color is forwarded to the model.
                super.colorChosen(newColor);
                model.setBackgroundColor(newColor);
            }
        };
        final JLabel backgroundColorLabel = new JLabel("Background color");
        backgroundColorPanel.add(backgroundColorLabel);
        backgroundColorPanel.add(colorPickerLabel);
        FlippingTitleComponent backgroundColorFlippingTitleComponent = 
            new FlippingTitleComponent("Coloring", backgroundColorPanel, 15, true, true);
        // Every section is created expanded.
        backgroundColorFlippingTitleComponent.setOpen(true);
        panel.add(backgroundColorFlippingTitleComponent);
        
    }


    private void addHydrogenViewSettings(final SidePanelGlobalSettingsModel model) {
        final ButtonGroup hydrogensGroup = new ButtonGroup();
        final JPanel hydrogenPanel = new JPanel(new GridBagLayout());
        // Read once to choose the initial radio selection; later model changes reach these buttons
        // only through updateUI.
        final HydrogensViewMode mode = model.getHydrogenMode();
        
        showAllHydrogensButton = new JRadioButton("Show all hydrogens");
        // At most one of the three buttons starts selected. If the mode matches none of them, the
        // group starts with no selection.
        showAllHydrogensButton.setSelected(mode == HydrogensViewMode.SHOW_ALL_HYDROGENS);
        showAllHydrogensButton.addItemListener(new ItemListener() {
            
            public void itemStateChanged(ItemEvent arg) {
                // The listener ignores whether the event is a select or a deselect, so it also
                // runs when this button loses the selection. ButtonGroup deselects the old button
                // before selecting the new one, so the newly chosen mode is always written last.
                model.setHydrogenMode(HydrogensViewMode.SHOW_ALL_HYDROGENS);                
            }
        });
        hydrogenPanel.add(showAllHydrogensButton, new GridBagConstraints(0, 0, 1, 1, 1.0e0, 0.0e0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        // The group keeps only one of the three hydrogen modes selected at a time.
        hydrogensGroup.add(showAllHydrogensButton);
        
        showPolarHydrogensButton = new JRadioButton("Show only polar hydrogens");
        showPolarHydrogensButton.setSelected(mode == HydrogensViewMode.SHOW_POLAR_HYDROGENS);
        showPolarHydrogensButton.addItemListener(new ItemListener() {
            
            public void itemStateChanged(ItemEvent arg) {
                model.setHydrogenMode(HydrogensViewMode.SHOW_POLAR_HYDROGENS);                
            }
        });
        hydrogenPanel.add(showPolarHydrogensButton, new GridBagConstraints(0, 1, 1, 1, 1.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        hydrogensGroup.add(showPolarHydrogensButton);

        hideAllHydrogensButton = new JRadioButton("Hide all hydrogens");
        hideAllHydrogensButton.setSelected(mode == HydrogensViewMode.HIDE_ALL_HYDROGENS);
        hideAllHydrogensButton.addItemListener(new ItemListener() {
            
            public void itemStateChanged(ItemEvent arg) {
                model.setHydrogenMode(HydrogensViewMode.HIDE_ALL_HYDROGENS);                
            }
        });
        hydrogenPanel.add(hideAllHydrogensButton, new GridBagConstraints(0, 2, 1, 1, 1.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        hydrogensGroup.add(hideAllHydrogensButton);
        
        FlippingTitleComponent hydrogenFlippingTitleComponent = 
            new FlippingTitleComponent("Hydrogens", hydrogenPanel, 15, true, true);
        hydrogenFlippingTitleComponent.setOpen(true);
        panel.add(hydrogenFlippingTitleComponent);
    }
    
    private void addProjectionSettings(final SidePanelGlobalSettingsModel model) {
        final ButtonGroup projectionGroup = new ButtonGroup();
        final JPanel projectionPanel = new JPanel(new GridBagLayout());
        
        orthographicButton = new JRadioButton("Orthographic");
        projectionPanel.add(orthographicButton, new GridBagConstraints(0, 0, 1, 1, 1.0e0, 0.0e0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        projectionGroup.add(orthographicButton);

        perspectiveButton = new JRadioButton("Perspective");
        // Perspective is preselected without consulting the model; updateUI later applies the
        // model's actual projection.
        perspectiveButton.setSelected(true);
        projectionPanel.add(perspectiveButton, new GridBagConstraints(0, 1, 1, 1, 1.0e0, 0.0e0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        projectionGroup.add(perspectiveButton);
        
        
        final JPanel anglePanel = new JPanel(new FlowLayout());
        final JLabel angleLabel = new JLabel("Angle") {
            private static final long serialVersionUID = 1L;

            // Gives the Angle label the same preferred size as the Strength label so the two rows
            // line up. This needs strengthLabel to exist before layout, which getComponent's
            // section order ensures.
            public Dimension getPreferredSize() {
                return strengthLabel.getPreferredSize();
            }            
        };
        anglePanel.add(angleLabel);

        // The slider covers whole degrees from 1 to 90 and starts at 22, the same value as the
        // spinner below.
        final JSlider angleSlider = new JSlider(1, 90);
        angleSlider.setValue(22);
        angleSlider.setMaximumSize(new Dimension(100, 30));
        angleSlider.setPreferredSize(new Dimension(100, 30));
        anglePanel.add(angleSlider);

        // The spinner holds Double values, which the (Double) cast in its listener depends on.
        angleSpinner = new JSpinner(new SpinnerNumberModel(22.0e0, 1.0e0, 90.0e0, 1.0e0));
        anglePanel.add(angleSpinner);
        angleSlider.addChangeListener(new ChangeListener() {
            
            public void stateChanged(ChangeEvent arg) {
                // Only the spinner is updated here; its own listener then writes the model. For
                // example, dragging to 45 sets the spinner to 45.0, the spinner listener calls
                // setValue(45) on a slider already at 45, which fires nothing more, and then
                // setPerspectiveAngle(45.0) runs.
                angleSpinner.setValue(Integer.valueOf(angleSlider.getValue()).doubleValue());                
            }
        });
        projectionPanel.add(anglePanel, new GridBagConstraints(0, 3, 1, 1, 0.0e0, 0.0e0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

        angleSpinner.addChangeListener(new ChangeListener() {
            
            public void stateChanged(ChangeEvent arg) {
                final double angle = (Double) angleSpinner.getValue();
                // The cast truncates the angle for the integer slider, while the model still
                // receives the full double.
                angleSlider.setValue((int) angle);
                model.setPerspectiveAngle(angle);
            }
        });
        
        // Only the perspective button has a listener. Choosing Orthographic deselects Perspective,
        // which fires here with isSelected false, so orthographic projection is enabled and the
        // angle controls are disabled.
        perspectiveButton.addItemListener(new ItemListener() {
            
            public void itemStateChanged(ItemEvent arg) {
                model.setEnableOrthographicProjection(!perspectiveButton.isSelected());
                angleLabel.setEnabled(perspectiveButton.isSelected());
                angleSpinner.setEnabled(perspectiveButton.isSelected());
                angleSlider.setEnabled(perspectiveButton.isSelected());
                
            }
        });
        
        FlippingTitleComponent perspectiveFlippingTitleComponent = new FlippingTitleComponent("3D projection", projectionPanel, 
            15, true, true);
        perspectiveFlippingTitleComponent.setOpen(true);
        panel.add(perspectiveFlippingTitleComponent);
    }
    
    private void addFogSettings(final SidePanelGlobalSettingsModel model) {
        // The checkbox starts unchecked, but the strength controls stay enabled until the checkbox
        // changes or updateUI runs.
        fog = new JCheckBox("Enable fog");
        
        final JPanel fogPanel = new JPanel(new GridBagLayout());
        fogPanel.add(fog, new GridBagConstraints(0, 0, 1, 1, 0.0e0, 0.0e0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

        final JPanel strengthPanel = new JPanel(new FlowLayout());
        strengthLabel = new JLabel("Strength");
        strengthPanel.add(strengthLabel);

        strengthSlider = new JSlider(1, 100);
        strengthSlider.setValue(50);
        strengthSlider.setMaximumSize(new Dimension(100, 30));
        strengthSlider.setPreferredSize(new Dimension(100, 30));
        strengthPanel.add(strengthSlider);

        // Strength values are doubles from 1 to 100 in steps of 1, matching the slider's 1..100
        // range.
        strengthSpinner = new JSpinner(new SpinnerNumberModel(1.0e0, 1.0e0, 100.0e0, 1.0e0));
        strengthPanel.add(strengthSpinner);
        
        strengthSlider.addChangeListener(new ChangeListener() {
            
            public void stateChanged(ChangeEvent arg) {
                // This works the same way as the angle pairing: the slider only moves the spinner,
                // and the spinner's listener writes the model.
                strengthSpinner.setValue(Integer.valueOf(strengthSlider.getValue()).doubleValue());                
            }
        });
        strengthSpinner.addChangeListener(new ChangeListener() {
            
            public void stateChanged(ChangeEvent arg) {
                final double strength = (Double) strengthSpinner.getValue();
                strengthSlider.setValue((int) strength);
                // The model takes fog strength as a float, so the spinner's double is narrowed.
                model.setFogStrength((float) strength);
            }
        });
        
        fogPanel.add(strengthPanel, new GridBagConstraints(0, 1, 1, 1, 0.0e0, 0.0e0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        
        FlippingTitleComponent fogFlippingTitleComponent = new FlippingTitleComponent("Fog", fogPanel, 15, true, true);
        fogFlippingTitleComponent.setOpen(true);
        panel.add(fogFlippingTitleComponent);
        // The listener keeps the strength controls' enabled state in step with the checkbox and
        // passes the same flag to the model.
        fog.addItemListener(new ItemListener() {
            
            public void itemStateChanged(ItemEvent e) {
            
                strengthLabel.setEnabled(fog.isSelected());
                strengthSpinner.setEnabled(fog.isSelected());
                strengthSlider.setEnabled(fog.isSelected());
                model.setEnableFog(fog.isSelected());
            }
        });
    }
    
    
    /**
     * Only the slider and spinner are toggled; the Distance label keeps its enabled state. It is
     * called by each clipping radio listener and once when the clipping section is built.
     */
    private void enableClipDistanceControls(boolean enabled) {
        clipDistanceSlider.setEnabled(enabled);
        clipDistanceSpinner.setEnabled(enabled);
    }


    private void addClippingSettings(final SidePanelGlobalSettingsModel model) {
        final ButtonGroup clippingsGroup = new ButtonGroup();
        final JPanel clippingPanel = new JPanel(new GridBagLayout());
        final ClippingMode mode = model.getClippingMode();
        
        noClippingButton = new JRadioButton("No clipping");
        noClippingButton.setSelected(mode == ClippingMode.NO_CLIPPING_MODE);
        noClippingButton.addItemListener(new ItemListener() {
            
            public void itemStateChanged(ItemEvent arg) {
                model.setClippingMode(ClippingMode.NO_CLIPPING_MODE);
                // The deselect event also reaches this listener. When switching from No clipping
                // to another mode, this disables the distance controls first, and the new button's
                // listener then re-enables them.
                enableClipDistanceControls(false);
            }
        });
        clippingPanel.add(noClippingButton, new GridBagConstraints(0, 0, 1, 1, 1.0e0, 0.0e0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        clippingsGroup.add(noClippingButton);
        
        clipSurfacesButton = new JRadioButton("Clip surfaces");
        clipSurfacesButton.setSelected(mode == ClippingMode.SURFACE_CLIPPING_MODE);
        clipSurfacesButton.addItemListener(new ItemListener() {
            
            public void itemStateChanged(ItemEvent arg) {
                model.setClippingMode(ClippingMode.SURFACE_CLIPPING_MODE);                
                enableClipDistanceControls(true);
            }
        });
        clippingPanel.add(clipSurfacesButton, new GridBagConstraints(0, 1, 1, 1, 1.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        clippingsGroup.add(clipSurfacesButton);

        clipMacromoleculesButton = new JRadioButton("Clip surfaces, proteins, and nucleic acids");
        clipMacromoleculesButton.setSelected(mode == ClippingMode.SURFACE_AND_MACROMOLECULES_CLIPPING_MODE);
        clipMacromoleculesButton.addItemListener(new ItemListener() {
            
            public void itemStateChanged(ItemEvent arg) {
                model.setClippingMode(ClippingMode.SURFACE_AND_MACROMOLECULES_CLIPPING_MODE);                
                enableClipDistanceControls(true);
            }
        });
        clippingPanel.add(clipMacromoleculesButton, new GridBagConstraints(0, 2, 1, 1, 1.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        clippingsGroup.add(clipMacromoleculesButton);
        
        
        clipDistancePanel = new JPanel();
        clipDistancePanel.setLayout(new BoxLayout(clipDistancePanel, BoxLayout.LINE_AXIS));
        distanceLabel = new JLabel("Distance");
        clipDistancePanel.add(distanceLabel);
        
        // Unlike the strength and angle sliders, this range starts at 0, and the spinner below
        // also allows 0.0.
        clipDistanceSlider = new JSlider(0, 100);
        clipDistanceSlider.setValue(0);
        clipDistanceSlider.setMaximumSize(new Dimension(100, 30));
        clipDistanceSlider.setMinimumSize(new Dimension(100, 1));
        // The preferred size keeps the slider's default height but fixes its width at 100,
        // matching the 100-pixel minimum and maximum widths, so the horizontal BoxLayout does not
        // stretch or squeeze it.
        int h = (int) clipDistanceSlider.getPreferredSize().getHeight();
        clipDistanceSlider.setPreferredSize(new Dimension(100, h));
        clipDistancePanel.add(clipDistanceSlider);
        
        clipDistanceSpinner = new JSpinner(new SpinnerNumberModel(1.0e0, 0.0e0, 100.0e0, 1.0e0));
        clipDistancePanel.add(clipDistanceSpinner);
        
        clipDistanceSlider.addChangeListener(new ChangeListener() {
            
            public void stateChanged(ChangeEvent arg) {
                clipDistanceSpinner.setValue(Integer.valueOf(clipDistanceSlider.getValue()).doubleValue());                
            }
        });
        clipDistanceSpinner.addChangeListener(new ChangeListener() {
            
            public void stateChanged(ChangeEvent arg) {
                final double distance = (Double) clipDistanceSpinner.getValue();
                clipDistanceSlider.setValue((int) distance);
                // The clipping distance reaches the model as a float, narrowed from the spinner's
                // double.
                model.setClippingDistance((float) distance);
            }
        });
        // Radio listeners fire only on changes, so the initial enabled state of the distance
        // controls has to be set here from the model's mode.
        enableClipDistanceControls(mode != ClippingMode.NO_CLIPPING_MODE);
        
        clippingPanel.add(clipDistancePanel, new GridBagConstraints(0, 3, 1, 1, 0.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        
        FlippingTitleComponent clipFlippingTitleComponent = new FlippingTitleComponent("Clipping plane", clippingPanel, 15, true, true);
        clipFlippingTitleComponent.setOpen(true);
        panel.add(clipFlippingTitleComponent);
    }


    
    /**
     * Values are read from getModel(), not from the argument. Calling setSelected on an unselected
     * radio button fires its item listener, which writes the same mode back into the model.
     */
    public void updateUI(SidePanelModel model) {
        SidePanelGlobalSettingsModel m = (SidePanelGlobalSettingsModel) getModel();
        final HydrogensViewMode mode = m.getHydrogenMode();
        // Selecting the matching button lets its ButtonGroup clear the other two.
        if (showAllHydrogensButton != null && mode == HydrogensViewMode.SHOW_ALL_HYDROGENS) {
            showAllHydrogensButton.setSelected(true);
        }
        
        if (hideAllHydrogensButton != null && mode == HydrogensViewMode.HIDE_ALL_HYDROGENS) {
            hideAllHydrogensButton.setSelected(true);
        }
        if (showPolarHydrogensButton != null && mode == HydrogensViewMode.SHOW_POLAR_HYDROGENS) {
            showPolarHydrogensButton.setSelected(true);
        }
        
        if (fog != null) {
            // setSelected fires the fog listener only when the state changes, so the strength
            // controls' enabled state is also set directly here.
            fog.setSelected(m.isFogEnabled());
            strengthLabel.setEnabled(m.isFogEnabled());
            strengthSpinner.setEnabled(m.isFogEnabled());
            strengthSlider.setEnabled(m.isFogEnabled());
        }
        if (strengthSpinner != null) {
            // The cast makes the value autobox to a Double, which the spinner listener's (Double)
            // cast needs. Setting the value also moves the slider and writes the strength back to
            // the model through that listener.
            strengthSpinner.setValue((double) m.getFogStrength());
        }
        
        final ClippingMode cm = m.getClippingMode();
        if (noClippingButton != null && cm == ClippingMode.NO_CLIPPING_MODE) {
            noClippingButton.setSelected(true);
        }
        if (clipSurfacesButton != null && cm == ClippingMode.SURFACE_CLIPPING_MODE) {
            clipSurfacesButton.setSelected(true);
        }
        if (clipMacromoleculesButton != null && cm == ClippingMode.SURFACE_AND_MACROMOLECULES_CLIPPING_MODE) {
            clipMacromoleculesButton.setSelected(true);
        }
        if (clipDistanceSpinner != null) {
            // The same Double boxing applies here, and the spinner listener syncs the slider and
            // writes the distance back to the model.
            clipDistanceSpinner.setValue((double) m.getClippingDistance());
        }
        if (orthographicButton != null && m.isOrthographicProjectionEnabled()) {
            orthographicButton.setSelected(true);
        }
        // Exactly one of these two branches applies. Selecting Perspective, or deselecting it
        // through Orthographic, fires the perspective listener, which updates the angle controls'
        // enabled state.
        if (perspectiveButton != null && !m.isOrthographicProjectionEnabled()) {
            perspectiveButton.setSelected(true);
        }
        if (angleSpinner != null) {
            // The angle is passed to the spinner unchanged; the spinner listener then moves the
            // slider and writes the model again.
            angleSpinner.setValue(m.getPerspectiveAngle());
        }
        if (colorPickerLabel != null) {
            colorPickerLabel.setColor(m.getBackgroundColor());
        }
    }

}
