/*
 * Shared fixture for the server plug-in tests, built in the static block: a fresh temp root holds
 * the settings and every folder setting of the in-memory server, and each key is filled only when
 * no system property already gives it. manager() starts the example host once and detaches the
 * login controller on every call, so sessions opened with login() go straight through the facade's
 * login manager. The remaining helpers write files, make certificates with keytool, read the
 * session's jobs, run work on the event dispatch thread, poll for conditions and search Swing
 * component trees.
 */
package com.zalvevio.client.server.login;

import static org.junit.jupiter.api.Assertions.*;

import com.zalvevio.api.base.persistence.model.PersistenceContainer;
import com.zalvevio.api.base.persistence.model.PersistenceStructure;
import com.zalvevio.api.base.util.EncryptionUtils;
import com.zalvevio.api.free.workbench.ExampleHost;
import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.server.facade.impl.InMemoryServer;
import com.zalvevio.api.server.facade.impl.ServerFacadeImpl;
import com.zalvevio.api.server.facade.impl.login.LoginManagerImpl;
import com.zalvevio.api.server.facade.model.login.LoginManager;
import com.zalvevio.api.server.persistence.ServerPersistenceFactory;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfiguration;
import com.zalvevio.client.thin.model.exceptions.ServiceException;
import com.zalvevio.client.thin.model.processes.ClcProcessReflection;

import java.awt.Component;
import java.awt.Container;
import java.beans.XMLEncoder;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;

/**
 * Set-up of the server plug-in tests: the in-memory server's settings (kept when set), one example host, and
 * sessions opened through the facade's login manager while the login controller is detached (the host's login
 * dialog starts the process monitor, whose licence check logs out, on every controller login).
 */
public final class ServerTests {

    /**
     * HOST and PORT fall back to localhost and 7777; USER and PASSWORD are read only after the
     * static block has defaulted the admin keys, so they are never null unless those properties
     * are cleared later.
     */
    public static final String HOST;
    public static final int PORT;
    public static final String USER;
    public static final String PASSWORD;
    /**
     * Both are assigned together on the first manager() call, under that method's lock; host()
     * returns null before then.
     */
    private static WorkbenchManager manager;
    private static ExampleHost host;

    static {
        try {
            // Each run gets a new temp root, so the folders derived from it start empty unless a
            // property pointed elsewhere beforehand.
            Path root = Files.createTempDirectory("server-plugin-tests");
            System.setProperty("clc.test.noninteractive", "true");
            // setDefault keeps values given on the command line, so a run can point the settings
            // at existing folders.
            setDefault("clc.settings.dir", root.resolve("settings").toString());
            setDefault(InMemoryServer.ADMIN_USER, "admin");
            setDefault(InMemoryServer.ADMIN_PASSWORD, "admin-pw");
            for (String setting : List.of(InMemoryServer.LOCATIONS, InMemoryServer.IMPORT_DIRS, InMemoryServer.BLAST_DIR, InMemoryServer.CONFIG_DIR)) {
                // The folder is named after the key's text after its last dot, e.g. a key
                // "x.y.locations" gives root/locations; creation goes through dir(setting), so a
                // folder preset by property is created as well.
                setDefault(setting, root.resolve(setting.substring(setting.lastIndexOf('.') + 1)).toString());
                Files.createDirectories(dir(setting));
            }
        } catch (IOException e) {
            // Static initializers cannot throw checked exceptions; rethrowing unchecked makes
            // class initialization fail, and every test that uses this class then fails with it.
            throw new UncheckedIOException(e);
        }
        HOST = System.getProperty(InMemoryServer.HOST, "localhost");
        // A non-numeric port property throws NumberFormatException here, which also fails class
        // initialization.
        PORT = Integer.parseInt(System.getProperty(InMemoryServer.PORT, "7777"));
        USER = System.getProperty(InMemoryServer.ADMIN_USER);
        PASSWORD = System.getProperty(InMemoryServer.ADMIN_PASSWORD);
    }

    private ServerTests() {
    }

    private static void setDefault(String key, String value) {
        if (System.getProperty(key) == null) {
            System.setProperty(key, value);
        }
    }

    /** The first folder of a folder setting of the in-memory server. */
    public static Path dir(String setting) {
        // Only the first folder of the setting is used; an empty folder list makes get(0) throw.
        return InMemoryServer.folders(setting).get(0).toPath();
    }

    public static Path write(Path file, String text) throws IOException {
        // Parents are created first so nested relative paths such as "import/sample.txt" can be
        // written directly; an existing file is overwritten.
        Files.createDirectories(file.getParent());
        return Files.writeString(file, text);
    }

    /** The workbench of the example host (started once), with the login controller detached. */
    public static synchronized WorkbenchManager manager() throws Exception {
        if (manager == null) {
            File settings = new File(System.getProperty("clc.settings.dir"), "host");
            // The host is built on the event dispatch thread, and invokeAndWait returns only after
            // the host field is assigned.
            SwingUtilities.invokeAndWait(() -> host = ExampleHost.start(settings));
            edt(() -> { }); // the launch observers' own invokeLater
            // manager is set only after the host has started and its queued observer tasks have
            // run, so a later call never sees a half-started host.
            manager = host.getManager();
        }
        // Runs on every call, not only the first, so a controller attached by an earlier test
        // stops listening again.
        detachController();
        return manager;
    }

    /** The example host that manager() started. */
    public static ExampleHost host() {
        return host;
    }

    /** Lets the login controller listen to the facade's login manager. */
    public static void attachController() {
        LoginLogoutController.INSTANCE.setLoginManager(LoginManagerImpl.getManager());
    }

