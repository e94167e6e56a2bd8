// Stand-in for the workbench host: the one CLC Server behind the facade, kept in memory of this process.
package com.zalvevio.api.server.facade.impl;

import com.zalvevio.api.base.persistence.accesscontrol.PersistencePermissions;
import com.zalvevio.api.base.persistence.accesscontrol.UsersGroupsChangedListener;
import com.zalvevio.api.base.util.clcurl.ClcObjectUrl;
import com.zalvevio.api.base.util.clcurl.ClcServerFileUrl;
import com.zalvevio.api.base.util.clcurl.InvalidClcUrlException;
import com.zalvevio.api.server.command.client.PublicCommandKeys;
import com.zalvevio.api.server.facade.impl.service.SSLManager;
import com.zalvevio.api.server.facade.model.SecurityWarnings;
import com.zalvevio.client.thin.model.ServerInformation;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfigurationModule;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.grid.GridConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.grid.GridPreset;
import com.zalvevio.client.thin.model.bugsubmission.SystemInformationQuery;
import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;
import com.zalvevio.client.thin.model.command.ServerCommandParameters;
import com.zalvevio.client.thin.model.command.ServerCommandReference;
import com.zalvevio.client.thin.model.command.algo.ServerCommandAlgoReference;
import com.zalvevio.client.thin.model.command.importer.ServerImportCommandReference;
import com.zalvevio.client.thin.model.exceptions.CommandNotFoundException;
import com.zalvevio.client.thin.model.exceptions.NotAuthorizedException;
import com.zalvevio.client.thin.model.exceptions.ProcessNotFoundException;
import com.zalvevio.client.thin.model.exceptions.ServiceException;
import com.zalvevio.client.thin.model.executionenvironment.ServerCLCExecutionEnvironment;
import com.zalvevio.client.thin.model.executionenvironment.ServerExecutionEnvironment;
import com.zalvevio.client.thin.model.executionenvironment.ServerGridExecutionEnvironment;
import com.zalvevio.client.thin.model.processes.ClcProcessReflection;
import com.zalvevio.client.thin.model.safefile.SafeFileLocation;
import com.zalvevio.client.thin.model.safefile.SafeFileLocations;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The in-memory CLC Server that the facade, the login manager, the direct commands and the server persistence
 * models all talk to. Nothing goes over a network. It is set up by system properties:
 * <ul>
 * <li>{@value #ADMIN_USER} and {@value #ADMIN_PASSWORD}: the first administrator, created when the server has no
 * users yet (at the first login attempt);</li>
 * <li>{@value #HOST} and {@value #PORT}: when set, the only host name and port the server answers to;</li>
 * <li>{@value #CERTIFICATE}: an X.509 certificate file; when set, connections are encrypted with it;</li>
 * <li>{@value #LOCATIONS}: the folders that are the server's file locations;</li>
 * <li>{@value #IMPORT_DIRS}: the folders that are the server's import/export directories (server files);</li>
 * <li>{@value #BLAST_DIR}: the folder with the BLAST databases (FASTA files);</li>
 * <li>{@value #CONFIG_DIR}: the folder of configuration files (java.beans.XMLEncoder form, named by
 * ServerConfigurationModule.getConfigurationTypeFileName()), e.g. grid presets and notification channels;</li>
 * <li>{@value #JOB_STEP_MILLIS}: milliseconds each step of a server job takes (default 0).</li>
 * </ul>
 * Folder lists are separated by the path separator of the platform. The server has no licence: the server
 * information says so and that it runs in limited mode.
 */
public final class InMemoryServer {

    public static final String ADMIN_USER = "clc.server.admin.user";
    public static final String ADMIN_PASSWORD = "clc.server.admin.password";
    public static final String HOST = "clc.server.host";
    public static final String PORT = "clc.server.port";
    public static final String CERTIFICATE = "clc.server.certificate";
    public static final String LOCATIONS = "clc.server.locations";
    public static final String IMPORT_DIRS = "clc.server.importdirs";
    public static final String BLAST_DIR = "clc.server.blastdir";
    public static final String CONFIG_DIR = "clc.server.configdir";
    public static final String JOB_STEP_MILLIS = "clc.server.job.stepmillis";

    /** Members of this group are administrators. */
    public static final String ADMIN_GROUP = "admin";

    public static final String IMPORT_COMMAND = "import";
    public static final String REBUILD_INDEX_COMMAND = "rebuild_index";
    public static final String REBUILD_INDEX_MODEL_PARAMETER = "persistenceModelId";

    private static final Set<String> ALGORITHM_COMMANDS = Set.of(PublicCommandKeys.DE_NOVO_ASSEMBLY_LEGACY_COMMAND_KEY,
            PublicCommandKeys.READ_MAPPING_COMMAND_KEY, PublicCommandKeys.CONTIG_READ_MAPPING_COMMAND_KEY,
            PublicCommandKeys.READ_MAPPING_LEGACY_COMMAND_KEY, PublicCommandKeys.RNA_SEQ_COMMAND_KEY,
            PublicCommandKeys.VARIATION_DETECTION_COMMAND_KEY, PublicCommandKeys.TRIM_COMMAND_KEY,
            PublicCommandKeys.NGS_IMPORT_FASTA_COMMAND_KEY, PublicCommandKeys.NGS_IMPORT_ILLUMINA_COMMAND_KEY,
            PublicCommandKeys.NGS_IMPORT_ELAND_COMMAND_KEY, PublicCommandKeys.NGS_IMPORT_SANGER_COMMAND_KEY,
            PublicCommandKeys.NGS_IMPORT_SAM_COMMAND_KEY, PublicCommandKeys.NGS_IMPORT_ION_TORRENT_COMMAND_KEY,
            PublicCommandKeys.EPCR_COMMAND_KEY, PublicCommandKeys.MERGE_MAPPINGS_COMMAND_KEY,
            PublicCommandKeys.PROCESS_BY_TAG, PublicCommandKeys.TARGETED_RESEQUENCING_REPORT,
            PublicCommandKeys.GAPPED_ASSEMBLY);

    private static final InMemoryServer INSTANCE = new InMemoryServer();

    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> passwordHashes = new TreeMap<>();
    private final Map<String, Set<String>> groups = new TreeMap<>();
    private final List<UsersGroupsChangedListener> usersGroupsListeners = new CopyOnWriteArrayList<>();
    private final Map<String, ServerSession> sessions = new HashMap<>();
    private final Map<String, Map<String, PersistencePermissions>> permissions = new HashMap<>();
    private final Map<String, InMemoryJob> jobs = new LinkedHashMap<>();
    private final List<String> auditLog = new ArrayList<>();
    private volatile boolean reachable = true;
    private int jobCounter;

    private InMemoryServer() {
    }

    /** Whether the server can be reached; while it cannot, every facade call fails as a lost connection. */
    public boolean isReachable() {
        return reachable;
    }

    public void setReachable(boolean reachable) {
        this.reachable = reachable;
    }

    public static InMemoryServer get() {
        return INSTANCE;
    }

    /** A login session on the server. */
    public static final class ServerSession {

        private final String key;
        private final String userName;
        private final String hostName;
        private final int port;
        private final boolean ssl;
        private final SecurityWarnings warnings;

        private ServerSession(String userName, String hostName, int port, boolean ssl, SecurityWarnings warnings) {
            this.key = UUID.randomUUID().toString();
            this.userName = userName;
            this.hostName = hostName;
            this.port = port;
            this.ssl = ssl;
            this.warnings = warnings;
        }

        public String getKey() {
            return key;
        }

        public String getUserName() {
            return userName;
        }

        public String getHostName() {
            return hostName;
        }

        public int getPort() {
            return port;
        }

        public boolean isSsl() {
            return ssl;
        }

        public SecurityWarnings getWarnings() {
            return warnings;
        }
    }

    /** A file location of the server: a folder of this machine. */
    public static final class Location {

        private final String id;
        private final String name;
        private final File folder;

        private Location(String id, String name, File folder) {
            this.id = id;
            this.name = name;
            this.folder = folder;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public File getFolder() {
            return folder;
        }
    }

    // ---- login ----

    /**
     * Opens a session.
     * @throws NotAuthorizedException when user name and password do not match
     * @throws ServiceException when the host, port or certificate do not fit this server
     */
    public ServerSession login(String hostName, String port, String userName, String password) throws ServiceException {
        int portNumber;
        try {
            portNumber = Integer.parseInt(port.trim());
        } catch (NumberFormatException e) {
            throw new ServiceException(new IllegalArgumentException("Not a port number: " + port, e));
        }
        // Unlike a real client login, which would open a connection to this host and port, the
        // host name (ignoring case) and the trimmed port are only compared with the settings. When
        // a setting is unset, any host name or port number is accepted.
        String ownHost = System.getProperty(HOST);
        if (ownHost != null && !ownHost.equalsIgnoreCase(hostName)) {
            throw new ServiceException(new IOException("Connecting to " + hostName, new UnknownHostException(hostName)));
        }
        String ownPort = System.getProperty(PORT);
        if (ownPort != null && !ownPort.trim().equals(String.valueOf(portNumber))) {
            throw new ServiceException(new IOException("Connecting to " + hostName,
                    new ConnectException("Connection refused: " + hostName + ":" + portNumber)));
        }
        boolean ssl = false;
        String certificate = System.getProperty(CERTIFICATE);
        if (certificate != null) {
            SSLManager.getInstance().connect(hostName, new File(certificate));
            ssl = true;
        }
        synchronized (this) {
            ensureFirstAdmin();
            if (!passwordMatches(userName, password)) {
                audit("Failed login of " + userName + " from " + hostName);
                throw new NotAuthorizedException("Username and password do not match");
            }
            SecurityWarnings warnings = new SecurityWarnings();
            if (password.equals(userName)) {
                warnings.add("The password of user " + userName + " is the same as the user name.");
            }
            ServerSession session = new ServerSession(userName, hostName, portNumber, ssl, warnings);
            sessions.put(session.getKey(), session);
            audit("Login of " + userName + " from " + hostName + ":" + portNumber);
            return session;
        }
    }

    public synchronized void logout(ServerSession session) {
        if (sessions.remove(session.getKey()) != null) {
            audit("Logout of " + session.getUserName());
        }
    }

    public synchronized boolean isAdmin(String userName) {
        Set<String> admins = groups.get(ADMIN_GROUP);
        return admins != null && admins.contains(userName);
    }

    /** Information about this server: no valid licence, limited mode. */
    public ServerInformation getServerInformation(ServerSession session) {
        ServerInformation info = new ServerInformation();
        info.setProductId("clc-server");
        info.setProductName("CLC Server");
        info.setDisplayName(session.getHostName());
        info.setProcessorCount(Runtime.getRuntime().availableProcessors());
        info.setBinaryUploadAllowed(true);
        info.setValidLicense(false);
        info.setLimitedMode(true);
        return info;
    }

    private void ensureFirstAdmin() {
        String admin = System.getProperty(ADMIN_USER);
        String password = System.getProperty(ADMIN_PASSWORD);
        if (passwordHashes.isEmpty() && admin != null && !admin.isEmpty() && password != null) {
            passwordHashes.put(admin, hash(password));
            groups.computeIfAbsent(ADMIN_GROUP, g -> new TreeSet<>()).add(admin);
            audit("First administrator " + admin + " created");
        }
    }

    private boolean passwordMatches(String userName, String password) {
        String stored = passwordHashes.get(userName);
        if (stored == null) {
            return false;
        }
        byte[] salt = Base64.getDecoder().decode(stored.substring(0, stored.indexOf(':')));
        return MessageDigest.isEqual(stored.getBytes(StandardCharsets.UTF_8), hash(salt, password).getBytes(StandardCharsets.UTF_8));
    }

    private String hash(String password) {
        byte[] salt = new byte[16];
        random.nextBytes(salt);
        return hash(salt, password);
    }

    private static String hash(byte[] salt, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(salt);
            byte[] hash = digest.digest(password.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(salt) + ":" + Base64.getEncoder().encodeToString(hash);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void audit(String event) {
        auditLog.add(new Date() + " " + event);
    }

    // ---- users and groups (the caller checks the rights; a refused change throws IllegalArgumentException) ----

    public synchronized Collection<String> getUsers() {
        return new ArrayList<>(passwordHashes.keySet());
    }

    public synchronized void addUser(String userName, String password) {
        if (userName == null || userName.trim().isEmpty()) {
            throw new IllegalArgumentException("The user name is empty");
        }
        if (passwordHashes.containsKey(userName)) {
            throw new IllegalArgumentException("The user " + userName + " already exists");
        }
        passwordHashes.put(userName, hash(password));
        audit("User " + userName + " added");
    }

    public void removeUser(String userName) {
        boolean wasMember = false;
        synchronized (this) {
            if (passwordHashes.remove(userName) == null) {
                throw new IllegalArgumentException("There is no user " + userName);
            }
            for (Set<String> members : groups.values()) {
                wasMember |= members.remove(userName);
            }
            audit("User " + userName + " removed");
        }
        if (wasMember) {
            usersGroupsListeners.forEach(UsersGroupsChangedListener::relationsChanged);
        }
    }

    public synchronized void setPassword(String userName, String password) {
        if (!passwordHashes.containsKey(userName)) {
            throw new IllegalArgumentException("There is no user " + userName);
        }
        passwordHashes.put(userName, hash(password));
        audit("Password of " + userName + " changed");
    }

    public synchronized List<String> getGroups() {
        return new ArrayList<>(groups.keySet());
    }

    public void addGroup(String group) {
        synchronized (this) {
            if (group == null || group.trim().isEmpty()) {
                throw new IllegalArgumentException("The group name is empty");
            }
            if (groups.containsKey(group)) {
                throw new IllegalArgumentException("The group " + group + " already exists");
            }
            groups.put(group, new TreeSet<>());
        }
        usersGroupsListeners.forEach(UsersGroupsChangedListener::groupsChanged);
    }

    public void removeGroup(String group) {
        synchronized (this) {
            if (groups.remove(group) == null) {
                throw new IllegalArgumentException("There is no group " + group);
            }
            for (Map<String, PersistencePermissions> folderPermissions : permissions.values()) {
                folderPermissions.remove(group);
            }
        }
        usersGroupsListeners.forEach(UsersGroupsChangedListener::groupsChanged);
    }

    public synchronized List<String> getUsersInGroup(String group) {
        return new ArrayList<>(members(group));
    }

    public void addUserToGroup(String userName, String group) {
        synchronized (this) {
            if (!passwordHashes.containsKey(userName)) {
                throw new IllegalArgumentException("There is no user " + userName);
            }
            members(group).add(userName);
        }
        usersGroupsListeners.forEach(UsersGroupsChangedListener::relationsChanged);
    }

    public void removeUserFromGroup(String userName, String group) {
        synchronized (this) {
            if (!members(group).remove(userName)) {
                throw new IllegalArgumentException("The user " + userName + " is not in the group " + group);
            }
        }
        usersGroupsListeners.forEach(UsersGroupsChangedListener::relationsChanged);
    }

    private Set<String> members(String group) {
        Set<String> members = groups.get(group);
        if (members == null) {
            throw new IllegalArgumentException("There is no group " + group);
        }
        return members;
    }

    public void addUsersGroupsChangedListener(UsersGroupsChangedListener listener) {
        usersGroupsListeners.add(listener);
    }

    // ---- file locations ----

    /** The file locations, from the setting {@value #LOCATIONS}; a location's id and name are its folder's name. */
    public List<Location> getLocations() {
        List<Location> result = new ArrayList<>();
        Set<String> ids = new HashSet<>();
        for (File folder : folders(LOCATIONS)) {
            String id = folder.getName();
            for (int n = 2; !ids.add(id); n++) {
                id = folder.getName() + "-" + n;
            }
            result.add(new Location(id, folder.getName(), folder));
        }
        return result;
    }

    public Location getLocation(String id) {
        for (Location location : getLocations()) {
            if (location.getId().equals(id)) {
                return location;
            }
        }
        return null;
    }

    /** The file of a path ("a/b", "" for the folder itself) in a location; null when there is no such location or the path leads out of it. */
    public File resolve(String locationId, String path) {
        Location location = getLocation(locationId);
        if (location == null) {
            return null;
        }
        File file = path.isEmpty() ? location.getFolder() : new File(location.getFolder(), path);
        return isInside(file, List.of(location.getFolder())) ? file : null;
    }

    /** The file a data object URL points at, or null. */
    public File resolve(ClcObjectUrl url) {
        return resolve(url.getLocationId(), url.getPath());
    }

    /** The entries of a folder of a location, sorted by name. */
    public List<File> list(String locationId, String path) throws ServiceException {
        File folder = resolve(locationId, path);
        File[] files = folder == null ? null : folder.listFiles();
        if (files == null) {
            throw new ServiceException("No folder " + path + " in location " + locationId);
        }
        Arrays.sort(files);
        return Arrays.asList(files);
    }

    public synchronized List<PersistencePermissions> getPermissions(String locationId, String path) {
        Map<String, PersistencePermissions> folderPermissions = permissions.get(locationId + "/" + path);
        return folderPermissions == null ? new ArrayList<>() : new ArrayList<>(folderPermissions.values());
    }

    /** Sets a group's permissions on a folder of a location, and with recursive on all folders below it. */
    public synchronized void setPermission(String locationId, String path, String group, boolean read, boolean write, boolean recursive) {
        members(group);
        File folder = resolve(locationId, path);
        if (folder == null || !folder.isDirectory()) {
            throw new IllegalArgumentException("No folder " + path + " in location " + locationId);
        }
        permissions.computeIfAbsent(locationId + "/" + path, p -> new TreeMap<>())
                .put(group, new PersistencePermissions(group, read, write));
        File[] children = folder.listFiles(File::isDirectory);
        if (recursive && children != null) {
            for (File child : children) {
                setPermission(locationId, path.isEmpty() ? child.getName() : path + "/" + child.getName(), group, read, write, true);
            }
        }
    }

    // ---- server files (import/export directories) ----

    /**
     * Lists a server file location: without a URL in the query, the import/export directories; for a folder, the
     * folder (as super location) and its entries; for a file, the file (as super location).
     */
    public SafeFileLocations listSafeFiles(SafeFileLocation query) throws ServiceException {
        SafeFileLocations result = new SafeFileLocations();
        ClcUrlParameter parameter = query == null ? null : query.getClcUrlParameter();
        List<File> roots = folders(IMPORT_DIRS);
        if (parameter == null || parameter.getClcUrl() == null || parameter.getClcUrl().isEmpty()) {
            for (File root : roots) {
                result.getSafeFileLocations().add(toSafeFileLocation(root));
            }
            return result;
        }
        File file = serverFile(parameter.getClcUrl());
        result.setSuperLocation(toSafeFileLocation(file));
        File[] children = file.listFiles();
        if (children != null) {
            Arrays.sort(children);
            for (File child : children) {
                result.getSafeFileLocations().add(toSafeFileLocation(child));
            }
        }
        return result;
    }

    /** The existing file inside the import/export directories that a server file URL points at. */
    public File serverFile(String url) throws ServiceException {
        File file;
        try {
            file = new File(ClcServerFileUrl.valueOf(url).getResource());
        } catch (InvalidClcUrlException e) {
            throw new ServiceException(e);
        }
        if (!file.exists() || !isInside(file, folders(IMPORT_DIRS))) {
            throw new ServiceException("The server file " + url + " is not accessible");
        }
        return file;
    }

    public static ClcServerFileUrl toServerFileUrl(File file) {
        String path = file.getAbsolutePath().replace(File.separatorChar, '/');
        return new ClcServerFileUrl(path.startsWith("/") ? path : "/" + path);
    }

    private static SafeFileLocation toSafeFileLocation(File file) throws ServiceException {
        String url = toServerFileUrl(file).asString();
        try {
            BasicFileAttributes attributes = Files.readAttributes(file.toPath(), BasicFileAttributes.class);
            return new SafeFileLocation(file.isDirectory(), file.getName(), url, file.canRead(), file.canWrite(),
                    new ClcUrlParameter(file.getName(), url), "", attributes.creationTime().toMillis(),
                    attributes.lastModifiedTime().toMillis(), attributes.size(), 0, new ArrayList<>());
        } catch (IOException e) {
            throw new ServiceException(e, "Reading " + file + " failed");
        }
    }

    static boolean isInside(File file, List<File> folders) {
        try {
            String path = file.getCanonicalPath();
            for (File folder : folders) {
                String folderPath = folder.getCanonicalPath();
                if (path.equals(folderPath) || path.startsWith(folderPath + File.separator)) {
                    return true;
                }
            }
            return false;
        } catch (IOException e) {
            return false;
        }
    }

    /** The folders named by a setting. */
    public static List<File> folders(String setting) {
        List<File> result = new ArrayList<>();
        String value = System.getProperty(setting);
        if (value != null) {
            for (String part : value.split(File.pathSeparator)) {
                if (!part.trim().isEmpty()) {
                    result.add(new File(part.trim()).getAbsoluteFile());
                }
            }
        }
        return result;
    }

    // ---- commands and jobs ----

    /** A new reference to a command of this server, ready to be filled in and executed. */
    public ServerCommandReference getCommand(String commandId) throws CommandNotFoundException {
        ServerCommandReference command;
        if (IMPORT_COMMAND.equals(commandId)) {
            command = new ServerImportCommandReference();
            command.setName("Import");
        } else if (REBUILD_INDEX_COMMAND.equals(commandId)) {
            command = new ServerCommandReference();
            command.setName("Rebuild index");
            ServerCommandParameters parameters = new ServerCommandParameters();
            HashMap<String, String> values = new HashMap<>();
            values.put(REBUILD_INDEX_MODEL_PARAMETER, "");
            parameters.setParameters(values);
            command.setCommandParameters(parameters);
        } else if (ALGORITHM_COMMANDS.contains(commandId)) {
            command = new ServerCommandAlgoReference();
            command.setName(commandId);
        } else {
            throw new CommandNotFoundException("The server has no command " + commandId);
        }
        command.setId(commandId);
        return command;
    }

    /** Starts a job for a command; returns the job's process id. */
    public String execute(ServerSession session, ServerCommandReference command) throws ServiceException {
        getCommand(command.getId());
        InMemoryJob job;
        synchronized (this) {
            job = new InMemoryJob(this, "job-" + (++jobCounter), session, command);
            jobs.put(job.getId(), job);
            audit("Job " + job.getId() + " (" + command.getId() + ") started by " + session.getUserName());
        }
        job.start();
        return job.getId();
    }

    /** The status of the jobs an user may see: all for administrators, otherwise the user's own. */
    public synchronized List<ClcProcessReflection> getJobs(ServerSession session) {
        boolean admin = isAdmin(session.getUserName());
        List<ClcProcessReflection> result = new ArrayList<>();
        for (InMemoryJob job : jobs.values()) {
            if (admin || job.getUserName().equals(session.getUserName())) {
                result.add(job.getStatus());
            }
        }
        return result;
    }

    /** A job the session may see. */
    public synchronized InMemoryJob getJob(ServerSession session, String id) throws ProcessNotFoundException {
        InMemoryJob job = jobs.get(id);
        if (job == null || !(isAdmin(session.getUserName()) || job.getUserName().equals(session.getUserName()))) {
            throw new ProcessNotFoundException("No process " + id);
        }
        return job;
    }

    /** Removes a finished job. */
    public synchronized void removeJob(ServerSession session, String id) throws ServiceException {
        if (!getJob(session, id).getStatus().isDone()) {
            throw new ServiceException("The process " + id + " is still running");
        }
        jobs.remove(id);
        audit("Job " + id + " removed by " + session.getUserName());
    }

    // ---- configuration ----

    /** A configuration: from its file in the folder {@value #CONFIG_DIR} if there is one, else the default. */
    @SuppressWarnings("unchecked")
    public <T extends ServerConfiguration> T getConfiguration(ServerConfigurationModule module) throws ServiceException {
        String folder = System.getProperty(CONFIG_DIR);
        File file = folder == null ? null : new File(folder, module.getConfigurationTypeFileName());
        try {
            if (file != null && file.isFile()) {
                try (InputStream in = Files.newInputStream(file.toPath()); XMLDecoder decoder = new XMLDecoder(in)) {
                    return (T) module.getImplementingClass().cast(decoder.readObject());
                }
            }
            return (T) module.createDefault();
        } catch (Exception e) {
            throw new ServiceException(e, "Reading the configuration " + module.getConfigurationTypeDescription() + " failed");
        }
    }

    /** Where jobs can run: the server itself and one grid environment per grid preset of the grid configuration. */
    public List<ServerExecutionEnvironment> getExecutionEnvironments() throws ServiceException {
        List<ServerExecutionEnvironment> result = new ArrayList<>();
        result.add(new ServerCLCExecutionEnvironment());
        GridConfiguration grid = getConfiguration(ServerConfigurationModule.SUBSYSTEM_GRID);
        if (grid.getGridPresets() != null) {
            for (GridPreset preset : grid.getGridPresets()) {
                result.add(new ServerGridExecutionEnvironment(preset));
            }
        }
        return result;
    }

    /** A zip of server information, and as asked, the configurations and the audit log. */
    public byte[] createSystemInformationArchive(ServerSession session, SystemInformationQuery query) throws ServiceException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("serverinformation.txt"));
            zip.write(getServerInformation(session).toString().getBytes(StandardCharsets.UTF_8));
            if (query.isQueryConfigurations()) {
                for (ServerConfigurationModule module : ServerConfigurationModule.values()) {
                    zip.putNextEntry(new ZipEntry("configuration/" + module.getConfigurationTypeFileName()));
                    ByteArrayOutputStream xml = new ByteArrayOutputStream();
                    try (XMLEncoder encoder = new XMLEncoder(xml)) {
                        encoder.writeObject(getConfiguration(module));
                    }
                    zip.write(xml.toByteArray());
                }
            }
            if (query.isQueryAuditlog()) {
                zip.putNextEntry(new ZipEntry("auditlog.txt"));
                synchronized (this) {
                    zip.write(String.join("\n", auditLog).getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (IOException e) {
            throw new ServiceException(e, "Creating the system information archive failed");
        }
        return bytes.toByteArray();
    }
}
