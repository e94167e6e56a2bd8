/*
 * Holds the settings for reaching an LDAP server: host, port and an SSL flag; where users and
 * groups live and which attributes name them; the bind identity; an admin group; a cache timeout;
 * and optional GSSAPI with a realm and a Kerberos config path. It is a mutable bean whose setters
 * store values without checks. getAsMap turns it into string pairs under the KEY_ constants.
 * equals, hashCode, clone and toString each list the fields by hand, so any new field must be
 * added to each of them to keep equality, hashing and copies in step.
 */
package com.zalvevio.client.thin.model.admin.configuration.subsystem.authentication;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.HashMap;
import java.util.Map;

public class LdapConfiguration implements CommonBeanSerialization {

    private static final long serialVersionUID = 6294393813508701356L;
    public static final String KEY_HOST = "ldap_host";
    public static final String KEY_PORT = "ldap_port";
    public static final String KEY_BASE_DN = "ldap_base_dn";
    public static final String KEY_UID_ATTR = "ldap_uid_attr";
    public static final String KEY_USER_DN = "ldap_user_dn";
    public static final String KEY_USER_SCOPE = "ldap_user_scope";
    public static final String KEY_GROUP_DN = "ldap_group_dn";
    public static final String KEY_GROUP_SCOPE = "ldap_group_scope";
    public static final String KEY_GID_ATTR = "ldap_gid_attr";
    public static final String KEY_MEMBER_ATTR = "ldap_member_attr";
    /**
     * getAsMap pairs this key with adminGroup, KEY_GID_ATTR with groupNameAttr and KEY_MEMBER_ATTR
     * with membershipAttr, so key names and field names do not match one to one.
     */
    public static final String KEY_ADMIN_GID = "ldap_admin_group";
    public static final String KEY_BIND_DN = "ldap_bind_dn";
    public static final String KEY_BIND_PASSWORD = "ldap_bind_pw";
    /**
     * Has the same text as AdConfiguration.KEY_CACHE, so a single map filled from both classes
     * holds one cache entry, whichever was put last.
     */
    public static final String KEY_CACHE = "auth_cache_time";

    public static final String KEY_GSSAPI = "ldap_gssapi";
    public static final String KEY_REALM = "ldap_realm";
    public static final String KEY_KRB_CONFIG = "ldap_krb_config";
    public static final String KEY_SSL = "ldap_ssl";

    /**
     * host and port are set by field initializers, which run before the constructor body fills in
     * the rest.
     */
    private String host = "";
    private int port = 389;

    private String baseDN;
    private String adminGroup;

    private String usersDN;
    private String groupsDN;

    private String uidAttr;
    private String groupNameAttr;
    private String membershipAttr;

    private String bindDN;
    private String bindPassword;
    private int cacheTimeout;

    /**
     * The constructor gives anonymousBind no value, so it starts as false, the Java default for a
     * boolean field.
     */
    private boolean anonymousBind;

    private boolean gssapi;
    private String realm;
    private String krbConfig;
    
    private boolean ssl;

    /**
     * Gives a fresh instance working defaults: "ou=users" and "ou=groups" for the user and group
     * DNs, uid and cn as the name attributes, and memberUid for membership. baseDN, bindDN,
     * bindPassword and realm start as empty strings, so no string field is null until a setter
     * stores null.
     */
    public LdapConfiguration() {
        baseDN = "";
        adminGroup = "admins";
        usersDN = "ou=users";
        groupsDN = "ou=groups";
        uidAttr = "uid";
        groupNameAttr = "cn";
        membershipAttr = "memberUid";
        bindDN = "";
        bindPassword = "";
        cacheTimeout = 3600;
        gssapi = false;
        realm = "";
        krbConfig = "/etc/krb5.conf";
        ssl = false;
    }

    /**
     * @return the host
     */
    public String getHost() {
        return host;
    }

    /**
     * @param host the host to set
     */
    public void setHost(String host) {
        this.host = host;
    }

