/*
 * Menu action that opens a modal dialog for editing per-group read and write permissions on one
 * selected folder of a location that supports permissions. appliesTo decides availability from the
 * navigator selection, the current persistence model, an admin check and a set of user-home model
 * IDs that the login and logout listeners keep current. execute builds an editable table from the
 * folder's stored permissions plus every known group and takes a snapshot of it. On OK, a busy
 * window writes only the rows that differ from the snapshot. When "Apply to all subfolders" is
 * checked, the checked groups are then pushed down to every descendant folder.
 */
package com.zalvevio.client.server.actions;

import com.zalvevio.api.base.logging.ClcLogger;
import com.zalvevio.api.base.persistence.PersistenceException;
import com.zalvevio.api.base.persistence.accesscontrol.Authenticator;
import com.zalvevio.api.base.persistence.accesscontrol.PermissionContainer;
import com.zalvevio.api.base.persistence.accesscontrol.PersistencePermissions;
import com.zalvevio.api.base.persistence.accesscontrol.Session;
import com.zalvevio.api.base.persistence.model.PersistenceContainer;
import com.zalvevio.api.base.persistence.model.PersistenceModel;
import com.zalvevio.api.base.persistence.model.PersistenceStructure;
import com.zalvevio.api.base.persistence.model.RecycleBin;
import com.zalvevio.api.base.util.Null;
import com.zalvevio.api.clc.commands.direct.model.maintenance.ServerMaintenanceApiDirect;
import com.zalvevio.api.free.actions.framework.ClcAction;
import com.zalvevio.api.free.datatypes.ClcObject;
import com.zalvevio.api.free.datatypes.project.FolderObject;
import com.zalvevio.api.free.editors.framework.RepaintableTableModel;
import com.zalvevio.api.free.framework.currentobject.CurrentObjectsContainer;
import com.zalvevio.api.free.framework.navigation.Navigator;
import com.zalvevio.api.free.framework.navigation.PersistenceNavigator;
import com.zalvevio.api.free.gui.components.ClcTable;
import com.zalvevio.api.free.gui.dialog.BusyWindow;
import com.zalvevio.api.free.gui.dialog.ClcDialog;
import com.zalvevio.api.free.gui.dialog.ClcMessages;
import com.zalvevio.api.free.gui.focus.ClcFocusPanel;
import com.zalvevio.api.free.gui.icon.ClcIcon;
import com.zalvevio.api.free.gui.icon.DefaultClcIcon;
import com.zalvevio.api.free.util.bugsubmission.BugSubmission;
import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.server.command.direct.DirectCommandFactory;
import com.zalvevio.api.server.facade.impl.ServerFacadeImpl;
import com.zalvevio.api.server.facade.model.SecurityWarnings;
import com.zalvevio.api.server.facade.model.login.LoginAdapter;
import com.zalvevio.api.server.facade.model.login.LoginListener;
import com.zalvevio.api.server.facade.model.login.LoginManager;
import com.zalvevio.api.server.facade.model.login.LogoutAdapter;
import com.zalvevio.api.server.facade.model.login.LogoutListener;
import com.zalvevio.client.thin.model.CLCClientSession;
import com.zalvevio.client.thin.model.admin.userhome.PersistenceModelUserHomeConfiguration;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.slf4j.Logger;

public class PermissionsAction extends ClcAction {

	private static final long serialVersionUID = 8465152230773328761L;
	public static final String PLUGIN_GROUP = "free";
	/**
	 * IDs of persistence models with user homes enabled. An admin login fills this set and a
	 * logout empties it, and appliesTo refuses permissions for these models.
	 */
	private Set<String> userHomePersistenceModelIDs;
	public static final Logger LOGGER = ClcLogger.getLogger(ClcLogger.Plugin, PermissionsAction.class);

	/**
	 * Reason shown as the tooltip when the action is unavailable. An empty value makes getToolTip
	 * fall back to the inherited tooltip.
	 */
	private String tooltip;


	/**
	 * The user-home ID set is created before the listeners are registered, so appliesTo can query
	 * it before any login has happened. The action itself stays enabled, and availability is left
	 * to appliesTo.
	 */
	public void init(WorkbenchManager manager) {
		super.init(manager);

		userHomePersistenceModelIDs = new HashSet<String>();
		tooltip = "";
		LoginManager loginManager = ServerFacadeImpl.getFacade().getLoginManager();
		loginManager.addListener(createLoginListener());
		loginManager.addListener(createLogoutListener());

		setEnabled(true);
	}

