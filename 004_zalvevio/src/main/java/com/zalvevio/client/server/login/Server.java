package com.zalvevio.client.server.login;

import com.zalvevio.api.base.util.EncryptionUtils;
import com.zalvevio.api.base.util.State;

import java.util.Objects;

/**
 * Basic information for a server connection
 * 
 */
public class Server {

    /**
     * Keys under which a Server is stored in State. Renaming one means previously saved state no
     * longer loads into that field.
     */
    static final String HOSTNAME = "HOSTNAME";
    static final String HOSTNAME_RESOLVED = "HOSTNAME_RESOLVED";
    static final String PORT = "PORT";
    static final String USERNAME = "USERNAME";
    static final String PASSWORD = "PASSWORD";

    private final String hostName;
    private final int portNumber;

    // the following may be null. They may change over program execution
    private String userName;
    private String encryptedPassword;
    private String hostNameResolved;

    /**
     * Basic constructor
     * 
     * @param hostName
     * @param portNumber
     */
    Server(String hostName, int portNumber) {
        // Host name is mandatory. The port is not range-checked.
        this.hostName = Objects.requireNonNull(hostName);
        this.portNumber = portNumber;
        this.hostNameResolved = null;
    }

    Server(State state) {
        // A missing PORT falls back to 7777. A host name that comes back null fails the
        // requireNonNull check in the other constructor.
        this(state.get(HOSTNAME, String.class), state.get(PORT, Integer.class, 7777));
        this.hostNameResolved = state.get(HOSTNAME_RESOLVED, String.class);
        this.userName = state.get(USERNAME, String.class);
        this.encryptedPassword = state.get(PASSWORD, String.class);
    }

    /**
     * Optional fields are written only when set, so reading this State back through Server(State)
     * leaves them null again.
     */
    State getState() {
        State state = new State();
        state.put(HOSTNAME, this.hostName);
        state.put(PORT, this.portNumber);
        if (this.userName != null) {
            state.put(USERNAME, this.userName);
        }
        if (this.hostNameResolved != null) {
            state.put(HOSTNAME_RESOLVED, this.hostNameResolved);
        }
        if (this.encryptedPassword != null) {
            state.put(PASSWORD, this.encryptedPassword);
        }
        return state;
    }

    /**
     * @return the hostName
     */
    String getHostName() {
        return hostName;
    }

    /**
     * @return the hostNameResolved
     */
    String getHostNameResolved() {
        return hostNameResolved;
    }

    /**
     * @return the portNumber
     */
    int getPortNumber() {
        return portNumber;
    }

    /**
     * @return the userName
     */
    String getUserName() {
        return userName;
    }

    /**
     * @param userName
     *            the userName to set
     */
    void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * @param hostNameResolved
     *            the hostNameResolved to set
     */
    void setHostNameResolved(String hostNameResolved) {
        this.hostNameResolved = hostNameResolved;
    }

    /**
     * 
     * @return the password in encrypted form
     */
    String getEncryptedPassword() {
        return encryptedPassword;
    }

    /**
     * Sets the password in its already encrypted form.
     * 
     * @param encryptedPassword
     *            the encryptedPassword to set
     */
    void setEncryptedPassword(String encryptedPassword) {
        this.encryptedPassword = encryptedPassword;
    }

    /**
     * @return the decrypted password, or null if none set
     */
    String getDecryptedPassword() {
        if (encryptedPassword == null) {
            return null;
        }
        // Decrypts on every call. The plain password is never stored in this object.
        return EncryptionUtils.decrypt(encryptedPassword);
    }

    @Override
    public int hashCode() {
        // Identity is host name plus port only. User, password and resolved name are ignored, so
        // entries that differ only in credentials count as equal.
        return Objects.hash(this.hostName, this.portNumber);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Server other = (Server) obj;

        return this.hostName.equals(other.getHostName()) && this.portNumber == other.getPortNumber();
    }

    @Override
    public String toString() {
        // Only the host name is shown; the port is left out.
        return hostName;
    }

}
