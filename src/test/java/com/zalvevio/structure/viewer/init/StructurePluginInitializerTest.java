/*
 * Checks that the server file selectors the plug-in's initializer registers are offered only while
 * a server login exists. The test logs out and expects no selectors, then logs in and expects a
 * single-file browser, a multi-file browser, and nothing for a filter whose first argument is
 * false. It ends by logging out again, even when an assertion fails.
 */
package com.zalvevio.structure.viewer.init;

import static org.junit.jupiter.api.Assertions.*;

import com.zalvevio.api.free.gui.components.fileselector.BrowserFilter;
import com.zalvevio.client.server.login.ServerTests;
import com.zalvevio.client.server.safefiles.SafeFileBrowserImpl;
import com.zalvevio.client.server.safefiles.SingleSafeFileBrowserImpl;
import com.zalvevio.framework.components.fileselector.FileSelectorRegistryImpl;
import com.zalvevio.structure.viewer.StructureTests;

import java.util.List;

import org.junit.jupiter.api.Test;

class StructurePluginInitializerTest {

    /**
     * Every registry query in the test goes through StructureTests.onEdt. The list is left untyped
     * because only the classes of its elements are checked.
     */
    static List<?> selectors(BrowserFilter filter) throws Exception {
        return StructureTests.onEdt(() -> FileSelectorRegistryImpl.getServerSelectors(filter));
    }

    @Test
    void fileChoosersOfferTheServerFilesWhileLoggedIn() throws Exception {
        StructureTests.manager(); // the host has run the plug-in's initializer
        BrowserFilter single = new BrowserFilter(true, true, false, true);
        BrowserFilter multiple = new BrowserFilter(true, false, true, true);
        BrowserFilter localOnly = new BrowserFilter(false, false, true, true);
        // Starts from a known logged-out state, whatever earlier tests left behind.
        ServerTests.logout();
        assertTrue(selectors(single).isEmpty(), "not logged in");
        ServerTests.login();
        try {
            // get(0) throws on an empty list, so a missing selector fails here with an exception
            // rather than an assertion message.
            assertEquals(SingleSafeFileBrowserImpl.class, selectors(single).get(0).getClass());
            assertEquals(SafeFileBrowserImpl.class, selectors(multiple).get(0).getClass());
            // This filter differs from the multiple one only in its first argument. With that
            // argument false, no server selector is offered even while logged in.
            assertTrue(selectors(localOnly).isEmpty());
        } finally {
            // Kept in finally so a failed assertion does not leave later tests logged in.
            ServerTests.logout();
        }
    }
}