    public static void detachController() {
        // The proxy returns false for every boolean method and null for all others, so the
        // controller behaves as if it were never logged in and never reacts to the facade's
        // logins.
        LoginLogoutController.INSTANCE.setLoginManager((LoginManager) Proxy.newProxyInstance(ServerTests.class.getClassLoader(),
                new Class<?>[] { LoginManager.class }, (p, m, a) -> m.getReturnType() == boolean.class ? false : null));
    }

    /** Opens a session through the facade's login manager. */
    public static void login(String user, String password) {
        // The port goes as text and the password is encrypted before it becomes a char array; the
        // assertion fails the test at once if no session is open.
        LoginManagerImpl.getManager().doLogin(HOST, String.valueOf(PORT), user, EncryptionUtils.encrypt(password).toCharArray());
        assertTrue(LoginManagerImpl.getManager().isLoggedIn(), "login of " + user);
    }

    public static void login() {
        login(USER, PASSWORD);
    }

    public static void logout() throws Exception {
        LoginManagerImpl.getManager().doLogout(true);
    }

    /** The first file location of the in-memory server, as the plug-in mounts it. */
    public static PersistenceContainer serverLocation() {
        InMemoryServer.Location location = InMemoryServer.get().getLocations().get(0);
        return ServerPersistenceFactory.createServerPersistenceModel(location.getId(), location.getName(), 1, true, true, true);
    }

    /** The element of the folder with the name. */
    public static PersistenceStructure child(PersistenceContainer folder, String name) throws Exception {
        // Linear scan of the folder's listing; the first element with exactly this name wins, and
        // the AssertionError carries the missing name.
        for (Iterator<PersistenceStructure> it = folder.list(); it.hasNext();) {
            PersistenceStructure s = it.next();
            if (s.getName().equals(name)) {
                return s;
            }
        }
        throw new AssertionError(name);
    }

    /** Writes a configuration where the in-memory server reads it. */
    public static void writeConfiguration(ServerConfiguration configuration) throws IOException {
        // The file name comes from the configuration's module type, and the file goes in the first
        // config folder; try-with-resources closes the encoder, which flushes the XML, before the
        // stream.
        File file = dir(InMemoryServer.CONFIG_DIR).resolve(configuration.getModuleType().getConfigurationTypeFileName()).toFile();
        try (OutputStream out = Files.newOutputStream(file.toPath()); XMLEncoder encoder = new XMLEncoder(out)) {
            encoder.writeObject(configuration);
        }
    }

    /** An X.509 certificate file (made with the JDK's keytool) for the common name, with one DNS alternative name. */
    public static Path certificate(String commonName, String dnsName) throws Exception {
        // A new temp directory on each call keeps keystores of different certificates apart.
        Path dir = Files.createTempDirectory("certificate");
        // Uses the keytool of the running JDK, so no tool needs to be on the PATH.
        String keytool = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
        String[] store = { "-keystore", dir.resolve("keys.p12").toString(), "-storepass", "changeit", "-storetype", "PKCS12", "-alias", "server" };
        // Generates an EC key pair valid for 30 days with the DNS name as subject alternative
        // name; run appends the keystore options after these arguments.
        run(keytool, store, "-genkeypair", "-keyalg", "EC", "-validity", "30", "-ext", "SAN=dns:" + dnsName,
                "-dname", "CN=" + commonName + ", OU=Sequencing, O=Acme Genomics, L=Aarhus, ST=Jutland, C=DK");
        // -rfc exports the certificate as PEM text into server.pem, the path returned.
        run(keytool, store, "-exportcert", "-rfc", "-file", dir.resolve("server.pem").toString());
        return dir.resolve("server.pem");
    }

    private static void run(String tool, String[] store, String... arguments) throws Exception {
        // The command line is the tool, then the action arguments, then the shared keystore
        // options.
        List<String> command = new ArrayList<>(List.of(tool));
        command.addAll(List.of(arguments));
        command.addAll(List.of(store));
        // Merging stderr into stdout puts all of keytool's text in the assertion message; reading
        // it before waitFor keeps a full output pipe from blocking the process.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        assertTrue(process.waitFor() == 0, output);
    }

    /** The server jobs the session sees, oldest first. */
    public static List<ClcProcessReflection> jobs() {
        try {
            // A ServiceException becomes unchecked, so jobs() can be called inside await
            // conditions and stream lambdas.
            return ServerFacadeImpl.getFacade().getSessionProcesses();
        } catch (ServiceException e) {
            throw new IllegalStateException(e);
        }
    }

    public static ClcProcessReflection status(String id) {
        // get() throws NoSuchElementException when the session sees no job with this id.
        return jobs().stream().filter(j -> j.getProcessID().equals(id)).findFirst().get();
    }

    public static void edt(Runnable task) throws Exception {
        // invokeAndWait throws an Error if called on the event dispatch thread itself, so only
        // call this from test threads; exceptions from the task come back wrapped in
        // InvocationTargetException.
        SwingUtilities.invokeAndWait(task);
    }

    public static void await(BooleanSupplier condition, String what) throws Exception {
        // At most 200 tries with 50 ms sleeps, about 10 seconds; each try first flushes the event
        // queue so that Swing updates already queued are visible to the condition.
        for (int i = 0; i < 200; i++) {
            edt(() -> { });
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("Timed out waiting for: " + what);
    }

    /** The components of a type in a container, depth first. */
    public static <T> List<T> find(Container container, Class<T> type) {
        // Pre-order: a matching container comes before its matching descendants, and the container
        // passed in is not checked itself.
        List<T> result = new ArrayList<>();
        for (Component c : container.getComponents()) {
            if (type.isInstance(c)) {
                result.add(type.cast(c));
            }
            if (c instanceof Container) {
                result.addAll(find((Container) c, type));
            }
        }
        return result;
    }
}
