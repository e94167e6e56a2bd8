// Stand-in for the workbench host: a file location of the (in-memory) CLC Server mounted in the workbench.
package com.zalvevio.api.base.persistence.model;

import com.zalvevio.api.base.persistence.PersistenceException;
import com.zalvevio.api.base.persistence.accesscontrol.Authenticator;
import com.zalvevio.api.base.persistence.accesscontrol.PermissionContainer;
import com.zalvevio.api.base.persistence.accesscontrol.PersistencePermissions;
import com.zalvevio.api.base.util.clcurl.ClcObjectUrl;
import com.zalvevio.api.base.util.clcurl.ClcServerObjectUrl;
import com.zalvevio.api.free.datatypes.ClcObject;
import com.zalvevio.api.free.datatypes.project.FolderObject;
import com.zalvevio.api.server.facade.impl.InMemoryServer;
import com.zalvevio.api.server.facade.impl.InMemoryServer.ServerSession;
import com.zalvevio.api.server.facade.impl.login.LoginManagerImpl;
import com.zalvevio.api.server.persistence.ServerPersistenceFactory;
import com.zalvevio.client.thin.model.exceptions.ServiceException;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The folders and files of the location are those of its folder on this machine, listed when asked; folder
 * permissions are kept by the server. The location itself is its top folder (path "").
 */
public class ServerPersistenceModel implements PersistenceModel, PermissionContainer {

    private final String id;
    private final String name;
    private final boolean active;
    private final Folder root = new Folder("");

    public ServerPersistenceModel(String id, String name, boolean active) {
        this.id = id;
        this.name = name;
        this.active = active;
    }

    protected ServerPersistenceModel(ServerPersistenceModel model) {
        this(model.id, model.name, model.active);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public PersistenceModel getPersistenceModel() {
        return this;
    }

    @Override
    public ClcObject getObject() {
        return root.getObject();
    }

    @Override
    public Iterator<PersistenceStructure> list() throws PersistenceException {
        return root.list();
    }

    @Override
    public Authenticator getAuthenticator() {
        return ServerPersistenceFactory.createServerAuthenticator();
    }

    @Override
    public boolean permissionsSupport() {
        return true;
    }

    @Override
    public List<PersistencePermissions> getPermissions() throws PersistenceException {
        return root.getPermissions();
    }

    @Override
    public void setPermission(String groupId, boolean read, boolean write, boolean recursive) throws PersistenceException {
        root.setPermission(groupId, read, write, recursive);
    }

    /** The URL of a path of this location: a server URL while logged in. */
    public ClcObjectUrl getUrl(String path) {
        ServerSession session = LoginManagerImpl.getManager().getServerSession();
        return session == null ? new ClcObjectUrl(id, path) : new ClcServerObjectUrl(session.getHostName(), session.getPort(), id, path);
    }

    private static ServerSession session() throws PersistenceException {
        ServerSession session = LoginManagerImpl.getManager().getServerSession();
        if (session == null) {
            throw new PersistenceException("Not logged in to a CLC Server");
        }
        return session;
    }

    /** An element of the location: a folder or a data file, by its path. */
    public abstract class Element implements PersistenceStructure {

        private final String path;
        private ClcObject object;

        Element(String path) {
            this.path = path;
        }

        /** The path in the location, with '/' between folders; "" for the location itself. */
        public String getPath() {
            return path;
        }

        @Override
        public String getId() {
            return path.isEmpty() ? id : id + "/" + path;
        }

        @Override
        public String getName() {
            return path.isEmpty() ? name : path.substring(path.lastIndexOf('/') + 1);
        }

        public PersistenceModel getPersistenceModel() {
            return ServerPersistenceModel.this;
        }

        @Override
        public synchronized ClcObject getObject() {
            if (object == null) {
                object = createObject();
            }
            return object;
        }

        abstract ClcObject createObject();
    }

    /** A folder of the location. */
    public final class Folder extends Element implements PersistenceContainer, PermissionContainer {

        Folder(String path) {
            super(path);
        }

        @Override
        ClcObject createObject() {
            return new FolderObject(getPath().isEmpty() ? ServerPersistenceModel.this : this);
        }

        @Override
        public Iterator<PersistenceStructure> list() throws PersistenceException {
            session();
            List<PersistenceStructure> result = new ArrayList<>();
            try {
                for (File file : InMemoryServer.get().list(id, getPath())) {
                    String childPath = getPath().isEmpty() ? file.getName() : getPath() + "/" + file.getName();
                    result.add(file.isDirectory() ? new Folder(childPath) : new DataElement(childPath));
                }
            } catch (ServiceException e) {
                throw new PersistenceException(e.getMessage(), e);
            }
            return result.iterator();
        }

        @Override
        public List<PersistencePermissions> getPermissions() throws PersistenceException {
            session();
            return InMemoryServer.get().getPermissions(id, getPath());
        }

        @Override
        public void setPermission(String groupId, boolean read, boolean write, boolean recursive) throws PersistenceException {
            if (!InMemoryServer.get().isAdmin(session().getUserName())) {
                throw new PersistenceException("Only administrators can set permissions");
            }
            try {
                InMemoryServer.get().setPermission(id, getPath(), groupId, read, write, recursive);
            } catch (IllegalArgumentException e) {
                throw new PersistenceException(e.getMessage(), e);
            }
        }
    }

    /** A data file of the location. */
    public final class DataElement extends Element {

        DataElement(String path) {
            super(path);
        }

        @Override
        ClcObject createObject() {
            return new DataObject(this);
        }
    }

    /** The workbench object of a data file: its name and where it is. */
    public static final class DataObject extends ClcObject {

        private final DataElement element;

        DataObject(DataElement element) {
            super(element.getName());
            setId(element.getId());
            this.element = element;
        }

        public DataElement getElement() {
            return element;
        }
    }
}
