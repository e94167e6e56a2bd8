/*
 * Tests the grid execution environment against the in-memory server from the ServerTests helpers.
 * Each test starts with a grid configuration holding the presets beta and Alpha and a logged-in
 * session; tearDown logs out and writes an empty preset list. The tests check that presets come
 * back in name order, that a job runs on the chosen preset, and that no presets are offered while
 * logged out. They also check that a chosen preset is restored from saved user state and that the
 * environment explains why it is inactive.
 */
package com.zalvevio.client.grid;

import static com.zalvevio.client.server.login.ServerTests.*;
import static org.junit.jupiter.api.Assertions.*;

import com.zalvevio.api.base.persistence.model.PersistenceContainer;
import com.zalvevio.api.base.persistence.model.PersistenceStructure;
import com.zalvevio.api.server.facade.impl.InMemoryServer;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.grid.GridConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.grid.GridPreset;
import com.zalvevio.client.thin.model.executionenvironment.ServerGridExecutionEnvironment;

import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JComboBox;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** "Grid via CLC Server": a tool runs on the server's grid, with one of the grid presets the server offers. */
class GridAlgoExecutionEnvironmentTest {

    @BeforeEach
    void setUp() throws Exception {
        manager();
        writePresets("beta", "Alpha");
        // The presets are written before login.
        login();
    }

    @AfterEach
    void tearDown() throws Exception {
        logout();
        // No names writes an empty preset list, so presets do not carry over into the next test.
        writePresets();
    }

    private static void writePresets(String... names) throws Exception {
        // A new configuration is written each time, so it replaces the previous presets rather
        // than adding to them.
        GridConfiguration grid = new GridConfiguration();
        for (String name : names) {
            GridPreset preset = new GridPreset();
            preset.setPresetName(name);
            grid.getGridPresets().add(preset);
        }
        writeConfiguration(grid);
    }

    private static GridAlgoExecutionEnvironment environment() {
        // The first trim environment of this type; get throws if the host offers none.
        return host().getTrimEnvironments().stream().filter(GridAlgoExecutionEnvironment.class::isInstance)
                .map(GridAlgoExecutionEnvironment.class::cast).findFirst().get();
    }

    private static List<String> names(List<ServerGridExecutionEnvironment> environments) {
        return environments.stream().map(e -> e.getGridPreset().getPresetName()).collect(Collectors.toList());
    }

    @Test
    void toolRunsOnTheChosenGridPreset() throws Exception {
        GridAlgoExecutionEnvironment grid = environment();
        assertEquals("Grid via CLC Server", grid.getName());
        // Builds the custom UI on the event thread before the presets are read.
        edt(grid::getCustomEnvironmentUI);
        List<ServerGridExecutionEnvironment> presets = grid.getGridExecutionEnvironments();
        // Written as beta, Alpha, they come back sorted as Alpha, beta.
        assertEquals(List.of("Alpha", "beta"), names(presets));
        // Index 1 is beta; true means the setter accepted the preset.
        assertTrue(grid.setGridExecutionEnvironment(presets.get(1)));
        write(dir(InMemoryServer.LOCATIONS).resolve("grid.fa"), ">r\nACGT\n");
        PersistenceContainer root = serverLocation();
        int before = jobs().size();
        // Passes the input file in the server's locations folder together with the location root.
        host().trimReads(grid, new PersistenceStructure[] { child(root, "grid.fa"), root });
        assertEquals(before + 1, jobs().size());
        // The job's executing server is described as the chosen preset's description followed by "
        // on " and the host, which shows the job went to beta.
        assertEquals(presets.get(1).getDescription() + " on " + HOST, jobs().get(before).getExecutingServerDescription());
    }

    @Test
    void presetsAreChosenWithoutTheChoiceShownAndNoneWhileLoggedOut() throws Exception {
        GridAlgoExecutionEnvironment grid = environment();
        List<ServerGridExecutionEnvironment> presets = grid.getGridExecutionEnvironments();
        assertEquals(List.of("Alpha", "beta"), names(presets));
        assertTrue(grid.setGridExecutionEnvironment(presets.get(1)));
        // After logout a fresh environment lists no presets and rejects the preset chosen earlier.
        logout();
        GridAlgoExecutionEnvironment loggedOut = environment();
        assertTrue(loggedOut.getGridExecutionEnvironments().isEmpty());
        assertFalse(loggedOut.setGridExecutionEnvironment(presets.get(1)));
    }

    @Test
    void presetChoiceIsRememberedAndAServerWithoutPresetsIsExplained() throws Exception {
        GridAlgoExecutionEnvironment first = environment();
        edt(() -> {
            // Choosing beta in the combo box of the first instance is what gets stored in its user
            // state.
            JComboBox<?> combo = find(first.getCustomEnvironmentUI(), JComboBox.class).get(0);
            for (int i = 0; i < combo.getItemCount(); i++) {
                if (combo.getItemAt(i).toString().equals("beta")) {
                    combo.setSelectedIndex(i);
                }
            }
        });
        GridAlgoExecutionEnvironment next = environment();
        // The state is copied to a fresh instance, and building that instance's UI restores beta
        // as its execution environment.
        next.setUserState(first.getUserState());
        edt(next::getCustomEnvironmentUI);
        assertEquals("beta", ((ServerGridExecutionEnvironment) next.getExecutionEnvironment()).getGridPreset().getPresetName());
        assertTrue(next.isActive(null).getValue());

        // Emptying the presets while still logged in makes the environment inactive with a
        // no-presets explanation, which ends in a trailing space.
        writePresets();
        edt(next::getCustomEnvironmentUI);
        assertEquals("The server is not configured with any grid presets. ", next.isActive(null).getExplanation());
        assertFalse(next.validateCustomUI().getValue());
        // Once logged out, the log-in explanation is returned instead of the no-presets one.
        logout();
        assertEquals("Log in to a CLC Server to enable this option.", next.isActive(null).getExplanation());
    }
}
