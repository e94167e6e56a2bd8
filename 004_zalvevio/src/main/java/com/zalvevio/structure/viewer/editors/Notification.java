/*
 * Holds one transient message box with caption, text, optional icon, timings and a position
 * relative to a panel. The box is shown on the main frame's glass pane when a queue calls
 * showInternal. A Swing timer then sets the box's transparency from elapsed time until the
 * computed fade reaches 0. At that point the box is removed and the queue is told to move on via
 * endCurrentNotification, which the queue needs before it can show the next message.
 */
package com.zalvevio.structure.viewer.editors;

import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.structure.base.utils.MiscUtils;
import com.zalvevio.framework.general.MessageRectangle;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.Timer;

public class Notification {

    /**
     * Times are in milliseconds: by default the box fades in over 200, starts fading out at 4000 -
     * 500 = 3500 and ends at 4000.
     */
    public static final int DEFAULT_FADE_IN = 200;
    public static final int DEFAULT_FADE_OUT = 500;
    public static final int DEFAULT_DURATION = 4000;

    /**
     * The timer fires every 50 ms, so a 4000 ms notification runs for about 80 ticks.
     */
    private static final int TIMER_PAUSE = 50;
    private static final Point DEFAULT_RELATIVE_LOCATION = new Point(0, 0);
    private static final Dimension DEFAULT_DIMENSIONS = new Dimension(240, 110);
    private static final Color NOTIFICATION_BACKGROUND_COLOR = new Color(0.1f, 0.2f, 0.4f);

    private String caption, description;
    private JPanel panel;
    private Icon icon;
    private int fadeIn, fadeOut, duration;
    /**
     * Offset of the box's top-left corner from the panel's top-left corner, in pixels.
     */
    private Point relativeLocation;
    private Dimension dimensions;

    public Notification(String caption, String description, JPanel panel, int fadeIn, int fadeOut, int duration,
                        Point relativeLocation, Dimension dimensions) {
        this.caption = caption;
        this.description = description;
        this.panel = panel;
        this.fadeIn = fadeIn;
        this.fadeOut = fadeOut;
        this.duration = duration;
        this.dimensions = dimensions;
        this.relativeLocation = relativeLocation;
    }

    public Notification(String caption, String description, JPanel panel) {
        this(caption, description, panel, DEFAULT_FADE_IN, DEFAULT_FADE_OUT, DEFAULT_DURATION, DEFAULT_RELATIVE_LOCATION, DEFAULT_DIMENSIONS);
    }

    public void setIcon(Icon icon) {
        this.icon = icon;
    }

    public void setFadeIn(int fadeIn) {
        this.fadeIn = fadeIn;
    }

    public void setFadeOut(int fadeOut) {
        this.fadeOut = fadeOut;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setRelativeLocation(Point relativeLocation) {
        this.relativeLocation = relativeLocation;
    }

    public void setDimension(Dimension dimensions) {
        this.dimensions = dimensions;
    }

    public void showInternal(final NotificationQueue queue) {
        // If our main frame or panel is not showing, just ignore it
        if (!WorkbenchManager.getSharedInstance().getCurrentMainFrame().isShowing() || !panel.isShowing()) {
            queue.endCurrentNotification();
            return;
        }

        // Create the message rectangle
        final MessageRectangle messageRectangle = new MessageRectangle();
        messageRectangle.setCustomBackgroundColor(NOTIFICATION_BACKGROUND_COLOR);

        if (icon != null)
            messageRectangle.setIcon(icon);

        // Determine coordinates
        Point p = WorkbenchManager.getSharedInstance().getCurrentMainFrame().getLocationOnScreen();
        // Subtracting the main frame's screen position turns the panel-relative offset into frame
        // coordinates. A frame at (100, 50), a panel at (300, 200) and an offset of (0, 360) give
        // (200, 510).
        messageRectangle.setLocX(relativeLocation.x + panel.getLocationOnScreen().x - p.x);
        messageRectangle.setLocY(relativeLocation.y + panel.getLocationOnScreen().y - p.y);
        messageRectangle.setSize((int)dimensions.getWidth(), (int)dimensions.getHeight());

        // Set text
        messageRectangle.setTitle(caption);
        messageRectangle.setMessage(description);

        messageRectangle.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseReleased(MouseEvent mouseEvent) {
            }
        });

        // Add to main frame
        final JComponent glassPane = (JComponent) WorkbenchManager.getSharedInstance().getCurrentMainFrame().getGlassPane();
        glassPane.add(messageRectangle);
        // The glass pane is made visible so the added box is drawn above the frame's contents.
        glassPane.setVisible(true);
        messageRectangle.setVisible(true);

        // Set up transparency timer
        final Timer timer = new Timer(TIMER_PAUSE, null);
        ActionListener al = new ActionListener() {
            // startTime is taken when the listener is created, just before the timer starts, so
            // elapsed time counts from the moment of showing.
            long startTime = System.currentTimeMillis();
            double lastFade = -1;

            public void actionPerformed(ActionEvent e) {
                double timePassed = System.currentTimeMillis() - startTime;
                // fadeInOut gets the elapsed time, the fade-in length, and the fade-out start and
                // end, which are 200, 3500 and 4000 with the defaults.
                double fade = MiscUtils.fadeInOut(timePassed, Notification.this.fadeIn, duration - fadeOut, duration);
                // Repaints only when the fade differs from the last tick, and skips any tick on
                // which no time has passed.
                if (fade != lastFade && timePassed > 0) {
                    messageRectangle.setTransparency((float)fade);
                    messageRectangle.paintImmediately();

                    // A fade of exactly 0 ends the display. The box leaves the glass pane, the
                    // timer stops, and the queue goes on to its next notification.
                    if (fade == 0) {
                        glassPane.remove(messageRectangle);
                        messageRectangle.setVisible(false);
                        timer.stop();
                        queue.endCurrentNotification();
                    }
                    lastFade = fade;
                }
            }
        };
        timer.addActionListener(al);
        timer.start();
    }
}
