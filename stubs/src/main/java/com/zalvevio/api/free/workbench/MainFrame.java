// Stand-in for the workbench host: the main window: menus, navigator, editor area, process list and status bar.
package com.zalvevio.api.free.workbench;

import com.zalvevio.api.base.process.ClcProcess;
import com.zalvevio.api.base.process.ProcessListener;
import com.zalvevio.api.free.actions.framework.ActionGroup;
import com.zalvevio.api.free.actions.framework.StaticActionGroupDefinitions;
import com.zalvevio.api.free.editors.framework.Editor;
import com.zalvevio.api.free.framework.currentobject.CurrentObjectsContainer;
import com.zalvevio.api.free.framework.navigation.Navigator;
import com.zalvevio.api.free.framework.workspace.Workspace;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

public class MainFrame extends JFrame {

    private static final long serialVersionUID = 1L;

    /** Adds a component to the status bar. */
    public interface StatusPanelPlugin {
        JComponent createPluginJComponent();

        int getPreferredLocation();
    }

    private final transient WorkbenchManager manager;
    private final JLabel informationLabel = new JLabel(" ");
    private final JPanel statusPluginPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 4, 0));
    private final transient List<StatusPanelPlugin> statusPlugins = new ArrayList<>();
    private final transient List<JComponent> statusComponents = new ArrayList<>();
    private final DefaultListModel<ClcProcess> processModel = new DefaultListModel<>();
    private final JList<ClcProcess> processList = new JList<>(processModel);
    private final Timer clearInformation = new Timer(0, e -> informationLabel.setText(" "));

    /** The main window of the workbench; it becomes the workbench's main frame. */
    public MainFrame(WorkbenchManager manager, String title) {
        super(title);
        this.manager = manager;
        manager.setMainFrame(this);
        // messages shown on the glass pane are placed by their own coordinates
        ((JComponent) getGlassPane()).setLayout(null);
        clearInformation.setRepeats(false);

        Workspace workspace = manager.getWorkspaceManager().getCurrentWorkspace();
        Navigator navigator = workspace.getCurrentNavigator();
        JComponent navigatorView = navigator instanceof LocationNavigator
                ? ((LocationNavigator) navigator).getComponent() : new JPanel();
        navigatorView.setPreferredSize(new Dimension(220, 400));

        JTabbedPane bottom = new JTabbedPane();
        processList.setName("processes");
        processList.setCellRenderer(new ProcessRenderer());
        processList.addMouseListener(new ProcessPopup());
        bottom.addTab("Processes", new JScrollPane(processList));
        bottom.setPreferredSize(new Dimension(800, 130));

        JSplitPane center = new JSplitPane(JSplitPane.VERTICAL_SPLIT, workspace, bottom);
        center.setResizeWeight(0.85);
        JSplitPane main = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, navigatorView, center);

        JPanel statusBar = new JPanel(new BorderLayout());
        statusBar.setBorder(BorderFactory.createEmptyBorder(2, 6, 2, 6));
        statusBar.add(informationLabel, BorderLayout.CENTER);
        statusBar.add(statusPluginPanel, BorderLayout.EAST);
        statusPluginPanel.setName("statusPlugins");

        getContentPane().add(main, BorderLayout.CENTER);
        getContentPane().add(statusBar, BorderLayout.SOUTH);
        setJMenuBar(createMenuBar());

        for (ClcProcess p : manager.getProcessManager().getProcesses()) {
            processModel.addElement(p);
        }
        manager.getProcessManager().addProcessListener(new ProcessListUpdater());
        setSize(1100, 750);
    }

    /** One menu for each top-level action group; a menu's contents are made each time it opens. */
    private JMenuBar createMenuBar() {
        JMenuBar bar = new JMenuBar();
        for (ActionGroup group : StaticActionGroupDefinitions.getTopGroups()) {
            JMenu menu = new JMenu(group.getName());
            menu.addMenuListener(new MenuListener() {
                @Override
                public void menuSelected(MenuEvent e) {
                    menu.removeAll();
                    for (Component c : group.getPopup().getComponents()) {
                        menu.getPopupMenu().add(c);
                    }
                }

                @Override
                public void menuDeselected(MenuEvent e) {
                }

                @Override
                public void menuCanceled(MenuEvent e) {
                }
            });
            bar.add(menu);
        }
        return bar;
    }

    public synchronized void addStatusPanelPlugin(StatusPanelPlugin plugin) {
        if (statusPlugins.contains(plugin)) {
            return;
        }
        JComponent c = plugin.createPluginJComponent();
        int index = 0;
        while (index < statusPlugins.size() && statusPlugins.get(index).getPreferredLocation() <= plugin.getPreferredLocation()) {
            index++;
        }
        statusPlugins.add(index, plugin);
        statusComponents.add(index, c);
        statusPluginPanel.add(c, index);
        statusPluginPanel.revalidate();
        statusPluginPanel.repaint();
    }

    /** Shows the message in the status bar for the given milliseconds; an important one stands out. */
    public void postInformation(String message, boolean important, int millis) {
        Runnable show = () -> {
            informationLabel.setText(message);
            informationLabel.setForeground(important ? Color.BLUE.darker() : Color.BLACK);
            clearInformation.setInitialDelay(millis);
            clearInformation.restart();
        };
        if (SwingUtilities.isEventDispatchThread()) {
            show.run();
        } else {
            SwingUtilities.invokeLater(show);
        }
    }

    /** Shows a small message window at x, y (relative to this window) for some seconds; a click closes it. */
    public void postMessageFrame(String title, String message, int x, int y, int width, int height) {
        if (!isShowing()) {
            return;
        }
        JWindow window = new JWindow(this);
        JTextArea text = new JTextArea(message);
        text.setEditable(false);
        text.setLineWrap(true);
        text.setWrapStyleWord(true);
        JPanel panel = new JPanel(new BorderLayout());
        panel.setBorder(BorderFactory.createTitledBorder(title));
        panel.add(new JScrollPane(text), BorderLayout.CENTER);
        window.getContentPane().add(panel);
        window.setSize(width, height);
        Point p = getLocationOnScreen();
        window.setLocation(p.x + x, p.y + y);
        MouseAdapter close = new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                window.dispose();
            }
        };
        text.addMouseListener(close);
        Timer timer = new Timer(10000, e -> window.dispose());
        timer.setRepeats(false);
        timer.start();
        window.setVisible(true);
    }

    /** When the component gets the focus, the editor's objects become the current objects. */
    public void registerCurrentObjectsContainer(JComponent component, Editor editor) {
        CurrentObjectsContainer container = () -> editor.getEditingObjects(false);
        component.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                manager.getWorkspaceManager().setCurrentObjectsContainer(container);
                manager.getEditorManager().setCurrentEditor(editor);
            }
        });
    }

    private final class ProcessListUpdater implements ProcessListener {
        private void refresh() {
            SwingUtilities.invokeLater(() -> {
                List<ClcProcess> processes = manager.getProcessManager().getProcesses();
                processes.sort(Comparator.naturalOrder());
                processModel.clear();
                for (ClcProcess p : processes) {
                    processModel.addElement(p);
                }
            });
        }

        @Override
        public void tick() {
            SwingUtilities.invokeLater(processList::repaint);
        }

        @Override
        public void currentProcessStateChanged(ClcProcess process) {
            SwingUtilities.invokeLater(processList::repaint);
        }

        @Override
        public void processAdded(ClcProcess process) {
            refresh();
        }

        @Override
        public void processRemoved(ClcProcess process) {
            refresh();
        }

        @Override
        public void processSubstituted(ClcProcess oldProcess, ClcProcess newProcess) {
            refresh();
        }
    }

    private static final class ProcessRenderer extends DefaultListCellRenderer {
        private static final long serialVersionUID = 1L;

        @Override
        public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean selected, boolean focus) {
            ClcProcess p = (ClcProcess) value;
            String text = p.getDescription() + "   " + p.getStatusDescription() + (p.isDone() ? "" : "   " + p.getProgress() + "%");
            JLabel label = (JLabel) super.getListCellRendererComponent(list, text, index, selected, focus);
            label.setIcon(p.getIcon());
            label.setToolTipText(p.getDescToolTip());
            return label;
        }
    }

    /** Stop, suspend, resume or remove the process under the mouse. */
    private final class ProcessPopup extends MouseAdapter {
        @Override
        public void mousePressed(MouseEvent e) {
            maybeShow(e);
        }

        @Override
        public void mouseReleased(MouseEvent e) {
            maybeShow(e);
        }

        private void maybeShow(MouseEvent e) {
            int index = processList.locationToIndex(e.getPoint());
            if (!e.isPopupTrigger() || index < 0) {
                return;
            }
            processList.setSelectedIndex(index);
            ClcProcess p = processModel.get(index);
            JPopupMenu popup = new JPopupMenu();
            popup.add("Stop").addActionListener(a -> p.doStop());
            popup.add("Suspend").addActionListener(a -> p.doSuspend());
            popup.add("Resume").addActionListener(a -> p.doResume());
            popup.add("Remove").addActionListener(a -> manager.getProcessManager().removeProcess(p));
            popup.getComponent(0).setEnabled(p.isStoppable());
            popup.getComponent(1).setEnabled(p.isSuspendable() && !p.isSuspended());
            popup.getComponent(2).setEnabled(p.isSuspended());
            popup.getComponent(3).setEnabled(p.isDone());
            popup.show(processList, e.getX(), e.getY());
        }
    }
}
