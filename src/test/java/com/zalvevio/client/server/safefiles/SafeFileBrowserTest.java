/*
 * Tests the server file browsers against a small tree of files written once into the first import
 * folder, with one session shared by the class. Each test builds and drives its browser on the
 * event dispatch thread, and checks which files a folder selection adds, how preset files are
 * checked with the server, and what single selection returns.
 */
package com.zalvevio.client.server.safefiles;

import static com.zalvevio.client.server.login.ServerTests.*;
import static org.junit.jupiter.api.Assertions.*;

import com.zalvevio.api.base.algorithm.parameter.ClcUrlBean;
import com.zalvevio.api.base.io.ClcFileFilter;
import com.zalvevio.api.free.gui.components.FileBrowser.SelectionMode;
import com.zalvevio.api.server.facade.impl.InMemoryServer;

import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.ListSelectionModel;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The server file browsers list the server's import/export folders lazily, through listSafeFilesIn. */
class SafeFileBrowserTest {

    private static Path files;
    /**
     * The import folder's own name, which is the first element of every tree path below.
     */
    private static String root;

    @BeforeAll
    static void setUp() throws Exception {
        manager();
        files = dir(InMemoryServer.IMPORT_DIRS);
        root = files.getFileName().toString();
        // Layout: browser/reads holds a.fa, b.txt and deep/c.fa, and browser holds top.fa
        // directly.
        write(files.resolve("browser/reads/a.fa"), ">a\nACGT\n");
        write(files.resolve("browser/reads/b.txt"), "notes");
        write(files.resolve("browser/reads/deep/c.fa"), ">c\nTT\n");
        write(files.resolve("browser/top.fa"), ">t\nGG\n");
        // All tests list server folders, so one login serves the whole class and tearDown ends it.
        login();
    }

    @AfterAll
    static void tearDown() throws Exception {
        logout();
    }

    private static List<String> names(List<ClcUrlBean> beans) {
        // Sorted so the checks do not depend on the browser's order.
        return beans.stream().map(ClcUrlBean::getName).sorted().collect(Collectors.toList());
    }

    private static ClcUrlBean bean(String relative) {
        // The bean's name is the relative path, e.g. "browser/gone.fa", which the not-accessible
        // entry repeats.
        return new ClcUrlBean(InMemoryServer.toServerFileUrl(files.resolve(relative).toFile()).asString(), relative, false);
    }

    @Test
    void multiSelectionAddsTheAcceptedFilesOfAFolderRecursively() throws Exception {
        // Assertions run on the event dispatch thread; a failure there comes back from edt wrapped
        // in InvocationTargetException and fails the test.
        edt(() -> {
            SafeFileBrowserImpl browser = (SafeFileBrowserImpl) host().getServerImportBrowser();
            AtomicInteger changes = new AtomicInteger();
            browser.addSelectionChangedListener(changes::incrementAndGet);
            // Only files are accepted, and the filter keeps files ending in "fa".
            browser.setFileAcceptance(SelectionMode.FILES_ONLY, new ClcFileFilter(new String[] { "fa" }, "FASTA"));
            // Builds the view, so the add button exists for find to locate.
            browser.getView();
            browser.tree.setSelectedElement(List.of(root, "browser", "reads"));
            assertEquals(List.of(root, "browser", "reads"), browser.getNamesPathToFirstSelectedElement());
            // The button is found by its tooltip; get() throws if no such button exists.
            JButton add = find(browser, JButton.class).stream().filter(b -> "Add selected elements".equals(b.getToolTipText())).findFirst().get();
            assertTrue(add.isEnabled());
            add.doClick();
            // the folder itself is not a file: its .fa files, also in sub-folders, are taken instead
            assertEquals(List.of("a.fa", "c.fa"), names(browser.getSelectedFiles()));
            assertEquals(bean("browser/reads/a.fa").getUrl(), browser.getSelectedFiles().stream()
                    .filter(b -> b.getName().equals("a.fa")).findFirst().get().getUrl());
            assertTrue(changes.get() > 0);
        });
        // A second empty round trip lets events queued by the click run before the next test.
        edt(() -> { });
    }

    @Test
    void presetFilesAreCheckedWithTheServer() throws Exception {
        edt(() -> {
            SafeFileBrowserImpl browser = new SafeFileBrowserImpl();
            List<ClcUrlBean> preset = List.of(bean("browser/top.fa"), bean("browser/gone.fa"));
            // With true, the file the server lacks is dropped; with false, it stays as a "Not
            // accessible" entry named by its path.
            browser.setSelectedFiles(preset, true);
            assertEquals(List.of("top.fa"), names(browser.getSelectedFiles()));
            browser.setSelectedFiles(preset, false);
            assertEquals(List.of("Not accessible (browser/gone.fa)", "top.fa"), names(browser.getSelectedFiles()));
        });
    }

    @Test
    void singleSelectionIsTheOneSelectedNodeTheModeAccepts() throws Exception {
        edt(() -> {
            SingleSafeFileBrowserImpl single = new SingleSafeFileBrowserImpl();
            single.setFileAcceptance(SelectionMode.FILES_ONLY);
            // Single selection here shows up as the tree's single-selection mode.
            assertEquals(ListSelectionModel.SINGLE_SELECTION, single.tree.getComponent().getSelectionModel().getSelectionMode());
            single.tree.setSelectedElement(List.of(root, "browser", "top.fa"));
            assertEquals(List.of("top.fa"), names(single.getSelectedFiles()));
            single.tree.setSelectedElement(List.of(root, "browser"));
            // Under FILES_ONLY a selected folder yields an empty list rather than its files.
            assertEquals(List.of(), single.getSelectedFiles());
        });
    }
}
