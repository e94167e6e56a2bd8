// Stand-in for the workbench host: reads CLC URLs and makes them for workbench objects.
package com.zalvevio.api.base.util.clcurl;

import com.zalvevio.api.base.persistence.PersistenceException;
import com.zalvevio.api.base.persistence.accesscontrol.AuthenticationFailureException;
import com.zalvevio.api.base.persistence.model.PersistenceContainer;
import com.zalvevio.api.base.persistence.model.PersistenceModel;
import com.zalvevio.api.base.persistence.model.PersistenceModelManager;
import com.zalvevio.api.base.persistence.model.PersistenceStructure;
import com.zalvevio.api.base.persistence.model.ServerPersistenceModel;
import com.zalvevio.api.free.datatypes.ClcObject;
import com.zalvevio.api.free.datatypes.project.FolderObject;
import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.server.facade.impl.login.LoginManagerImpl;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The forms: "clc://serverfile/&lt;absolute path&gt;" (a server file), "clc://&lt;host&gt;:&lt;port&gt;/&lt;location id&gt;/&lt;path&gt;"
 * (an object on a server), "clc:/&lt;location id&gt;/&lt;path&gt;" (an object in a mounted location). An object that is in no
 * server location has the URL "clc:/local/&lt;object id&gt;".
 */
public final class ClcUrlFactory {

    private static final String LOCAL = "local";
    private static final Pattern SERVER_OBJECT = Pattern.compile("clc://([^/:]+):(\\d+)/([^/]+)(?:/(.*))?");
    private static final Pattern OBJECT = Pattern.compile("clc:/([^/]+)(?:/(.*))?");

    public static ClcUrl<?> createClcUrl(String url) throws InvalidClcUrlException {
        if (url == null) {
            throw new InvalidClcUrlException(null);
        }
        if (url.startsWith(ClcServerFileUrl.PREFIX + "/")) {
            return ClcServerFileUrl.valueOf(url);
        }
        Matcher server = SERVER_OBJECT.matcher(url);
        if (server.matches()) {
            return new ClcServerObjectUrl(server.group(1), Integer.parseInt(server.group(2)), server.group(3),
                    server.group(4) == null ? "" : server.group(4));
        }
        Matcher object = OBJECT.matcher(url);
        if (object.matches()) {
            return new ClcObjectUrl(object.group(1), object.group(2) == null ? "" : object.group(2));
        }
        throw new InvalidClcUrlException(url);
    }

    /** The URL of an object: a server URL for an object in a server location while logged in. */
    public static ClcObjectUrl getObjectUrl(ClcObject object) {
        ServerPersistenceModel.Element element = elementOf(object);
        if (element != null) {
            return ((ServerPersistenceModel) element.getPersistenceModel()).getUrl(element.getPath());
        }
        if (object instanceof FolderObject && ((FolderObject) object).getPersistenceContainer() instanceof ServerPersistenceModel) {
            return ((ServerPersistenceModel) ((FolderObject) object).getPersistenceContainer()).getUrl("");
        }
        return new ClcObjectUrl(LOCAL, object.getId());
    }

    /** The URL of an object on the named server. */
    public static ClcServerObjectUrl getServerUrl(ClcObject object, String serverName, int serverPort) {
        ClcObjectUrl url = getObjectUrl(object);
        return new ClcServerObjectUrl(serverName, serverPort, url.getLocationId(), url.getPath());
    }

    /**
     * The element of a mounted location that the URL points at.
     * @throws AuthenticationFailureException for a server URL while not logged in
     * @throws PersistenceException when the location is not mounted or has no such element
     */
    public static PersistenceStructure getPersistenceStructureFrom(WorkbenchManager manager, ClcObjectUrl url)
            throws PersistenceException, AuthenticationFailureException {
        if (url instanceof ClcServerObjectUrl && LoginManagerImpl.getManager().getServerSession() == null) {
            throw new AuthenticationFailureException("Not logged in to " + ((ClcServerObjectUrl) url).getHost());
        }
        PersistenceModel model = PersistenceModelManager.getInstance().getPersistenceModel(url.getLocationId());
        if (model == null) {
            throw new PersistenceException("The location " + url.getLocationId() + " is not mounted");
        }
        PersistenceStructure current = model;
        for (String name : url.getPath().isEmpty() ? new String[0] : url.getPath().split("/")) {
            PersistenceStructure found = null;
            if (current instanceof PersistenceContainer) {
                for (Iterator<PersistenceStructure> it = ((PersistenceContainer) current).list(); it.hasNext() && found == null;) {
                    PersistenceStructure child = it.next();
                    if (child.getName().equals(name)) {
                        found = child;
                    }
                }
            }
            if (found == null) {
                throw new PersistenceException("There is no " + url.getPath() + " in the location " + model.getName());
            }
            current = found;
        }
        return current;
    }

    private static ServerPersistenceModel.Element elementOf(ClcObject object) {
        if (object instanceof ServerPersistenceModel.DataObject) {
            return ((ServerPersistenceModel.DataObject) object).getElement();
        }
        if (object instanceof FolderObject && ((FolderObject) object).getPersistenceContainer() instanceof ServerPersistenceModel.Element) {
            return (ServerPersistenceModel.Element) ((FolderObject) object).getPersistenceContainer();
        }
        return null;
    }
}
