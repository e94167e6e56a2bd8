// Stand-in for the workbench host: a title that opens and closes the component below it.
package com.zalvevio.api.free.gui.components;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/** Clicking the title flips it open or closed; the change is told as the bound property "open". */
public class FlippingTitleComponent extends JPanel {

    private static final long serialVersionUID = 1L;

    private final JLabel title;
    private final JComponent content;
    private boolean open = true;

    public FlippingTitleComponent(String title, JComponent content, int indent, boolean boldTitle, boolean lineBelowTitle) {
        this(title, content, indent, boldTitle, lineBelowTitle, false, true);
    }

    /**
     * @param indent left indent of the component, in pixels
     * @param smallTitle the title in a smaller font
     * @param fillWidth the component is stretched over the width
     */
    public FlippingTitleComponent(String title, JComponent content, int indent, boolean boldTitle, boolean lineBelowTitle,
            boolean smallTitle, boolean fillWidth) {
        super(new BorderLayout());
        this.content = content;
        this.title = new JLabel(title);
        Font f = this.title.getFont();
        this.title.setFont(f.deriveFont(boldTitle ? Font.BOLD : Font.PLAIN, smallTitle ? f.getSize2D() - 1 : f.getSize2D()));
        if (lineBelowTitle) {
            this.title.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, this.title.getForeground()));
        }
        this.title.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                setOpen(!open);
            }
        });
        JPanel body = new JPanel(new BorderLayout());
        body.setBorder(BorderFactory.createEmptyBorder(0, indent, 0, 0));
        body.add(content, fillWidth ? BorderLayout.CENTER : BorderLayout.WEST);
        add(this.title, BorderLayout.NORTH);
        add(body, BorderLayout.CENTER);
        updateTitle(title);
    }

    private void updateTitle(String text) {
        title.setText((open ? "\u25BE " : "\u25B8 ") + text);
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        boolean old = this.open;
        String text = title.getText().substring(2);
        this.open = open;
        content.setVisible(open);
        updateTitle(text);
        revalidate();
        firePropertyChange("open", old, open);
    }
}
