/*
 * Opens a non-modal dialog for administering server users and groups through an Authenticator from
 * ServerPersistenceFactory, after checking for admin permission. The dialog has three tabs: Users
 * (add, delete, change password), Membership (move users into and out of a group) and Groups (add,
 * delete). Changes made in the Users tab reload both users tables directly. The Membership and
 * Groups tabs refresh only through UsersGroupsChangedListener callbacks registered on the
 * authenticator. The fields usersTable and groupCombo are set by createRelationsPanel, and the
 * Users tab's actions and addUserToGroup read them, so that panel must be built before any of
 * those actions runs.
 */
package com.zalvevio.client.server.actions;

import com.zalvevio.api.base.icon.IconLoader;
import com.zalvevio.api.base.logging.ClcLogger;
import com.zalvevio.api.base.persistence.PersistenceException;
import com.zalvevio.api.base.persistence.accesscontrol.AuthenticationFailureException;
import com.zalvevio.api.base.persistence.accesscontrol.Authenticator;
import com.zalvevio.api.base.persistence.accesscontrol.Authenticator.UserGroupException;
import com.zalvevio.api.base.persistence.accesscontrol.Session;
import com.zalvevio.api.base.persistence.accesscontrol.UsersGroupsChangedListener;
import com.zalvevio.api.free.actions.framework.ActionGroup;
import com.zalvevio.api.free.actions.framework.ClcAction;
import com.zalvevio.api.free.actions.framework.DefaultClcAction;
import com.zalvevio.api.free.editors.framework.OneColumnTableModel;
import com.zalvevio.api.free.framework.help.HelpFetcher;
import com.zalvevio.api.free.gui.StandardLayout;
import com.zalvevio.api.free.gui.components.ClcTable;
import com.zalvevio.api.free.gui.dialog.ClcDialog;
import com.zalvevio.api.free.gui.dialog.ClcMessages;
import com.zalvevio.api.free.gui.focus.ClcFocusPanel;
import com.zalvevio.api.free.gui.icon.ClcIcon;
import com.zalvevio.api.free.gui.icon.ClcIconSize;
import com.zalvevio.api.free.gui.icon.ClcIconType;
import com.zalvevio.api.free.gui.icon.DefaultClcIcon;
import com.zalvevio.api.free.util.bugsubmission.BugSubmission;
import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.server.persistence.ServerPersistenceFactory;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.help.HelpBroker;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;

import org.slf4j.Logger;

/**
 * Workbench action that puts itself in the "server_actions" menu group and, when run, builds the
 * management dialog. Each run creates a fresh authenticator and fresh panels, and overwrites the
 * shared fields below.
 */
public class ServerUsersAndGroupsAction extends ClcAction
{
	private static final Logger LOGGER = ClcLogger.getLogger(ClcLogger.Plugin, ServerUsersAndGroupsAction.class);
	private static final long serialVersionUID = 2796917377008215318L;
	public static final String PLUGIN_GROUP = "free";
	public static final String CLASS_KEY = "server_users_groups";
	/**
	 * Users reported by the authenticator. execute sorts it case-insensitively, but the tables are
	 * built from separate getUsers calls, so their order does not depend on this list.
	 */
	private List<String> users;
	/**
	 * Users table of the Membership tab, assigned in createRelationsPanel and reloaded by
	 * updateRelationsPanel when a user is added or removed in the Users tab.
	 */
	private ClcTable usersTable;
	/**
	 * Group selector of the Membership tab, assigned in createRelationsPanel. Its selected item
	 * names the group that the arrow buttons and the double-click act on.
	 */
	private JComboBox<String> groupCombo;
	
	@Override
	public void init(WorkbenchManager manager) {
		super.init(manager);
		// Registers this action under the "server_actions" group. The action starts disabled, and
		// nothing in this class enables it.
		ActionGroup g = manager.getActionManager().findActionGroup("server_actions");
		g.addAction(this);
		setEnabled(false);
	}

	@Override
	public boolean isEnabled() {
		return super.isEnabled();
	}

	/**
	 * Ignores the type list, so applicability follows only the enabled state.
	 */
	public boolean appliesTo(Class<?>[] typeList) {
		return isEnabled();
	}