	@Override
	public boolean appliesTo(final Class<?>[] typeList) {
		// Start from the "not enabled" message. It stays in place for every early false return
		// until the user-home check has passed, where the tooltip is cleared.
		tooltip = "Permissions are not enabled for this location";
		if ((typeList != null) && (typeList.length == 1) && FolderObject.class.isAssignableFrom(typeList[0])) {
			// deny permissions action when the recycle bin is selected
			final CurrentObjectsContainer currentObjectsContainer = manager.getWorkspaceManager().getCurrentObjectsContainer();
			if (currentObjectsContainer instanceof PersistenceNavigator) {
				final PersistenceStructure[] selected = ((PersistenceNavigator) currentObjectsContainer).getCurrentStructures();
				// Exactly one structure must be selected, and a recycle bin selection is refused.
				if (selected == null || selected.length != 1 || selected[0] instanceof RecycleBin) {
					return false;
				}
  
				final PersistenceModel currentPersistenceModel = ((PersistenceNavigator) currentObjectsContainer).getCurrentPersistenceModel();

				if (currentPersistenceModel == null)
					return false;

				if (userHomePersistenceModelIDs.contains(currentPersistenceModel.getId())) {
					tooltip = "This location has permissions for user homes enabled";
					return false;
				}

				tooltip = "";

				// Only an administrator gets the action. checkAdminPermission signals refusal by
				// throwing PersistenceException, which becomes false, and with no authenticator
				// the method falls through to false. Passing the check still requires the model to
				// report permissions support.
				Authenticator auth = currentPersistenceModel.getAuthenticator();
				if (auth != null) {
					try {
						auth.checkAdminPermission();
						return currentPersistenceModel.permissionsSupport();
					} catch (PersistenceException e) {
						return false;
					}
				}
			}
		}
		return false;
	}

	public String getName() {
		return "Permissions";
	}

	public double getVersion() {
		return 1.0;
	}

	public String getClassKey() {
		return "Permissions";
	}

	public int getPreferredMenuLocation() {
		return 10;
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
		return new DefaultClcIcon("permissions/permissions");
	}

	@Override
	public boolean invokesDialog() {
		return true;
	}

	@Override
	public String getToolTip() {
		if(Null.isEmpty(tooltip))
			return super.getToolTip();
		return tooltip;
	}

