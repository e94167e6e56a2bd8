// Stand-in for the workbench host: a label showing a color; a click lets the user choose another.
package com.zalvevio.api.free.gui.components;

import com.zalvevio.api.free.workbench.WorkbenchManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JColorChooser;
import javax.swing.JLabel;

public class ColorPickerLabel extends JLabel {

    private static final long serialVersionUID = 1L;

    private Color color;

    public ColorPickerLabel(Color color, String dialogTitle, WorkbenchManager manager) {
        setOpaque(true);
        setBorder(BorderFactory.createLineBorder(Color.GRAY));
        setPreferredSize(new Dimension(40, 18));
        setColor(color);
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                Color chosen = JColorChooser.showDialog(manager.getCurrentMainFrame(), dialogTitle, getColor());
                if (chosen != null) {
                    colorChosen(chosen);
                }
            }
        });
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
        setBackground(color);
    }

    /** Called with the color the user chose; shows it. */
    protected void colorChosen(Color newColor) {
        setColor(newColor);
    }
}