    /**
     * @return the baseDN
     */
    public String getBaseDN() {
        return baseDN;
    }

    /**
     * @param baseDN the baseDN to set
     */
    public void setBaseDN(String baseDN) {
        this.baseDN = baseDN;
    }

    /**
     * @return the adminGroup
     */
    public String getAdminGroup() {
        return adminGroup;
    }

    /**
     * @param adminGroup the adminGroup to set
     */
    public void setAdminGroup(String adminGroup) {
        this.adminGroup = adminGroup;
    }

    /**
     * @return the usersDN
     */
    public String getUsersDN() {
        return usersDN;
    }

    /**
     * @param usersDN the usersDN to set
     */
    public void setUsersDN(String usersDN) {
        this.usersDN = usersDN;
    }

    /**
     * @return the groupsDN
     */
    public String getGroupsDN() {
        return groupsDN;
    }

    /**
     * @param groupsDN the groupsDN to set
     */
    public void setGroupsDN(String groupsDN) {
        this.groupsDN = groupsDN;
    }

    /**
     * @return the uidAttr
     */
    public String getUidAttr() {
        return uidAttr;
    }

    /**
     * @param uidAttr the uidAttr to set
     */
    public void setUidAttr(String uidAttr) {
        this.uidAttr = uidAttr;
    }

    /**
     * @return the groupNameAttr
     */
    public String getGroupNameAttr() {
        return groupNameAttr;
    }

    /**
     * @param groupNameAttr the groupNameAttr to set
     */
    public void setGroupNameAttr(String groupNameAttr) {
        this.groupNameAttr = groupNameAttr;
    }

    /**
     * @return the membershipAttr
     */
    public String getMembershipAttr() {
        return membershipAttr;
    }

    /**
     * @param membershipAttr the membershipAttr to set
     */
    public void setMembershipAttr(String membershipAttr) {
        this.membershipAttr = membershipAttr;
    }

    /**
     * @return the bindDN
     */
    public String getBindDN() {
        return bindDN;
    }

    /**
     * @param bindDN the bindDN to set
     */
    public void setBindDN(String bindDN) {
        this.bindDN = bindDN;
    }

    /**
     * @return the bindPassword
     */
    public String getBindPassword() {
        return bindPassword;
    }

    /**
     * @param bindPassword the bindPassword to set
     */
    public void setBindPassword(String bindPassword) {
        // Stored as a plain String. getAsMap writes it under KEY_BIND_PASSWORD, while toString
        // leaves it out.
        this.bindPassword = bindPassword;
    }

    /**
     * @return the port
     */
    public int getPort() {
        return port;
    }

    /**
     * @param port the port to set
     */
    public void setPort(int port) {
        this.port = port;
    }

    /**
     * @return the cacheTimeout
     */
    public int getCacheTimeout() {
        return cacheTimeout;
    }

    /**
     * @param cacheTimeout the cacheTimeout to set
     */
    public void setCacheTimeout(int cacheTimeout) {
        this.cacheTimeout = cacheTimeout;
    }

    /**
     * @return the anonymousBind
     */
    public boolean isAnonymousBind() {
        return anonymousBind;
    }

    /**
     * @param anonymousBind the anonymousBind to set
     */
    public void setAnonymousBind(boolean anonymousBind) {
        this.anonymousBind = anonymousBind;
    }

    /**
     * @return the realm
     */
    public String getRealm() {
        return realm;
    }

    /**
     * @param realm the realm to set
     */
    public void setRealm(String realm) {
        this.realm = realm;
    }

    /**
     * @return the krbConfig
     */
    public String getKrbConfig() {
        return krbConfig;
    }

    /**
     * @param krbConfig the krbConfig to set
     */
    public void setKrbConfig(String krbConfig) {
        this.krbConfig = krbConfig;
    }

    /**
     * @return the gssapi
     */
    public boolean isGssapi() {
        return gssapi;
    }

