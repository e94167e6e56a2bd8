// Stand-in for the workbench host: a translucent box with a title, a message and an optional icon, shown on the
// main window's glass pane.
package com.zalvevio.framework.general;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Icon;
import javax.swing.JComponent;

public class MessageRectangle extends JComponent {

    private static final long serialVersionUID = 1L;
    private static final int MARGIN = 8;

    private Color backgroundColor = Color.DARK_GRAY;
    private Icon icon;
    private String title = "";
    private String message = "";
    private float transparency = 1f;

    public void setCustomBackgroundColor(Color color) {
        this.backgroundColor = color;
    }

    public void setIcon(Icon icon) {
        this.icon = icon;
    }

    public void setLocX(int x) {
        setLocation(x, getY());
    }

    public void setLocY(int y) {
        setLocation(getX(), y);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /** Opacity from 0 (invisible) to 1. */
    public void setTransparency(float transparency) {
        this.transparency = Math.max(0f, Math.min(1f, transparency));
    }

    public void paintImmediately() {
        paintImmediately(0, 0, getWidth(), getHeight());
    }

    @Override
    protected void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, transparency));
        g2.setColor(backgroundColor);
        g2.fillRoundRect(0, 0, getWidth() - 1, getHeight() - 1, 12, 12);
        int x = MARGIN;
        if (icon != null) {
            icon.paintIcon(this, g2, x, MARGIN);
            x += icon.getIconWidth() + MARGIN;
        }
        g2.setColor(Color.WHITE);
        int line = g2.getFontMetrics().getHeight();
        g2.drawString(title, x, MARGIN + line);
        g2.drawString(message, x, MARGIN + 2 * line);
        g2.dispose();
    }
}