	public String getName() {
		return "Manage Server Users and Groups";
	}



	public double getVersion() {
		return 1;
	}


	public boolean invokesDialog() {
		return true;
	}

	public String getClassKey() {
		return CLASS_KEY;
	}

	public int getPreferredMenuLocation() {
		return 60;
	}

	
	public boolean isInToolBar() {
		return false;
	}

	public boolean isInMenu() {
		return true;
	}

	public JComponent getToolbarComponent() {
		return null;
	}

	public ClcIcon createIcon() {
		return new DefaultClcIcon("groupadmin/user_group");
	}

	@Override
	public void setEnabled(boolean newValue) {
		super.setEnabled(newValue);
	}


	
	/**
	 * Shows a modal form for a new user name and password, and calls auth.addUser when the two
	 * passwords match. The call blocks until the dialog closes, so callers can reload their tables
	 * right afterwards.
	 */
	private static void createNewUser(Dialog owner, final Authenticator auth, final Session s)
	{
		JLabel userLabel = new JLabel("User name:");
		final JTextField userField = new JTextField();
		userField.setColumns(20);
		JLabel passLabel = new JLabel("Password:");
		final JPasswordField passField = new JPasswordField();
		passField.setColumns(20);
		JLabel retypeLabel = new JLabel("Retype password:");
		final JPasswordField retypePassField = new JPasswordField();
		retypePassField.setColumns(20);
		// Anonymous subclass so that confirming checks the passwords before the dialog's own
		// confirm handling runs.
		ClcDialog newUserDialog = new ClcDialog(owner,"Create","Cancel",null)
		{
			private static final long serialVersionUID = -1432925794159726725L;

			protected void confirmPressed()
			{
				String user = userField.getText();
				String pass1 = new String(passField.getPassword());
				String pass2 = new String(retypePassField.getPassword());
				// On a mismatch, only an error is shown and super.confirmPressed is skipped. For
				// example, "abc" against "abd" gives the error and does not try to create a user.
				if (!pass1.equals(pass2))
				{
					ClcMessages.showError(this,"Password mismatch","Your given passwords to not match, please try again");					
				}
				else
				{
					try
					{
						// The user name goes through unchecked, so an empty field is passed to
						// addUser as the empty string.
						auth.addUser(user,pass1,s);
					}
					catch (AuthenticationFailureException e)
					{
						ClcMessages.showError(this,"User Error","Could not create user",e,BugSubmission.CLC_URL);
					}
					// Reached both after a successful addUser and after a failure that has already
					// been reported in the catch block.
					super.confirmPressed();					
				}
			}

			protected void cancelPressed() {
				super.cancelPressed();
			}
		};
		newUserDialog.setIcon(IconLoader.loadIcon("useradmin/add_user_32_n_p.png"));
		newUserDialog.setTitle("Create User");
        StandardLayout sl = new StandardLayout();
        sl.addComps(userLabel, userField, 2);
        sl.addComps(passLabel, passField, 2);
        sl.addComps(retypeLabel, retypePassField, 2);
        newUserDialog.setComponent(sl);
        newUserDialog.pack();
        newUserDialog.setLocationRelativeTo(owner);
        // Because the dialog is modal, setVisible(true) blocks until it is closed.
        newUserDialog.setModal(true);
        newUserDialog.setVisible(true);
	}

	/**
	 * Button driven by a ClcAction, so that its enabled state, name and icon follow the action.
	 */
	private static class ICBut extends JButton
	{
		private static final long serialVersionUID = -8605184033652819544L;

