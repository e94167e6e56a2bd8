// Stand-in for the workbench host: a fluent builder of GridBagConstraints.
package com.zalvevio.api.clc.gui;

import java.awt.GridBagConstraints;
import java.awt.Insets;

public class GridBagConstraintsBuilder {

    private final GridBagConstraints c = new GridBagConstraints();

    public GridBagConstraintsBuilder(int gridx, int gridy) {
        c.gridx = gridx;
        c.gridy = gridy;
    }

    public GridBagConstraintsBuilder width(int gridwidth) {
        c.gridwidth = gridwidth;
        return this;
    }

    public GridBagConstraintsBuilder height(int gridheight) {
        c.gridheight = gridheight;
        return this;
    }

    public GridBagConstraintsBuilder weightx(double weightx) {
        c.weightx = weightx;
        return this;
    }

    public GridBagConstraintsBuilder weighty(double weighty) {
        c.weighty = weighty;
        return this;
    }

    public GridBagConstraintsBuilder insets(int all) {
        return insets(all, all, all, all);
    }

    public GridBagConstraintsBuilder insets(int top, int left, int bottom, int right) {
        c.insets = new Insets(top, left, bottom, right);
        return this;
    }

    public GridBagConstraintsBuilder anchorPageStart() {
        c.anchor = GridBagConstraints.PAGE_START;
        return this;
    }

    public GridBagConstraintsBuilder anchorLineStart() {
        c.anchor = GridBagConstraints.LINE_START;
        return this;
    }

    public GridBagConstraintsBuilder anchorLineEnd() {
        c.anchor = GridBagConstraints.LINE_END;
        return this;
    }

    public GridBagConstraintsBuilder anchorFirstLineStart() {
        c.anchor = GridBagConstraints.FIRST_LINE_START;
        return this;
    }

    public GridBagConstraintsBuilder fillHorizontal() {
        c.fill = GridBagConstraints.HORIZONTAL;
        return this;
    }

    public GridBagConstraintsBuilder fillVertical() {
        c.fill = GridBagConstraints.VERTICAL;
        return this;
    }

    public GridBagConstraintsBuilder fillBoth() {
        c.fill = GridBagConstraints.BOTH;
        return this;
    }

    public GridBagConstraints build() {
        return (GridBagConstraints) c.clone();
    }
}
