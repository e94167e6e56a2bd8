/*
 * A bean holding LDAP authentication settings: the server address and encryption mode, where users
 * and groups live in the directory and which attributes and object classes describe them, the bind
 * credentials, Kerberos/GSSAPI options and a cache timeout. The constructor fills in defaults, and
 * each setter overwrites one field without any validation. equals and hashCode cover every field,
 * including the bind password and the operation list, so two instances match only when all
 * settings agree. clone builds a new instance through the setters and copies the list, so the copy
 * can be edited on its own; toString hides the password.
 */
package com.zalvevio.client.thin.model.admin.configuration.subsystem.authentication;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.ArrayList;
import java.util.List;

public class LdapConfiguration implements CommonBeanSerialization {
	/**
	 * Changing this value stops instances written under the old value from being read back by Java
	 * serialization.
	 */
	private static final long serialVersionUID = 6294393813508701356L;

/**
 * The constructor picks PLAIN_TEXT. equals compares this field with != because each enum constant
 * is a single instance.
 */
public enum ENCRYPTION {
	PLAIN_TEXT, SSL, STARTTLS_FORCED
}

/**
 * Values of this type are only stored in useBindDnFor; nothing in this class acts on them.
 */
public enum LDAP_OPERATIONS {
	GET_GROUPS_FOR_USER, GET_ALL_GROUPS, GET_ALL_USERS, GET_USER_METADATA
}

/**
 * Setters accept null for any of these strings, and equals, hashCode and clone all handle null
 * without throwing.
 */
private String				host;
private String				baseDN;
private String				adminGroup;
private String				usersDN;
private String				groupsDN;
private String				uidAttr;
private String				groupNameAttr;
private String				membershipAttr;
private String				bindDN;
private String				bindPassword;
private String				realm;
private String				krbConfig;

/**
 * Neither value is range-checked, so setPort or setCacheTimeout will store zero or a negative
 * number as given.
 */
private int					port;
private int					cacheTimeout;


/**
 * The constructor never assigns this field, so it starts false through Java's default.
 */
private boolean				anonymousBind;
private boolean				gssapi;
private boolean				sslCertificateCheckDisabled;
private ENCRYPTION			encryption;

/**
 * The list starts empty here, not in the constructor. A setter can later swap in another list or
 * null.
 */
private List<LDAP_OPERATIONS>	useBindDnFor = new ArrayList<LDAP_OPERATIONS>();

private String					userObjectClass;
private String					groupObjectClass;


/**
 * Fills defaults for a directory laid out with posixAccount and posixGroup entries and memberUid
 * membership. host, baseDN, bindDN, bindPassword and realm start as empty strings rather than
 * null.
 */
public LdapConfiguration() {
	host = "";
	port = 389;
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
	sslCertificateCheckDisabled = false;
	encryption = ENCRYPTION.PLAIN_TEXT;
	userObjectClass = "posixAccount";
	groupObjectClass = "posixGroup";
}


public String getHost() {
	return host;
}


public void setHost(String host) {
	this.host = host;
}


public String getBaseDN() {
	return baseDN;
}


public void setBaseDN(String baseDN) {
	this.baseDN = baseDN;
}


public String getAdminGroup() {
	return adminGroup;
}


public void setAdminGroup(String adminGroup) {
	this.adminGroup = adminGroup;
}


public String getUsersDN() {
	return usersDN;
}


public void setUsersDN(String usersDN) {
	this.usersDN = usersDN;
}


public String getGroupsDN() {
	return groupsDN;
}


public void setGroupsDN(String groupsDN) {
	this.groupsDN = groupsDN;
}


public String getUidAttr() {
	return uidAttr;
}


public void setUidAttr(String uidAttr) {
	this.uidAttr = uidAttr;
}


public String getGroupNameAttr() {
	return groupNameAttr;
}


public void setGroupNameAttr(String groupNameAttr) {
	this.groupNameAttr = groupNameAttr;
}


public String getMembershipAttr() {
	return membershipAttr;
}


public void setMembershipAttr(String membershipAttr) {
	this.membershipAttr = membershipAttr;
}


public String getBindDN() {
	return bindDN;
}


public void setBindDN(String bindDN) {
	this.bindDN = bindDN;
}


public String getBindPassword() {
	return bindPassword;
}


public void setBindPassword(String bindPassword) {
	this.bindPassword = bindPassword;
}


public int getPort() {
	return port;
}


public void setPort(int port) {
	this.port = port;
}


public boolean isSslCertificateCheckDisabled() {
	return sslCertificateCheckDisabled;
}


public void setSslCertificateCheckDisabled(boolean sslCertificateCheckDisabled) {
	this.sslCertificateCheckDisabled = sslCertificateCheckDisabled;
}


public int getCacheTimeout() {
	return cacheTimeout;
}


public void setCacheTimeout(int cacheTimeout) {
	this.cacheTimeout = cacheTimeout;
}


public boolean isAnonymousBind() {
	return anonymousBind;
}


public void setAnonymousBind(boolean anonymousBind) {
	this.anonymousBind = anonymousBind;
}


public String getRealm() {
	return realm;
}


public void setRealm(String realm) {
	this.realm = realm;
}


public String getKrbConfig() {
	return krbConfig;
}


public void setKrbConfig(String krbConfig) {
	this.krbConfig = krbConfig;
}


public boolean isGssapi() {
	return gssapi;
}


public void setGssapi(boolean gssapi) {
	this.gssapi = gssapi;
}


public ENCRYPTION getEncryption() {
	return encryption;
}


public void setEncryption(ENCRYPTION encryption) {
	this.encryption = encryption;
}


/**
 * Returns the stored list itself, not a copy, so a caller that adds to it changes this
 * configuration, and its equals and hashCode.
 */
public List<LDAP_OPERATIONS> getUseBindDnFor() {
	return useBindDnFor;
}


/**
 * Stores the given reference as is, so later changes the caller makes to that list show up here;
 * null is accepted.
 */
public void setUseBindDnFor(List<LDAP_OPERATIONS> useBindDnFor) {
	this.useBindDnFor = useBindDnFor;
}


/**
 * Uses the multiply-by-31 pattern. A null field adds 0, and a boolean adds 1231 for true or 1237
 * for false. Example: result starts at 1; a null adminGroup gives 31*1+0=31; then anonymousBind
 * false gives 31*31+1237=2198. Overflow wraps silently, which is fine for a hash. Any new field
 * must be added here and in equals together, or equal objects could hash differently.
 */
@Override
public int hashCode() {
	final int prime = 31;
	int result = 1;
	result = prime * result + ((adminGroup == null) ? 0 : adminGroup.hashCode());
	result = prime * result + (anonymousBind ? 1231 : 1237);
	result = prime * result + ((baseDN == null) ? 0 : baseDN.hashCode());
	result = prime * result + ((bindDN == null) ? 0 : bindDN.hashCode());
	result = prime * result + ((bindPassword == null) ? 0 : bindPassword.hashCode());
	result = prime * result + cacheTimeout;
	result = prime * result + ((encryption == null) ? 0 : encryption.hashCode());
	result = prime * result + ((groupNameAttr == null) ? 0 : groupNameAttr.hashCode());
	result = prime * result + ((groupObjectClass == null) ? 0 : groupObjectClass.hashCode());
	result = prime * result + ((groupsDN == null) ? 0 : groupsDN.hashCode());
	result = prime * result + (gssapi ? 1231 : 1237);
	result = prime * result + ((host == null) ? 0 : host.hashCode());
	result = prime * result + ((krbConfig == null) ? 0 : krbConfig.hashCode());
	result = prime * result + ((membershipAttr == null) ? 0 : membershipAttr.hashCode());
	result = prime * result + port;
	result = prime * result + ((realm == null) ? 0 : realm.hashCode());
	result = prime * result + (sslCertificateCheckDisabled ? 1231 : 1237);
	result = prime * result + ((uidAttr == null) ? 0 : uidAttr.hashCode());
	result = prime * result + ((useBindDnFor == null) ? 0 : useBindDnFor.hashCode());
	result = prime * result + ((userObjectClass == null) ? 0 : userObjectClass.hashCode());
	result = prime * result + ((usersDN == null) ? 0 : usersDN.hashCode());
	return result;
}


/**
 * The instanceof test lets a subclass instance compare equal to this class. Fields are checked one
 * by one, and the method returns false at the first difference. A null field matches only a null
 * field.
 */
@Override
public boolean equals(Object obj) {
	if (this == obj) return true;
	if (obj == null) return false;
	if (!(obj instanceof LdapConfiguration)) return false;
	LdapConfiguration other = (LdapConfiguration) obj;
	if (adminGroup == null) {
		if (other.adminGroup != null) return false;
	} else if (!adminGroup.equals(other.adminGroup)) return false;
	if (anonymousBind != other.anonymousBind) return false;
	if (baseDN == null) {
		if (other.baseDN != null) return false;
	} else if (!baseDN.equals(other.baseDN)) return false;
	if (bindDN == null) {
		if (other.bindDN != null) return false;
	} else if (!bindDN.equals(other.bindDN)) return false;
	if (bindPassword == null) {
		if (other.bindPassword != null) return false;
	} else if (!bindPassword.equals(other.bindPassword)) return false;
	if (cacheTimeout != other.cacheTimeout) return false;
	if (encryption != other.encryption) return false;
	if (groupNameAttr == null) {
		if (other.groupNameAttr != null) return false;
	} else if (!groupNameAttr.equals(other.groupNameAttr)) return false;
	if (groupObjectClass == null) {
		if (other.groupObjectClass != null) return false;
	} else if (!groupObjectClass.equals(other.groupObjectClass)) return false;
	if (groupsDN == null) {
		if (other.groupsDN != null) return false;
	} else if (!groupsDN.equals(other.groupsDN)) return false;
	if (gssapi != other.gssapi) return false;
	if (host == null) {
		if (other.host != null) return false;
	} else if (!host.equals(other.host)) return false;
	if (krbConfig == null) {
		if (other.krbConfig != null) return false;
	} else if (!krbConfig.equals(other.krbConfig)) return false;
	if (membershipAttr == null) {
		if (other.membershipAttr != null) return false;
	} else if (!membershipAttr.equals(other.membershipAttr)) return false;
	if (port != other.port) return false;
	if (realm == null) {
		if (other.realm != null) return false;
	} else if (!realm.equals(other.realm)) return false;
	if (sslCertificateCheckDisabled != other.sslCertificateCheckDisabled) return false;
	if (uidAttr == null) {
		if (other.uidAttr != null) return false;
	} else if (!uidAttr.equals(other.uidAttr)) return false;
	// List.equals compares element by element in order, so the same operations in a different
	// order count as different.
	if (useBindDnFor == null) {
		if (other.useBindDnFor != null) return false;
	} else if (!useBindDnFor.equals(other.useBindDnFor)) return false;
	if (userObjectClass == null) {
		if (other.userObjectClass != null) return false;
	} else if (!userObjectClass.equals(other.userObjectClass)) return false;
	if (usersDN == null) {
		if (other.usersDN != null) return false;
	} else if (!usersDN.equals(other.usersDN)) return false;
	return true;
}


public String getGroupObjectClass() {
	return groupObjectClass;
}


public String getUserObjectClass() {
	return userObjectClass;
}


public void setGroupObjectClass(String groupObjectClass) {
	this.groupObjectClass = groupObjectClass;
}


public void setUserObjectClass(String userObjectClass) {
	this.userObjectClass = userObjectClass;
}


/**
 * Does not call super.clone. It starts from a new default instance and overwrites each field
 * through its setter, so any field missing from this list would keep its constructor default in
 * the copy.
 */
@Override
public LdapConfiguration clone() {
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
	clone.setEncryption(encryption);
	clone.setSslCertificateCheckDisabled(sslCertificateCheckDisabled);
	// Copies the list so that edits to the clone's operations leave the original alone. A null
	// list stays null. The strings and the enum are shared with the original, and nothing can
	// change them.
	clone.setUseBindDnFor(useBindDnFor == null ? null : new ArrayList<LDAP_OPERATIONS>(useBindDnFor));
	clone.setUserObjectClass(userObjectClass);
	clone.setGroupObjectClass(groupObjectClass);
	return clone;
}


@Override
public String toString() {
	// The password always prints as *** whatever its value, even null or empty. Every other field
	// is printed as stored, and a null prints as the text null.
	return "LdapConfiguration [host=" + host + ", baseDN=" + baseDN + ", adminGroup=" + adminGroup + ", usersDN=" + usersDN + ", groupsDN=" + groupsDN + ", uidAttr=" + uidAttr + ", groupNameAttr=" + groupNameAttr + ", membershipAttr=" + membershipAttr + ", bindDN=" + bindDN + ", bindPassword=***" + ", realm=" + realm + ", krbConfig=" + krbConfig + ", port=" + port
			+ ", cacheTimeout=" + cacheTimeout + ", anonymousBind=" + anonymousBind + ", gssapi=" + gssapi + ", sslCertificateCheckDisabled=" + sslCertificateCheckDisabled + ", encryption=" + encryption + ", useBindDnFor=" + useBindDnFor + ", userObjectClass=" + userObjectClass + ", groupObjectClass=" + groupObjectClass + "]";
}

}