    /**
     * @param gssapi the gssapi to set
     */
    public void setGssapi(boolean gssapi) {
        this.gssapi = gssapi;
    }

    public boolean isSsl() {
        return ssl;
    }

    public void setSsl(boolean ssl) {
        this.ssl = ssl;
    }

    /**
     * Returns a new HashMap on every call, so callers may change it freely. Ints and booleans
     * become text by concatenation, so port 636 gives "636" and ssl true gives "true". A null
     * string field becomes a null value. anonymousBind is not written, so a reader of this map
     * finds no entry for it.
     */
    public Map<String, String> getAsMap() {
        Map<String, String> configMap = new HashMap<String, String>();
        configMap.put(KEY_HOST, host);
        configMap.put(KEY_PORT, "" + port);
        configMap.put(KEY_BASE_DN, baseDN);
        configMap.put(KEY_ADMIN_GID, adminGroup);
        configMap.put(KEY_BIND_DN, bindDN);
        configMap.put(KEY_BIND_PASSWORD, bindPassword);
        configMap.put(KEY_GID_ATTR, groupNameAttr);
        configMap.put(KEY_MEMBER_ATTR, membershipAttr);
        configMap.put(KEY_GROUP_DN, groupsDN);
        configMap.put(KEY_UID_ATTR, uidAttr);
        configMap.put(KEY_USER_DN, usersDN);
        configMap.put(KEY_CACHE, "" + cacheTimeout);
        configMap.put(KEY_GSSAPI, "" + gssapi);
        configMap.put(KEY_REALM, realm);
        configMap.put(KEY_KRB_CONFIG, krbConfig);
        configMap.put(KEY_SSL, "" + ssl);
        return configMap;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Folds the seventeen fields that equals compares with the multiply-by-31 step, so equal
        // objects always hash alike; a null string adds 0 and each boolean adds one of two fixed
        // constants. For example, with adminGroup null the first step gives 31*1+0 = 31, and
        // anonymousBind false then gives 31*31+1237 = 2198.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((adminGroup == null) ? 0 : adminGroup.hashCode());
        result = prime * result + (anonymousBind ? 1231 : 1237);
        result = prime * result + ((baseDN == null) ? 0 : baseDN.hashCode());
        result = prime * result + ((bindDN == null) ? 0 : bindDN.hashCode());
        result = prime * result + ((bindPassword == null) ? 0 : bindPassword.hashCode());
        result = prime * result + cacheTimeout;
        result = prime * result + ((groupNameAttr == null) ? 0 : groupNameAttr.hashCode());
        result = prime * result + ((groupsDN == null) ? 0 : groupsDN.hashCode());
        result = prime * result + ((host == null) ? 0 : host.hashCode());
        result = prime * result + ((membershipAttr == null) ? 0 : membershipAttr.hashCode());
        result = prime * result + port;
        result = prime * result + ((uidAttr == null) ? 0 : uidAttr.hashCode());
        result = prime * result + ((usersDN == null) ? 0 : usersDN.hashCode());
        // gssapi and ssl each use their own pair of constants, different from the pair used for
        // anonymousBind, so each flag adds a distinct amount for true and for false.
        result = prime * result + (gssapi ? 3215 : 15123);
        result = prime * result + ((realm == null) ? 0 : realm.hashCode());
        result = prime * result + ((krbConfig == null) ? 0 : krbConfig.hashCode());
        result = prime * result + (ssl ? 5215 : 45123);
        return result;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires an exact class match, so an instance of a subclass never equals a
        // LdapConfiguration even with the same values.
        if (getClass() != obj.getClass())
            return false;
        LdapConfiguration other = (LdapConfiguration) obj;
        // Each string field is compared null-safely: null matches only null, and otherwise
        // String.equals decides, so an empty string and null count as different.
        if (adminGroup == null) {
            if (other.adminGroup != null)
                return false;
        } else if (!adminGroup.equals(other.adminGroup))
            return false;
        // Returns at the first differing field. The order of the checks changes only how soon it
        // returns, not the result.
        if (anonymousBind != other.anonymousBind)
            return false;
        if (baseDN == null) {
            if (other.baseDN != null)
                return false;
        } else if (!baseDN.equals(other.baseDN))
            return false;
        if (bindDN == null) {
            if (other.bindDN != null)
                return false;
        } else if (!bindDN.equals(other.bindDN))
            return false;
        if (bindPassword == null) {
            if (other.bindPassword != null)
                return false;
        } else if (!bindPassword.equals(other.bindPassword))
            return false;
        if (cacheTimeout != other.cacheTimeout)
            return false;
        if (groupNameAttr == null) {
            if (other.groupNameAttr != null)
                return false;
        } else if (!groupNameAttr.equals(other.groupNameAttr))
            return false;
        if (groupsDN == null) {
            if (other.groupsDN != null)
                return false;
        } else if (!groupsDN.equals(other.groupsDN))
            return false;
        if (host == null) {
            if (other.host != null)
                return false;
        } else if (!host.equals(other.host))
            return false;
        if (membershipAttr == null) {
            if (other.membershipAttr != null)
                return false;
        } else if (!membershipAttr.equals(other.membershipAttr))
            return false;
        if (port != other.port)
            return false;
        if (uidAttr == null) {
            if (other.uidAttr != null)
                return false;
        } else if (!uidAttr.equals(other.uidAttr))
            return false;
        if (usersDN == null) {
            if (other.usersDN != null)
                return false;
        } else if (!usersDN.equals(other.usersDN))
            return false;
        if (gssapi != other.gssapi)
            return false;
        if (realm == null) {
            if (other.realm != null)
                return false;
        } else if (!realm.equals(other.realm))
            return false;
        if (krbConfig == null) {
            if (other.krbConfig != null)
                return false;
        } else if (!krbConfig.equals(other.krbConfig))
            return false;
        if (ssl != other.ssl)
            return false;
        return true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#clone()
     */
    @Override
    public LdapConfiguration clone() {
        // Starts from the no-arg constructor's defaults and then calls every setter, so no default
        // survives into the copy. Strings are shared, which is harmless because they are
        // immutable. Object.clone is never called, so no CloneNotSupportedException can arise.
        LdapConfiguration clone = new LdapConfiguration();
        clone.setHost(host);
        clone.setBaseDN(baseDN);
        clone.setAdminGroup(adminGroup);
        clone.setUsersDN(usersDN);
        clone.setGroupsDN(groupsDN);
        clone.setUidAttr(uidAttr);
        clone.setGroupNameAttr(groupNameAttr);
        clone.setMembershipAttr(membershipAttr);
        clone.setBindDN(bindDN);
        clone.setBindPassword(bindPassword);
        clone.setPort(port);
        clone.setCacheTimeout(cacheTimeout);
        clone.setAnonymousBind(anonymousBind);
        clone.setGssapi(gssapi);
        clone.setRealm(realm);
        clone.setKrbConfig(krbConfig);
        clone.setSsl(ssl);
        return clone;
    }

    @Override
    public String toString() {
        // Lists every field except bindPassword. The same text appears inside
        // AuthenticationConfiguration.toString, which embeds this object's string form.
        return "LdapConfiguration [adminGroup=" + adminGroup + ", anonymousBind=" + anonymousBind + ", baseDN=" + baseDN + ", bindDN="
                + bindDN + ", cacheTimeout=" + cacheTimeout + ", groupNameAttr=" + groupNameAttr + ", groupsDN=" + groupsDN + ", host=" + host
                + ", membershipAttr=" + membershipAttr + ", port=" + port + ", uidAttr=" + uidAttr + ", usersDN=" + usersDN + ", gssapi="
                + gssapi + ", realm=" + realm + ", krbConfig=" + krbConfig + ", ssl=" + ssl + "]";
    }

}