	/**
	 * Uses only the first current object of the navigator; anything but a folder with a
	 * persistence container does nothing.
	 */
	protected void execute(ActionEvent e) {
		final Navigator navigator = manager.getWorkspaceManager().getCurrentWorkspace().getCurrentNavigator();
		final ClcObject curObj = navigator.getCurrentObjects()[0];

		if (curObj instanceof FolderObject) {
			final FolderObject fo = (FolderObject) curObj;
			final PersistenceContainer pc = fo.getPersistenceContainer();

			if (pc != null) {
				try {
					Authenticator auth = pc.getPersistenceModel().getAuthenticator();
					// Any failure from here on, including a failed admin check or the cast to
					// PermissionContainer, is caught below and shown as a generic end-user error
					// instead of opening the dialog.
					auth.checkAdminPermission();

					List<PersistencePermissions> permissions = ((PermissionContainer) pc).getPermissions();
					// motherTable shows and edits the live model built from the stored
					// permissions. originalTable wraps a detached copy of the starting values, so
					// confirmPressed can compare the two row by row to find what the user changed.
					RepaintableTableModel repaintableTableModel = getTableModel(permissions, pc.getPersistenceModel().getAuthenticator(), auth.getSession());
					final JTable initialTable = new JTable();
					final ClcTable motherTable = new ClcTable(repaintableTableModel);
					copyTable(repaintableTableModel, initialTable);
					final ClcTable originalTable = new ClcTable(initialTable.getModel());
					JPanel mainPanel = new JPanel(new BorderLayout());
					mainPanel.add(new JScrollPane(motherTable), BorderLayout.CENTER);

					final ClcFocusPanel southPanel = new ClcFocusPanel();
					final JCheckBox recurseBox = new JCheckBox("Apply to all subfolders");
					recurseBox.setToolTipText("This option should only be used when you wish to erase existing permission settings on subfolders.");
					// hasChildren is fixed to true, so the checkbox is always enabled.
					boolean hasChildren = true;
					recurseBox.setEnabled(hasChildren);
					southPanel.add(recurseBox, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.LINE_START, GridBagConstraints.NONE, new Insets(15, 5, 15, 5), 0, 0));
					mainPanel.add(southPanel, BorderLayout.SOUTH);

					ClcDialog dialog = new ClcDialog(manager.getCurrentMainFrame(), "OK", "Cancel", null) {
						private static final long serialVersionUID = -2732570483284053786L;

						@Override
						protected void confirmPressed() {
							final boolean recurse = recurseBox.isSelected();
							if(recurse) {
								// When the recursive option is chosen the user must confirm. Any
								// answer other than 3 returns before super.confirmPressed and
								// before any permission is written.
								final int ans = ClcMessages.showConfirm(this, "Applying to all subfolders overwrites all your current privilege settings from this point. Are you sure you want to do this?", "Confirm", 0);
								if(ans != 3)
									return;
							}
							super.confirmPressed();
							// Each row is tried on its own: a PersistenceException only replaces e
							// and the loop goes on, so after the loop only the last error is
							// reported.
							BusyWindow.showBusyMessage("Updating permissions", manager.getCurrentMainFrame(), new Runnable() { 
								public void run() {
									PersistenceException e = null;
									for (int i = 0; i < motherTable.getRowCount(); i++) {
										try {
											String group = (String) motherTable.getValueAt(i, 0);
											String igroup = (String) originalTable.getValueAt(i, 0);
											
											// Rows line up by index because the snapshot was
											// copied in the same order; the name check makes sure
											// row i still refers to the same group in both tables.
											if (group.equals(igroup)) {
												boolean canRead =  ((Boolean) motherTable.getValueAt(i, 1)).booleanValue();
												boolean canWrite =  ((Boolean) motherTable.getValueAt(i, 2)).booleanValue();
												boolean icanRead = ((Boolean) originalTable.getValueAt(i, 1)).booleanValue();
												boolean icanWrite = ((Boolean) originalTable.getValueAt(i, 2)).booleanValue();
												// Only a changed row is written. For example, a
												// group going from read true and write false to true
												// and true triggers one setPermission call, while an
												// untouched row triggers none.
												if (icanRead != canRead || icanWrite != canWrite) {
													((PermissionContainer)pc).setPermission(group, canRead, canWrite, false);
												}
											}
										} catch (PersistenceException pex) {
											e = pex;
										}
									}
									// Runs after the direct rows. Every descendant folder then
									// gives read to the groups ticked in column 1 and write to the
									// groups ticked in column 2, and every other group loses them.
									if(recurse) {
										try {
											setPermissionsRecursively(pc, getCheckedGroupIdsFromTable(motherTable, 1), getCheckedGroupIdsFromTable(motherTable, 2));
										} catch (PersistenceException pex) {
											e = pex;
										}
									}
	
									if (e != null)
										ClcMessages.showError(manager.getCurrentMainFrame(),
															  "Error", e.getMessage(), e, BugSubmission.CLC_URL);
								}
							});
						}
					};
					dialog.setComponent(mainPanel);
					dialog.setTitle("Permissions");
					dialog.setModal(true);
					dialog.setSize(440, 280);
					dialog.setLocationRelativeTo(manager.getCurrentMainFrame());
					dialog.setVisible(true);
				} catch (Exception e1) {
					ClcMessages.showEndUserError(manager.getCurrentMainFrame(),
							"Error", "The Workbench encountered an error.", e1, 
							BugSubmission.CLC_URL);
				}
				return;
			}
		}
	}

	/**
	 * Copies every cell of the model into a new DefaultTableModel, giving a snapshot that later
	 * edits to the live model don't change. Starting with the row count and zero columns lets each
	 * addColumn create a column of empty cells for all rows, which the inner loop then fills.
	 */
	private void copyTable(RepaintableTableModel repaintableTableModel, JTable initialTable) {
		final DefaultTableModel copy = new DefaultTableModel(repaintableTableModel.getRowCount(), 0); 
		for(int column = 0; column < repaintableTableModel.getColumnCount(); column++)
       	{
			copy.addColumn(repaintableTableModel.getColumnName(column));
       	    for(int row = 0; row < repaintableTableModel.getRowCount(); row++)
       	    {
       	        copy.setValueAt(repaintableTableModel.getValueAt(row, column), row, column);
       	    }
       	}
		initialTable.setModel(copy);
	}

	/**
	 * Builds the three-column model. Rows first come from the stored permissions, sorted by
	 * LexicalGroupComparator, which reorders the caller's list in place. Then every remaining
	 * group from the authenticator follows, sorted case-insensitively, with both flags false.
	 * Example: stored "b" and "a" plus known groups "C", "a", "b" give rows a, b, C.
	 */
	private RepaintableTableModel getTableModel(List<PersistencePermissions> permissions, Authenticator auth, Session session) throws Authenticator.UserGroupException {
		Collections.sort(permissions, PersistencePermissions.LexicalGroupComparator);
		// initialize tabular data from 'permissions'.
		List<String> groups = new ArrayList<>();
		List<Boolean> reads = new ArrayList<>();
		List<Boolean> writes = new ArrayList<>();

		for (Iterator<PersistencePermissions> iter = permissions.iterator(); iter.hasNext();) {
			PersistencePermissions element = iter.next();
			groups.add(element.getGroupId());
			reads.add(element.canRead());
			writes.add(element.canWrite());
		}
		// add groups not yet registered in this persistence container.
		List<String> allGroups = auth.getAllGroups(session);
		Collections.sort(allGroups, String.CASE_INSENSITIVE_ORDER);
		for (Iterator<String> iter = allGroups.iterator(); iter.hasNext();) {
			String group = iter.next();
			// The contains check is exact and case-sensitive, so a group already listed from the
			// stored permissions gets no second row.
			if (!groups.contains(group)) {
				groups.add(group);
				reads.add(Boolean.FALSE);
				writes.add(Boolean.FALSE);
			}
		}

		// The anonymous model reads and writes the local lists directly, so checkbox edits go
		// straight into reads and writes. The group column is read-only, and setValueAt ignores
		// it.
		RepaintableTableModel repaintableTableModel = new RepaintableTableModel() {

			private static final long serialVersionUID = -6824130967902240886L;
			private final String columnNames[] = new String[] {"Group", "Read permission", "Write permission"};

			public int getColumnCount() {
				return 3;
			}

			public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
				switch (columnIndex) {
				case 1:
					reads.set(rowIndex, (Boolean)aValue);
					break;
				case 2:
					writes.set(rowIndex, (Boolean)aValue);
					break;
				}
			}

			public boolean isCellEditable(int rowIndex, int columnIndex) {
				return (columnIndex == 1 || columnIndex == 2);
			}

			public String getColumnName(int column) {
				return this.columnNames[column];
			}

			public Class<?> getColumnClass(int columnIndex) {
				switch (columnIndex) {
				case 0:
					return String.class;
				case 1:
					return Boolean.class;
				case 2:
					return Boolean.class;
				default:
					return null;
				}
			}

			public int getRowCount() {
				return groups.size();
			}

			public Object getValueAt(int rowIndex, int columnIndex) {
				switch (columnIndex) {
				case 0:
					return groups.get(rowIndex);
				case 1:
					return reads.get(rowIndex);
				case 2:
					return writes.get(rowIndex);
				default:
					return null;
				}
			}
		};
		return repaintableTableModel;
	}

	/**
	 * Collects the column-0 group name of every row whose Boolean in the given column (1 for read,
	 * 2 for write) is true.
	 */
	private HashSet<String> getCheckedGroupIdsFromTable(ClcTable permissionTable, int index) {
		HashSet<String> hset = new HashSet<>();
		for (int i = 0; i < permissionTable.getRowCount(); i++) {
			if ((Boolean)permissionTable.getValueAt(i, index)) {
				hset.add((String)permissionTable.getValueAt(i, 0));
			}
		}
		return hset;
	}

	/**
	 * Same idea for stored permissions: index 1 collects readable groups, index 2 writable groups,
	 * and any other index yields an empty set.
	 */
	private HashSet<String> getCheckedGroupIdsFromPersistence(List<PersistencePermissions> permissionList, int index) {
		HashSet<String> hset = new HashSet<>();
		for(PersistencePermissions permission : permissionList) {
			if (index == 1 && permission.canRead())
				hset.add(permission.getGroupId());
			else if(index == 2 && permission.canWrite())
				hset.add(permission.getGroupId());				
		}
		return hset;
	}
	
    /**
     * Returns the symmetric difference, the names found in exactly one of the two sets. Neither
     * argument is modified because union and intersection are fresh sets. Example: {a, b} and {b,
     * c} give {a, c}.
     */
    private HashSet<String> calculateMutuallyDisjointSet(final HashSet<String> first, final HashSet<String> second) {
    	HashSet<String> union = new HashSet<String>(); union.addAll(first); union.addAll(second);
    	HashSet<String> intersection = new HashSet<String>(); intersection.addAll(first); intersection.retainAll(second);
    	HashSet<String> difference = union; difference.removeAll(intersection);
    	return difference;
    }

	/**
	 * Applies the target read and write groups to every container below destinationFolder, depth
	 * first, with children before their parent. destinationFolder itself is not changed here,
	 * because the table loop already handled it. A failure in one folder doesn't stop the walk,
	 * and the last PersistenceException caught is rethrown at the end.
	 */
	private void setPermissionsRecursively(PersistenceContainer destinationFolder,
										   HashSet<String> canReadGroupIds,
										   HashSet<String> canWriteGroupIds) throws PersistenceException {
		PersistenceException savedException = null;
		for(Iterator<PersistenceStructure> it = destinationFolder.list(); it.hasNext();) {
			PersistenceStructure ps = it.next();
			if(ps instanceof PersistenceContainer) {
				try {
					setPermissionsRecursively((PersistenceContainer)ps, canReadGroupIds, canWriteGroupIds);
				} catch (PersistenceException e) {
					savedException = e;
				}
				try {
					List<PersistencePermissions> currentPermissions = ((PermissionContainer)ps).getPermissions();
					HashSet<String> storedCanReadObjectIds = getCheckedGroupIdsFromPersistence(currentPermissions, 1);
					HashSet<String> storedCanWriteObjectIds = getCheckedGroupIdsFromPersistence(currentPermissions, 2);
					// Only groups whose stored flag disagrees with the target are touched.
					// Example: stored read {A}, target read {B}, and no write on either side give
					// changed {A, B}; A is set to no read and B to read, both without write.
					final HashSet<String> changedReadPermissions = calculateMutuallyDisjointSet(storedCanReadObjectIds, canReadGroupIds);
					final HashSet<String> changedWritePermissions = calculateMutuallyDisjointSet(storedCanWriteObjectIds, canWriteGroupIds);
					// changedPermissions is the same fresh set as changedReadPermissions, so
					// adding the write changes to it leaves the input sets untouched.
					HashSet<String> changedPermissions = changedReadPermissions; changedPermissions.addAll(changedWritePermissions);
					for(String groupId : changedPermissions) {
						((PermissionContainer)ps).setPermission(groupId, canReadGroupIds.contains(groupId), canWriteGroupIds.contains(groupId), false);
					}
				} catch (PersistenceException e) {
					savedException = e;
				}
			}
		}
		if(savedException != null)
			throw savedException;
	}

	/**
	 * Clearing on logout means a later non-admin login, which reads no configuration, keeps no IDs
	 * from the earlier session.
	 */
	private LogoutListener createLogoutListener() {
		return new LogoutAdapter() {

			public void logoutSucceeded() {
				userHomePersistenceModelIDs.clear();
			}

		};
	}
	
	private LoginListener createLoginListener() {
		return new LoginAdapter() {

			@Override
			public void loginSucceeded(CLCClientSession clientSession, SecurityWarnings warnings) {
				// Only admin sessions read the server user-home configuration. The set is replaced
				// by the IDs of models with user homes enabled, and on failure the error is logged
				// and the previous set stays.
				if(clientSession.isAdmin()) {
					final ServerMaintenanceApiDirect smad = (ServerMaintenanceApiDirect) DirectCommandFactory.createServerProxy(ServerMaintenanceApiDirect.class);
					try {
						final PersistenceModelUserHomeConfiguration userHomes = smad.readPersistenceModelsUserHomeConfiguration();
						userHomePersistenceModelIDs = userHomes.getUserHomeConfigurations().stream().filter(u -> u.isUserHomeEnabled()).map(u -> u.getFilePersistenceModelId()).collect(Collectors.toSet());
					} catch (Exception e) {
						LOGGER.error("Unable to read server user home configuration", e);
					}
				}
			}

		};
	}

	@Override
    public void setEnabled(boolean enabled) {
    	super.setEnabled(enabled);
    }

}
