/*
 * Menu action that asks the server to rebuild the index of the currently selected server location.
 * Listeners recompute its enabled state whenever the current objects container or its selected
 * object types change. The same step records the model ID that execute later puts into the loaded
 * "rebuild_index" command, and appliesTo just reports that enabled state.
 */
package com.zalvevio.client.server.actions;

import com.zalvevio.api.base.logging.ClcLogger;
import com.zalvevio.api.base.persistence.model.PersistenceModel;
import com.zalvevio.api.base.persistence.model.ServerPersistenceModel;
import com.zalvevio.api.free.actions.framework.ClcAction;
import com.zalvevio.api.free.actions.framework.StaticActionGroupDefinitions;
import com.zalvevio.api.free.datatypes.ClcObject;
import com.zalvevio.api.free.framework.currentobject.CurrentContainerListener;
import com.zalvevio.api.free.framework.currentobject.CurrentObjectsContainer;
import com.zalvevio.api.free.framework.navigation.Navigator;
import com.zalvevio.api.free.framework.navigation.NavigatorListener;
import com.zalvevio.api.free.framework.navigation.PersistenceNavigator;
import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.server.facade.impl.ServerFacadeImpl;
import com.zalvevio.client.thin.model.command.ServerCommandReference;
import com.zalvevio.client.thin.model.exceptions.ServiceException;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

public class RebuildServerIndex extends ClcAction {

	public static final Logger LOGGER = ClcLogger.getLogger(ClcLogger.Plugin, RebuildServerIndex.class);
	private static final long serialVersionUID = -4991618152025052952L;
	public static final String CLASSKEY = "rebuild.serverindex";
	public static final String PLUGIN_GROUP = "free";
	/**
	 * Navigator listener that init creates once and moves from one current navigator to the next.
	 */
	private transient NavigatorListener listener;
	/**
	 * ID of the last active server model seen by updateEnabled. It is not cleared when the action
	 * is disabled.
	 */
	private String latestModelId;


	@Override
	public boolean appliesTo(Class<?>[] typeList) {
        return isEnabled();
	}

	@Override
	public String getName() {
		return "Rebuild Server Index";
	}

	@Override
	public int getPreferredMenuLocation() {
		return 25;
	}

	@Override
	public void init(WorkbenchManager manager) {
		super.init(manager);
		putValue(MNEMONIC_KEY, Integer.valueOf(KeyEvent.VK_R));
		
		// add this action to the file location action group
		StaticActionGroupDefinitions.FILE_LOCATION_ACTIONS_GROUP.addAction(this);
		
		// re-evaluate the enabled state when the selected object types change
		listener = new NavigatorListener() {

			public void currentObjectTypesChanged(Class<?>[] oldValue, Class<?>[] newValue) {
				updateEnabled(manager.getWorkspaceManager().getCurrentObjectsContainer());
			}

			public void currentObjectsChanged(ClcObject[] oldValue, ClcObject[] newValue) {
			}
		};
		
		// listen current-navigator changes
		manager.getWorkspaceManager().addCurrentContainerListener(new CurrentContainerListener() {

			// The navigator listener is detached from the old navigator and attached to the new
			// one, so only the current navigator triggers updates.
			public void currentContainerChanged(CurrentObjectsContainer oldContainer, CurrentObjectsContainer newContainer) {
				updateEnabled(newContainer);
				if (oldContainer instanceof Navigator) {
					((Navigator)oldContainer).removeNavigatorListener(listener);
				}
				if (newContainer instanceof Navigator) {
					((Navigator)newContainer).addNavigatorListener(listener);
				}
			}
		});
	}

	public boolean isInToolBar() {
		return false;
	}

	@Override
	public boolean isInMenu() {
		return true;
	}

	@Override
	protected void execute(ActionEvent e) {

		// If the command can't be loaded, or it has no persistenceModelId parameter, nothing runs.
		// A ServiceException is only logged.
		ServerCommandReference chosenCmd = null;
		try {
			chosenCmd = ServerFacadeImpl.getFacade().getServerCommandRefLoaded("rebuild_index");
			
			if (chosenCmd != null) {
				final Map<String, String> paramWrapper = chosenCmd.getCommandParameters().getParameters();
				Set<Map.Entry<String,String>> params = paramWrapper.entrySet();
				for(Map.Entry<String, String> entry:params) {
				    // The model ID is written through the map entry and the command runs right
				    // after. Since map keys are unique, it runs at most once.
				    if(entry.getKey().equals("persistenceModelId")) {
						entry.setValue(latestModelId);
						ServerFacadeImpl.getFacade().execute(chosenCmd);
					}
				}
			}
		} catch (ServiceException ex) {
			LOGGER.error("execute(): ", ex);
		}
	}

    @Override
    public double getVersion() {
        return 1.0;
    }

    @Override
    public String getClassKey() {
        return CLASSKEY;
    }

    /**
     * Disables first, so every path that doesn't reach an active ServerPersistenceModel ends
     * disabled. An active model of another kind also leaves the action disabled and keeps the
     * earlier latestModelId.
     */
    private void updateEnabled(final CurrentObjectsContainer objContainer) {
        setEnabled(false);
        if (objContainer instanceof PersistenceNavigator) {
            final PersistenceNavigator nav = (PersistenceNavigator) objContainer;
            final PersistenceModel model = nav.getCurrentPersistenceModel();
            if (model != null && model.isActive()) {
                if (model instanceof ServerPersistenceModel) {
                    setEnabled(true);
					latestModelId = model.getId();
                }
            } else {
                setEnabled(false);
            }
        }
    }

}