		public ICBut(ClcAction action)
		{
			super(action);
			// Uses the 16-pixel DISABLED variant of the action's icon while the button is
			// disabled.
			setDisabledIcon(action.getApplicationIcon().deriveIconVariant(ClcIconSize.size16, ClcIconType.DISABLED));
		}
	}
	/**
	 * Modal form that sets a new password for userName once the two entries match. It works like
	 * createNewUser: a mismatch skips super.confirmPressed, and any AuthenticationFailureException
	 * is shown before the confirm handling runs.
	 */
	private static void changePassword(Dialog owner,String userName, final Authenticator auth, final Session s)
	{
		JLabel passLabel = new JLabel("New Password:");
		final JPasswordField passField = new JPasswordField();
		passField.setColumns(20);
		JLabel retypeLabel = new JLabel("Retype password:");
		final JPasswordField retypePassField = new JPasswordField();
		retypePassField.setColumns(20);
		ClcDialog passDialog = new ClcDialog(owner,"Change Password","Cancel",null)
		{
			private static final long serialVersionUID = -712035800100973609L;

			protected void confirmPressed()
			{
				String pass1 = new String(passField.getPassword());
				String pass2 = new String(retypePassField.getPassword());
				if (!pass1.equals(pass2))
				{
					ClcMessages.showError(this,"Password mismatch","Your given passwords to not match, please try again");					
				}
				else
				{
					try
					{
						// The session is the one passed in by the caller, which the Users tab
						// takes from ugm.getSession().
						auth.setPassword(userName,pass1,s);
					}
					catch (AuthenticationFailureException e)
					{
						ClcMessages.showError(this,"User Error","Could not create user",e,BugSubmission.CLC_URL);
					}
					super.confirmPressed();
				}
			}

			protected void cancelPressed() {
				super.cancelPressed();
			}
		};
		passDialog.setIcon(IconLoader.loadIcon("useradmin/pass_32_n_p.png"));
		passDialog.setTitle("Change Password");
        StandardLayout sl = new StandardLayout();
        sl.addComps(passLabel, passField, 2);
        sl.addComps(retypeLabel, retypePassField, 2);
		passDialog.setComponent(sl);
		passDialog.pack();
		passDialog.setLocationRelativeTo(owner);
		passDialog.setModal(true);
		passDialog.setVisible(true);
	}
	/**
	 * Replaces the table's model with a fresh list of all users, which also clears any row
	 * selection.
	 */
	private static void updateUserTab(Authenticator auth,Session s, ClcTable uTable)
	{
		uTable.setModel(getUsersTable(auth,s));
	}
	/**
	 * Builds the Users tab: a single-selection table of all users with Add, Delete and Change
	 * Password buttons along the bottom. Delete and Change Password start disabled and are enabled
	 * only while a row is selected.
	 */
	private JPanel createUserPanel(final Authenticator ugm, final Dialog owner)
	{
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		JPanel butPanel = new JPanel();
		butPanel.setLayout(new GridBagLayout());
		// The uTable here is local to this tab and separate from the usersTable field used by the
		// Membership tab.
		final ClcTable uTable = new ClcTable(getUsersTable(ugm,ugm.getSession()));
		DefaultClcAction addaction = new DefaultClcAction()
		{
			private static final long serialVersionUID = -2825139780152895981L;

			public String getName()
			{
				return "Add";
			}

			protected void execute(ActionEvent e)
			{
				// createNewUser is modal, so both reloads below run after the dialog closes,
				// whether or not a user was created.
				createNewUser(owner,ugm,ugm.getSession());
				updateUserTab(ugm,ugm.getSession(),uTable);
				// Also refreshes the Membership tab's usersTable, which createRelationsPanel must
				// already have set.
				updateRelationsPanel(ugm);							
			}
			public String getClassKey()
			{
				return "jkhkj";
			}
			public String getToolTip()
			{
				return "Add a new user";
			}
			public ClcIcon createIcon()
			{
				return new DefaultClcIcon("buttons/blue_plus");
			}
		};
		// Actions must be initialised with the workbench manager before a button is built from
		// them.
		addaction.init(manager);
		DefaultClcAction removeaction = new DefaultClcAction()
		{
			private static final long serialVersionUID = 6687713491829271866L;

			public String getName()
			{
				return "Delete";
			}

			public String getToolTip()
			{
				return "Delete user";
			}

			// Starts disabled. The selection listener below is what enables it.
			public void init(WorkbenchManager manager) {
				super.init(manager);
				super.setEnabled(false);
			}

			protected void execute(ActionEvent e)
			{
				String s = null;
				// getSelectedRow returns -1 when nothing is selected, which leaves s null and
				// makes the click a no-op.
				int row = uTable.getSelectedRow();
				if (row >= 0)
					s = (String) uTable.getValueAt(row, 0);
				if (s != null)
				{
					try
					{
						// Both tables are reloaded only when removal succeeds. On failure the
						// error is shown and the lists stay as they were.
						ugm.removeUser(s,ugm.getSession());
						updateUserTab(ugm,ugm.getSession(),uTable);
						updateRelationsPanel(ugm);							
					}
					catch (AuthenticationFailureException ex)
					{
						ClcMessages.showError(owner,"User Error","Could not remove user",ex,BugSubmission.CLC_URL);
					}
				}
			}
			public String getClassKey()
			{
				return "jkhkj";
			}
			public ClcIcon createIcon()
			{
				return new DefaultClcIcon("buttons/blue_minus");
			}
		};
		removeaction.init(manager);
		final DefaultClcAction passaction = new DefaultClcAction()
		{
			private static final long serialVersionUID = 4173612672334675590L;

			public String getName()
			{
				return "Change Password";
			}
			public String getToolTip()
			{
				return "Change Password";
			}

			// Starts disabled, just like Delete, until a row is selected.
			public void init(WorkbenchManager manager) {
				super.init(manager);
				super.setEnabled(false);
			}

			protected void execute(ActionEvent e)
			{
				String s = null;
				int row = uTable.getSelectedRow();
				if (row >= 0)
					s = (String) uTable.getValueAt(row, 0);
				if (s != null)
				{
					changePassword(owner,s,ugm,ugm.getSession());
					// Password changes do not alter the user list, so the Membership tab is not
					// refreshed here.
					updateUserTab(ugm,ugm.getSession(),uTable);
				}
			}
			public ClcIcon createIcon()
			{
				return new DefaultClcIcon("useradmin/pass");
			}
			public String getClassKey()
			{
				return "jkhkj";
			}
		};
		passaction.init(manager);
		JButton addBut = new ICBut(addaction);
		butPanel.add(addBut, new GridBagConstraints(0,0,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(2,2,2,2),0,0));
		JButton removeBut = new ICBut(removeaction);
		butPanel.add(removeBut, new GridBagConstraints(1,0,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(2,2,2,2),0,0));
		JButton passBut = new ICBut(passaction);
		butPanel.add(passBut, new GridBagConstraints(2,0,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(2,2,2,2),0,0));
		panel.add(butPanel, BorderLayout.SOUTH);
		// Sets the same kind of model the constructor already received, with a newly fetched user
		// list.
		updateUserTab(ugm,ugm.getSession(),uTable);
		uTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Keeps Delete and Change Password in step with the selection. Reloading the model clears
		// the selection, which disables them again.
		uTable.getSelectionModel().addListSelectionListener(new ListSelectionListener()
		{

			public void valueChanged(ListSelectionEvent e)
			{
				removeaction.setEnabled(uTable.getSelectedRow() >=0);
				passaction.setEnabled(uTable.getSelectedRow() >=0);				
			}
			
		});
		panel.add(new JScrollPane(uTable),BorderLayout.CENTER);
		return panel;
	}
	/**
	 * Creates the authenticator, checks for admin permission, loads the user list and opens the
	 * three-tab dialog. If a UserGroupException or PersistenceException occurs, the error is shown
	 * and the code falls through to a notice that the action needs a database location. A
	 * successful run returns before that notice.
	 */
	protected void execute(ActionEvent e) {
		Authenticator auth = ServerPersistenceFactory.createServerAuthenticator();
		try {
			// This check comes first, so a caller without admin permission never gets a dialog.
			auth.checkAdminPermission();
			users = new ArrayList<String>(auth.getUsers(auth.getSession()));
			Collections.sort(users, String.CASE_INSENSITIVE_ORDER);
			ClcDialog dialog = new ClcDialog(manager.getCurrentMainFrame(), "OK", null, "Help");
			// Attaches JavaHelp to the dialog's Help button, opening the "CLC_Server_connection"
			// topic.
			HelpBroker helpBroker = HelpFetcher.fetchHelpBrooker("ZalveVioHelp");
			helpBroker.enableHelpOnButton(dialog.getHelpButton(), "CLC_Server_connection", helpBroker.getHelpSet());
			JTabbedPane tabbedPane = new JTabbedPane();
			// The Users panel is created before the Membership panel, but its actions use
			// usersTable only when clicked, which is after createRelationsPanel has assigned it.
			tabbedPane.addTab("Users", createUserPanel(auth, dialog));
			tabbedPane.addTab("Membership", createRelationsPanel(auth));
			tabbedPane.addTab("Groups", createGroupsPanel(auth));
			dialog.setComponent(tabbedPane);
			dialog.setTitle("Server User and Group Management");
			// Non-modal, so execute returns while the dialog stays open and the listeners keep it
			// up to date.
			dialog.setModal(false);
			dialog.setSize(640,480);
			dialog.setLocationRelativeTo(manager.getCurrentMainFrame());
			dialog.setVisible(true);
			return;
		} catch (UserGroupException uge) {
			ClcMessages.showError(manager.getCurrentMainFrame(), "Error", uge.getMessage());
		} catch (PersistenceException pe) {
			// Only persistence failures are logged. UserGroupException is shown to the user
			// without logging.
			LOGGER.error("execute(): ", pe);
			ClcMessages.showError(manager.getCurrentMainFrame(), "Error", pe.getMessage());
		}
		// error
		ClcMessages.showInformation(manager.getCurrentMainFrame(), "This action is only available for database locations.", "Wrong type");
	}


