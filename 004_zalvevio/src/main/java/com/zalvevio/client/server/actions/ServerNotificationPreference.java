/*
 * Builds a Swing preference page that lists the server's job notification channels, one row per
 * channel, each with a checkbox and editable parameters. Saved preferences enter a map keyed by
 * configured channel id through setPreferences. Each rebuild by updateServerPanel resets every
 * entry's status, reads the server's notification configuration, then marks, adds and merges
 * entries in updateChannelStatus before drawing the rows. The Delete, "+" and "-" buttons change
 * the map or a parameter list and then rebuild the whole panel, while getPreferences and
 * getSelectedChannels read the map back.
 */
package com.zalvevio.client.server.actions;

import com.zalvevio.api.free.framework.preferences.PreferenceConstants;
import com.zalvevio.api.free.framework.preferences.PreferenceGroup;
import com.zalvevio.api.free.framework.preferences.PreferencePlugin;
import com.zalvevio.api.server.facade.impl.ServerFacadeImpl;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfigurationModule;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.notification.NotificationChannelConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.notification.NotificationConfiguration;
import com.zalvevio.client.thin.model.exceptions.ServiceException;
import com.zalvevio.client.thin.model.notification.NotificationChannelIdentifierConfigured;
import com.zalvevio.client.thin.model.notification.NotificationParameter;
import com.zalvevio.client.thin.model.notification.user.UserNotificationPreference;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ServerNotificationPreference extends PreferencePlugin {
	public static final String PLUGIN_GROUP = "free";
	/**
	 * Keyed by the channel's configured id. Entries persist across rebuilds and are removed only
	 * by a Delete button.
	 */
	private Map<String, NotConf> notificationPreferences = new HashMap<String, NotConf>();
	/**
	 * Created on the first getPreferenceView call; later calls return the same panel.
	 */
	private JPanel serverContents;

	@Override
	public PreferenceGroup getGroup() {
		return PreferenceConstants.ADVANCED;
	}

	@Override
	public JComponent getPreferenceView() {
		if (serverContents == null) {
			createPanel();
		}
		return serverContents;
	}

	private enum AdminConfigrationStatus {
		ADMIN_ENABLED,
		ADMIN_DISABLED,
		ADMIN_NOT_INSTALLED
	}
	/**
	 * Pairs a user preference with the server's status for its channel. The status starts as
	 * ADMIN_NOT_INSTALLED until a server channel with the same id is found.
	 */
	public static final class NotConf {
		UserNotificationPreference userPref;
		AdminConfigrationStatus adminConfStatus = AdminConfigrationStatus.ADMIN_NOT_INSTALLED;
	}
	private void createPanel() {
		serverContents = new JPanel();
		serverContents.setLayout(new BoxLayout(serverContents, BoxLayout.Y_AXIS));
		updateServerPanel();
	}
	private void updateServerPanel() {
		serverContents.removeAll();
		final JLabel headline = new JLabel();

		boolean activeChannels = false;

		serverContents.add(headline);
		// Every status is reset first, so a saved channel that the server no longer lists keeps
		// ADMIN_NOT_INSTALLED and is shown as removed.
		for (NotConf nci : notificationPreferences.values()) {
			nci.adminConfStatus = AdminConfigrationStatus.ADMIN_NOT_INSTALLED;
		}
		try {
			final NotificationConfiguration conf = ServerFacadeImpl.getFacade().getServerConfiguration(ServerConfigurationModule.SUBSYSTEM_NOTIFICATION);
			List<NotificationChannelConfiguration> configuredChannels = conf.getNotificationChannelConfigurations();
			activeChannels = updateChannelStatus(configuredChannels);
		} catch (ServiceException e) {
			serverContents.add(new JLabel("Log in to server to set notifications"));
		}
		for (Map.Entry<String, NotConf> entry : notificationPreferences.entrySet()) {

			final JPanel checkBoxPanel = new JPanel();
			checkBoxPanel.setLayout(new BoxLayout(checkBoxPanel, BoxLayout.X_AXIS));
			checkBoxPanel.setAlignmentX(Component.LEFT_ALIGNMENT);

			final NotConf pref = entry.getValue();

			String cName = pref.userPref.getSelectedChannel().getNotificationChannelConfiguredName();
			final JCheckBox sucChk = new JCheckBox(cName, pref.userPref.isNotifySuccess());
			// The single checkbox drives both flags, so success and error notification are always
			// switched together.
			sucChk.addChangeListener(new ChangeListener() {

				@Override
				public void stateChanged(ChangeEvent e) {
					pref.userPref.setNotifySuccess(sucChk.isSelected());
					pref.userPref.setNotifyError(sucChk.isSelected());
				}
			});
			// Stays disabled unless the channel is admin-enabled, which is the else branch below.
			sucChk.setEnabled(false);
			final JPanel serverContentsSub = new JPanel();
			serverContentsSub.setLayout(new BoxLayout(serverContentsSub, BoxLayout.X_AXIS));
			serverContentsSub.setAlignmentX(Component.LEFT_ALIGNMENT);
			checkBoxPanel.add(sucChk);
			JLabel channelDescription = new JLabel(pref.userPref.getSelectedChannel().getNotificationChannelDescription());
			channelDescription.setForeground(Color.LIGHT_GRAY);
			checkBoxPanel.add(channelDescription);;

			serverContents.add(checkBoxPanel);
			serverContents.add(serverContentsSub);

			if (pref.adminConfStatus.equals(AdminConfigrationStatus.ADMIN_NOT_INSTALLED)) {
				serverContentsSub.add(new JLabel("This channel has been removed by the server administrator"));
				serverContentsSub.add(createDelBut(entry.getKey()));
			} else if (pref.adminConfStatus.equals(AdminConfigrationStatus.ADMIN_DISABLED)) {
				serverContentsSub.add(new JLabel("This channel is currently diasbled by the server administrator"));
				serverContentsSub.add(createDelBut(entry.getKey()));
			} else {
				sucChk.setEnabled(true);
				addParamEditors(serverContentsSub, pref.userPref.getUserPreference());
			}
		}
		// The headline was added first and is filled in only now, because activeChannels is known
		// only after the server query.
		if (!activeChannels) {
			headline.setText("There are no active Channels. You can ask you server administrator to set these up.");
		} else {
			headline.setText("Notify when my server Jobs are done via:");
		}
		// Components were removed and re-added on a panel that may already be visible, so layout
		// and painting must be redone.
		serverContents.revalidate();
		serverContents.repaint();
	}

	private JComponent createDelBut(final String channelId) {
		JButton j = new JButton("Delete");
		j.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// The rebuild queries the server again, so the remaining rows get fresh statuses.
				notificationPreferences.remove(channelId);
				updateServerPanel();
			}
		});
		return j;
	}

	/**
	 * For each server channel: a known id gets its identifier refreshed; an unknown enabled
	 * channel gets a new entry built from the channel default with both flags off; an unknown
	 * disabled channel is skipped. Returns true if any channel is enabled. Example: the server has
	 * A enabled and B disabled, and saved entries are B and C. A is added, B becomes
	 * ADMIN_DISABLED, C stays ADMIN_NOT_INSTALLED, and the result is true.
	 */
	private boolean updateChannelStatus(List<NotificationChannelConfiguration> configuredChannels) {
		boolean activeChannels = false;
		for (NotificationChannelConfiguration configuredChannel : configuredChannels) {
			NotificationChannelIdentifierConfigured cid = configuredChannel.getConfiguredId();
			boolean channelEnabled = configuredChannel.getInstalledConfigration().isChannelEnabled();
			if (channelEnabled)
				activeChannels = true;

			NotConf up;
			if (notificationPreferences.containsKey(cid.getNotificationChannelConfiguredId())) {
				up = notificationPreferences.get(cid.getNotificationChannelConfiguredId());
				// The row label and description come from this identifier, so they follow the
				// server's current configuration.
				up.userPref.setSelectedChannel(cid);
			} else {
				if (channelEnabled) {
					up = new NotConf();
					// Starts from the channel's default user preference
					up.userPref = configuredChannel.getDefaultUserNotificationPreference();
					// Binds it to the configured channel, with notifications off
					up.userPref.setSelectedChannel(cid);
					up.userPref.setNotifyError(false);
					up.userPref.setNotifySuccess(false);
					notificationPreferences.put(cid.getNotificationChannelConfiguredId(), up);
				} else
					up = null;
			}
			if (up != null) {
				if (channelEnabled) {
					up.adminConfStatus = AdminConfigrationStatus.ADMIN_ENABLED;
				} else {
					up.adminConfStatus = AdminConfigrationStatus.ADMIN_DISABLED;
				}
				// Both existing and new entries have their parameters aligned with the channel's
				// current defaults.
				updateParamsFromDefault(configuredChannel.getDefaultUserNotificationPreference(), up.userPref);
			}
		}
		return activeChannels;
	}
	/**
	 * Appends each default parameter whose id is missing from the persisted list, then drops
	 * persisted parameters whose id the defaults lack. Matching ids keep their stored values and
	 * repeats. Example: defaults {host, port} and persisted {host, host, user} give {host, host,
	 * port}.
	 */
	private void updateParamsFromDefault(UserNotificationPreference defaultUserNotificationPreference, UserNotificationPreference preferencePersisted) {
		List<NotificationParameter> defPreference = defaultUserNotificationPreference.getUserPreference();
		List<NotificationParameter> persPreference = preferencePersisted.getUserPreference();
		Map<String, NotificationParameter> defMap = mapOf(defPreference);
		Map<String, NotificationParameter> persistMap = mapOf(persPreference);
		for (NotificationParameter defP : defPreference) {
			if (!persistMap.containsKey(defP.getParameterId())) {
				// The default's own parameter object is appended to the persisted list.
				persPreference.add(defP);
			}
		}
		for (Iterator<NotificationParameter> iterator = persPreference.iterator(); iterator.hasNext();) {
			NotificationParameter persP = iterator.next();
			if (!defMap.containsKey(persP.getParameterId())) {
				iterator.remove();
			}
		}
	}

	/**
	 * When ids repeat, the later parameter overwrites the earlier one. Callers only test whether
	 * an id is present.
	 */
	private Map<String, NotificationParameter> mapOf(List<NotificationParameter> userPreference) {
		Map<String, NotificationParameter> m = new HashMap<String, NotificationParameter>();
		for (NotificationParameter param : userPreference) {
			m.put(param.getParameterId(), param);
		}
		return m;
	}

	private void addParamEditors(JPanel panel, List<NotificationParameter> userPreferences) {
		// A null list gets no editors at all.
		if (userPreferences != null) {
			JPanel jps = new JPanel();
			jps.setLayout(new BoxLayout(jps, BoxLayout.Y_AXIS));
			panel.add(jps);
			for (final NotificationParameter notificationParameter : userPreferences) {
				jps.add(createParamEditor(userPreferences, notificationParameter));
			}
		}
	}

	private JPanel createParamEditor(final List<NotificationParameter> userPreferences, final NotificationParameter np) {
		JPanel jps = new JPanel();
		jps.setLayout(new BoxLayout(jps, BoxLayout.X_AXIS));
		// JPasswordField is a JTextField, so one variable holds either kind of field.
		final JTextField comp;
		if (np.isPassword()) {
			comp = new JPasswordField(np.getParameterValue());
		} else {
			comp = new JTextField(np.getParameterValue());
		}
		// The parameter value is written back only when the field loses focus.
		comp.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent e) {
				np.setParameterValue(comp.getText());
				;
			}

			@Override
			public void focusGained(FocusEvent e) {
			}
		});
		jps.add(new JLabel(np.getParameterId()));
		jps.add(comp);
		// Non-unique parameters may repeat. "+" is always offered, and "-" only while another
		// entry shares the id, so at least one entry remains.
		if (!np.isUniqueId()) {
			jps.add(createAddButton(np, userPreferences));
			if (onePlus(userPreferences, np)) {
				jps.add(createDelButton(np, userPreferences));	
			}
		}
		return jps;
	}

	private Component createDelButton(final NotificationParameter np, final List<NotificationParameter> userPreferences) {
		JButton jButton = new JButton("-");
		jButton.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				// After removal the rebuild recomputes which rows still show "-".
				userPreferences.remove(np);
				updateServerPanel();
			}
		});
		return jButton;
	}

	/**
	 * Counts parameters with the same id and returns as soon as a second is seen. Example: ids
	 * [to, to, cc] with np id "to" return true on the second "to".
	 */
	private boolean onePlus(List<NotificationParameter> userPreferences, NotificationParameter np) {
		int occurences = 0;
		for (NotificationParameter notificationParameter : userPreferences) {
			if(notificationParameter.getParameterId().equals(np.getParameterId()))
				if(++occurences > 1)
					return true;
		}
		return false;
	}

	private JComponent createAddButton(final NotificationParameter np, final List<NotificationParameter> userPreferences) {
		JButton jButton = new JButton("+");
		jButton.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				// The copy keeps the id, flags and help text but starts with an empty value, and
				// it goes to the end of the list.
				NotificationParameter npClone = new NotificationParameter(np.getParameterId(), np.isUniqueId(), np.isPassword(), "", np.getHelpText());
				userPreferences.add(npClone);
				updateServerPanel();
			}
		});
		return jButton;
	}

	@Override
	public Serializable getPreferences() {
		// Includes entries whose channels are removed or disabled, so they are kept until deleted.
		// The cast holds because ArrayList is Serializable.
		List<UserNotificationPreference> savedpref = new ArrayList<UserNotificationPreference>();
		for (NotConf userNotificationPreference : notificationPreferences.values()) {
			savedpref.add(userNotificationPreference.userPref);
		}
		return (Serializable) savedpref;
	}

	@Override
	protected boolean savePreferences() {
		// Returns true without doing any work of its own.
		return true;
	}

	@Override
	public void setPreferences(Serializable preferences) {
		// Input that is not a List is ignored; the instanceof test also excludes null.
		if (preferences != null && preferences instanceof List<?>) {
			@SuppressWarnings("unchecked")
			List<UserNotificationPreference> savedpref = (List<UserNotificationPreference>) preferences;
			for (UserNotificationPreference value : savedpref) {
				// The same key as updateChannelStatus uses, so saved entries line up with server
				// channels. If two saved preferences share a key, the later one wins.
				String key = value.getSelectedChannel().getNotificationChannelConfiguredId();
				if (notificationPreferences.containsKey(key)) {
					// Only the preference is replaced; the existing entry keeps its status until
					// the next rebuild.
					notificationPreferences.get(key).userPref = value;
				} else {
					NotConf conf = new NotConf();
					conf.userPref = value;
					notificationPreferences.put(key, conf);
				}
			}
		}
	}
	@Override
	public void updateUI() {
		updateServerPanel();
	}
	@Override
	public String getName() {
		return "CLC Server Job Notification Channels";
	}

	@Override
	public double getVersion() {
		return 1.0;
	}
	@Override
	public String getClassKey() {
		return CLASS_KEY;
	}

	public static final String CLASS_KEY = "com.zalvevio.client.server.actions.ServerNotificationPreference";

	/**
	 * Selects on the flags alone, whatever the channel's admin status. The checkbox sets both
	 * flags together, so either flag usually implies the other.
	 */
	public List<UserNotificationPreference> getSelectedChannels() {
		List<UserNotificationPreference> result = new ArrayList<UserNotificationPreference>();
		for (NotConf unp : notificationPreferences.values()) {
			if (unp.userPref.isNotifySuccess() || unp.userPref.isNotifyError())
				result.add(unp.userPref);
		}
		return result;
	}

}