	/** Create a panel to add and delete groups. */
	private JComponent createGroupsPanel(final Authenticator ugm) throws UserGroupException {
		// Single-selection table of all groups. Neither action below reloads it directly:
		// groupsChanged replaces its model.
		final ClcTable motherTable = new ClcTable(getGroupsTable(ugm, ugm.getSession()));
		motherTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// The listener stays registered on ugm and ignores relation changes, since this tab lists
		// only group names.
		ugm.addListener(new UsersGroupsChangedListener() {
			public void groupsChanged() {
				try {
					motherTable.setModel(getGroupsTable(ugm, ugm.getSession()));
				} catch (UserGroupException e) {
					LOGGER.error("groupsChanged(): Setting mother table model: ", e);
					ClcMessages.showError(manager.getCurrentMainFrame(), "Error", e.getMessage());
				}
			}			
			public void relationsChanged() { }
		});
		JPanel mainPanel = new JPanel(new BorderLayout());
		mainPanel.add(new JScrollPane(motherTable), BorderLayout.CENTER);
		// Add action: asks for a group name in a modal dialog and passes it to ugm.addGroup
		// without validation.
		ClcAction addAction = new ClcAction() {
			private static final long serialVersionUID = 7675968427521115525L;
			public boolean appliesTo(Class<?>[] typeList) { return true; }
			public ClcIcon createIcon() {
				return new DefaultClcIcon("buttons/blue_plus");
			}
			protected void execute(ActionEvent e) {
				final JTextField nameField = new JTextField();
				nameField.setColumns(30);
				ClcDialog dialog = new ClcDialog(manager.getCurrentMainFrame(), "OK", "Cancel", null) {
					private static final long serialVersionUID = 3620794747904702791L;
					@Override
					protected void confirmPressed() {
						// The confirm handling runs before the group is added, so an error message
						// from addGroup appears after that handling.
						super.confirmPressed();
						String newName = nameField.getText();
						try { ugm.addGroup(newName, ugm.getSession()); }
						catch (UserGroupException e) {
							LOGGER.error("confirmPressed(): adding group: ", e);
							ClcMessages.showError(manager.getCurrentMainFrame(), "Error", e.getMessage());
						}
					}
				};
				StandardLayout standardLayout = new StandardLayout();
				standardLayout.addComps(new JLabel("Name"), nameField);
				dialog.setComponent(standardLayout);
				dialog.setTitle("Enter name");
				dialog.setModal(true);
				dialog.setSize(440, 280);
				dialog.setLocationRelativeTo(manager.getCurrentMainFrame());
				dialog.setVisible(true);
			}
			public String getName() { return "Add"; }
			public int getPreferredMenuLocation() { return 0; }
			public boolean isInMenu() { return false; }
			public boolean isInToolBar() { return false; }
			public double getVersion() {
				return 0;
			}
			public String getClassKey() {
				return null;
			}
		};
		// Delete action: removes the selected group. Any UserGroupException is thrown out of
		// execute rather than shown here.
		final ClcAction removeAction = new ClcAction() {
			private static final long serialVersionUID = -4193979343705899019L;
			@Override
			public void init(WorkbenchManager manager) {
				super.init(manager);
				// Sets the initial enabled state from the selection at init time. With a freshly
				// built table there is no selection yet, so the action starts disabled.
				super.setEnabled(motherTable.getSelectedRow() >= 0);
			}
			public boolean appliesTo(Class<?>[] typeList) { return true; }
			public ClcIcon createIcon() {
				return new DefaultClcIcon("buttons/blue_minus");
			}
			protected void execute(ActionEvent e) throws UserGroupException {
				int selectedRow = motherTable.getSelectedRow();
				// A row index below zero means nothing is selected, so nothing is removed.
				if (selectedRow < 0) return;
				String group = (String)motherTable.getValueAt(selectedRow, 0);
				ugm.removeGroup(group, ugm.getSession());
			}
			public String getName() { return "Delete"; }
			public int getPreferredMenuLocation() { return 0; }
			public boolean isInMenu() { return false; }
			public boolean isInToolBar() { return false; }
			public double getVersion() {
				return 0;
			}
			public String getClassKey() {
				return null;
			}
		};
		// Re-evaluates the enabled state of Delete on every selection change, including the reset
		// caused by a model replacement.
		motherTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				removeAction.setEnabled(motherTable.getSelectedRow() >= 0);
			}
		});
		ClcFocusPanel southPanel = new ClcFocusPanel();
		addAction.init(manager);
		removeAction.init(manager);
		JButton addButton = new ICBut(addAction);
		JButton removeButton = new ICBut(removeAction);
		// GridBagLayout gives empty columns zero width, so columns 1 and 3 simply place Add before
		// Delete with no real gap column between them.
		southPanel.add(addButton, new GridBagConstraints(1, 1, 1, 1, 0, 0, GridBagConstraints.LINE_START, GridBagConstraints.NONE, new Insets(15, 5, 15, 5), 0, 0));
		southPanel.add(removeButton, new GridBagConstraints(3, 1, 1, 1, 0, 0, GridBagConstraints.LINE_START, GridBagConstraints.NONE, new Insets(15, 5, 15, 5), 0, 0));
		mainPanel.add(southPanel, BorderLayout.SOUTH);
		return mainPanel;
	}
	/** Reload the user list and the model of the users table. */
	private void updateRelationsPanel(Authenticator auth)
	{
		// Reloads the users field. When the server reports no users it shows a notice and leaves
		// usersTable unchanged.
		users = new ArrayList<String>(auth.getUsers(auth.getSession()));
		if (users.isEmpty()) {
			ClcMessages.showInformation(manager.getCurrentMainFrame(), "No users found.", "No users");
			return;
		}
		// Builds the model from a second getUsers call, not from the list fetched just above.
		usersTable.setModel(getUsersTable(auth,auth.getSession()));
		
	}

	/** Create a panel to view and change which users belongs to which group. */
	private JComponent createRelationsPanel(final Authenticator ugm) throws UserGroupException {
		// Overriding setModel so that it fires an action event makes every model swap run the
		// action listeners, which reload the members table for the new selection.
		groupCombo = new JComboBox<String>() {
			private static final long serialVersionUID = 3003348549064337914L;
			@Override
			public void setModel(ComboBoxModel<String> aModel) {
				super.setModel(aModel);
				fireActionEvent();
			}
		};
		// Runs before the listener is attached, so the event fired here reaches nobody. That is
		// why the members table is built explicitly on the next line.
		setGroupComboBoxModel(ugm, groupCombo);
		// A DefaultComboBoxModel built from a non-empty array selects its first entry. With no
		// groups, the selected item is null.
		final ClcTable membersTable = new ClcTable(getMembersTable(ugm, (String)groupCombo.getSelectedItem(), ugm.getSession()));
		// Assigns the shared field used by updateRelationsPanel and addUserToGroup.
		usersTable = new ClcTable(getUsersTable(ugm, ugm.getSession()));
		membersTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		usersTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		groupCombo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				try { membersTable.setModel(getMembersTable(ugm, (String)groupCombo.getSelectedItem(), ugm.getSession())); }
				catch (UserGroupException uge) {
					LOGGER.error("actionPerformed(): setting member table model: ", uge);
					ClcMessages.showError(manager.getCurrentMainFrame(), "Error", uge.getMessage());
				}
			}
		});
		// Group changes rebuild the combo model, which through the setModel override also reloads
		// the members table. Relation changes reload only the members table.
		ugm.addListener(new UsersGroupsChangedListener() {
			public void groupsChanged() {
				try { setGroupComboBoxModel(ugm, groupCombo); }
				catch (UserGroupException e) {
					LOGGER.error("groupsChanged(): setting group combo box model: ", e);
					ClcMessages.showError(manager.getCurrentMainFrame(), "Error", e.getMessage());
				}
			}			
			public void relationsChanged() {
				try { membersTable.setModel(getMembersTable(ugm, (String)groupCombo.getSelectedItem(), ugm.getSession())); }
				catch (UserGroupException e) {
					LOGGER.error("relationsChanged(): setting member table model: ", e);
					ClcMessages.showError(manager.getCurrentMainFrame(), "Error", e.getMessage());
				}
			}
		});
		JPanel mainPanel = new JPanel(new BorderLayout());
		JPanel topPanel = new JPanel();
		topPanel.setLayout(new FlowLayout());
		topPanel.add(new JLabel("Selected Group:"));
		topPanel.add(groupCombo);
		JPanel midPanel = new JPanel(new GridBagLayout());
		ClcIcon leftArrowIcon = new DefaultClcIcon("buttons/blue_arrow_left");
		ClcIcon rightArrowIcon = new DefaultClcIcon("buttons/blue_arrow_right");
		JButton leftArrowButton = new JButton(leftArrowIcon);
		leftArrowButton.setToolTipText("Remove user from group");
		// Removes the selected member from the selected group. The members table updates only
		// through the relationsChanged callback.
		leftArrowButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				int selectedRow = membersTable.getSelectedRow();
				if (selectedRow < 0) return;
				String userId = (String)membersTable.getValueAt(selectedRow, 0);
				String groupId = (String)(groupCombo).getSelectedItem();
				try { ugm.removeUserFromGroup(userId, groupId, ugm.getSession()); }
				catch (UserGroupException uge) {
					LOGGER.error("actionPerformed(): removing user from group: ", uge);
					ClcMessages.showError(manager.getCurrentMainFrame(), "Error", uge.getMessage());
				}
			}			
		});
		JButton rightArrowButton = new JButton(rightArrowIcon);
		rightArrowButton.setToolTipText("Add user to group");
		// The right arrow and a double-click on the users table both call addUserToGroup.
		rightArrowButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				addUserToGroup(ugm,ugm.getSession());
			}			
		});
		usersTable.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				super.mouseClicked(e);
				// A click count of two or more counts as a double-click.
				if (e.getClickCount() >= 2) {
					addUserToGroup(ugm,ugm.getSession());
				}
			}	
		});

		// One constraints object is reused for the three cells of row 1. GridBagLayout copies
		// constraints on add, so mutating it afterwards does not affect cells already placed.
		GridBagConstraints midPanelGBC = new GridBagConstraints();
		midPanelGBC.gridx = 0;
		midPanelGBC.weightx = 0.5;
		midPanelGBC.weighty = 1;
		midPanelGBC.fill = GridBagConstraints.BOTH;
		midPanelGBC.gridy = 1;
		midPanelGBC.gridwidth = 1;
		JComponent leftPanel = new JScrollPane(usersTable);
		midPanel.add(leftPanel, midPanelGBC);
		
		JPanel arrowPanel = new JPanel();
		arrowPanel.setLayout(new BoxLayout(arrowPanel, BoxLayout.PAGE_AXIS));
		arrowPanel.add(rightArrowButton);
		arrowPanel.add(Box.createVerticalStrut(4));
		arrowPanel.add(leftArrowButton);
		// The arrow column gets weightx 0 and no fill, so the two table columns, at 0.5 each,
		// share all extra width equally.
		midPanelGBC.gridx = 1;
		midPanelGBC.gridy = 1;
		midPanelGBC.gridheight = 1;
		midPanelGBC.gridwidth = 1;
		midPanelGBC.fill = GridBagConstraints.NONE;
		midPanelGBC.weightx = 0;
		midPanelGBC.weighty = 1;
		midPanelGBC.anchor = GridBagConstraints.CENTER;
		midPanelGBC.insets = new Insets(2, 4, 2, 4);
		midPanel.add(arrowPanel, midPanelGBC);
		// Row 0 holds the 32-pixel action icon above the users table and the group selector above
		// the members table.
		midPanel.add(new JLabel(getApplicationIcon().deriveIconVariant(ClcIconSize.size32, ClcIconType.NORMAL)), new GridBagConstraints(0, 0, 1, 1, 1.5, 0,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2,2,2,2), 0,0));
		midPanel.add(topPanel, new GridBagConstraints(2, 0, 1, 1, 0, 0,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));

		// Puts the members table at x 2 with the same stretch as the users table at x 0.
		midPanelGBC.gridy = 1;
		midPanelGBC.gridx = 2;
		midPanelGBC.fill = GridBagConstraints.BOTH;
		midPanelGBC.anchor = GridBagConstraints.WEST;
		midPanelGBC.weightx = 0.5;
		midPanelGBC.weighty = 1;
		midPanelGBC.gridwidth = 1;
		JComponent rightPanel = new JScrollPane(membersTable);
		midPanel.add(rightPanel, midPanelGBC);
		
		mainPanel.add(midPanel, BorderLayout.CENTER);
		return mainPanel;
	}

	/** Add the selected user to the selected group.
	 */
	private void addUserToGroup(Authenticator auth,Session s) {
		// Works on the Membership tab's usersTable and groupCombo. With no row selected it returns
		// without calling the authenticator.
		int selectedRow = usersTable.getSelectedRow();
		if (selectedRow < 0) return;
		String userId = (String)usersTable.getValueAt(selectedRow, 0);
		String groupId = (String)(groupCombo).getSelectedItem();
		// The members table is not reloaded here. It changes only if the authenticator fires
		// relationsChanged.
		try { auth.addUserToGroup(userId, groupId,s); }
		catch (UserGroupException e1) {
			LOGGER.error("addUserToGroup(): ", e1);
			ClcMessages.showError(manager.getCurrentMainFrame(), "Error", e1.getMessage());
		}
	}

	/** Return a table model containing the list of users belonging to a given group.
	 */
	private static TableModel getMembersTable(Authenticator a, String groupId, Session s) throws UserGroupException {
		// The group id may be null when the combo box has no groups. It is passed through as it
		// is.
		return new OneColumnTableModel(a.getUsersInGroup(groupId,s), "Group Members");
	}
	private static TableModel getUsersTable(Authenticator a, Session s)
	{
		// Copies the users collection into a new ArrayList for the single-column "All Users"
		// model.
		return new OneColumnTableModel(new ArrayList<String>(a.getUsers(s)), "All Users");		
	}
	private static TableModel getGroupsTable(Authenticator a, Session s) throws UserGroupException
	{
		return new OneColumnTableModel(a.getAllGroups(s), "All Groups");		
	}


	/**
	 * Swapping in a new model runs the combo's setModel override, so any action listener already
	 * attached reloads the members for the first group.
	 */
	private static void setGroupComboBoxModel(Authenticator ugm, JComboBox<String> comboBox) throws UserGroupException
	{ comboBox.setModel( new DefaultComboBoxModel<String>(ugm.getAllGroups(ugm.getSession()).toArray(new String[0])) ); }
}
