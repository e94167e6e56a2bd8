/*
 * Holds the settings for one directory server as a mutable bean: host and port, a domain, an admin
 * group name, user and group DNs, and a cache timeout. Setters store values without checks.
 * getAsMap flattens the fields into string pairs under the KEY_ constants. equals, hashCode, clone
 * and toString each cover all seven fields, so a new field must be added to every one of them to
 * keep equality, hashing and copies in step.
 */
package com.zalvevio.client.thin.model.admin.configuration.subsystem.authentication;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.HashMap;
import java.util.Map;

public class AdConfiguration implements CommonBeanSerialization{

  private static final long serialVersionUID = 7382063518158314121L;

  /**
   * These strings are the keys getAsMap writes. KEY_CACHE has the same text as
   * LdapConfiguration.KEY_CACHE, so a single map filled from both classes keeps only one cache
   * entry, the one put last.
   */
  public static String KEY_HOST = "ad_host";
  public static String KEY_PORT = "ad_port";
  public static String KEY_DOMAIN = "ad_domain";
  public static String KEY_GROUPS_DN = "ad_groups_dn";
  public static String KEY_USERS_DN = "ad_users_dn";
  public static String KEY_ADMIN_GROUP = "ad_admin_group";
  public static final String KEY_CACHE = "auth_cache_time";


  /**
   * host and port get their defaults from field initializers, which run before the constructor
   * body sets the remaining fields.
   */
  private String host = "";
  private int port = 389;
  private String domain;
  private String adminGroup;
  private int cacheTimeout;
  private String usersDN;
  private String groupsDN;


  /**
   * domain and both DNs start as empty strings rather than null, so getAsMap on a fresh object
   * holds no null values; for example it gives ad_port "389", auth_cache_time "3600" and
   * ad_admin_group "Domain Admins".
   */
  public AdConfiguration() {
    domain = "";
    adminGroup = "Domain Admins";
    cacheTimeout = 3600;
    usersDN = "";
    groupsDN = "";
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
   * @return the domain
   */
  public String getDomain() {
    return domain;
  }

  /**
   * @param domain the domain to set
   */
  public void setDomain(String domain) {
    this.domain = domain;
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
   * Builds a new HashMap on every call, so callers may change it without touching this object.
   * Numbers become decimal text by string concatenation, so port 636 gives "636". A string field
   * set to null is stored as a null value, which HashMap allows.
   */
  public Map<String, String> getAsMap() {
     Map<String, String> configMap = new HashMap<String, String>();
     configMap.put(KEY_HOST, host);
     configMap.put(KEY_PORT, "" + port);
     configMap.put(KEY_ADMIN_GROUP, adminGroup);
     configMap.put(KEY_DOMAIN, domain);
     configMap.put(KEY_CACHE, "" + cacheTimeout);
     configMap.put(KEY_USERS_DN, usersDN);
     configMap.put(KEY_GROUPS_DN, groupsDN);
     return configMap;
   }

  /* (non-Javadoc)
 * @see java.lang.Object#hashCode()
 */
@Override
public int hashCode() {
	// Applies the usual multiply-by-31 fold over the same seven fields that equals compares, with
	// a null field adding 0, so equal objects always hash alike.
	final int prime = 31;
	int result = 1;
	result = prime * result
			+ ((adminGroup == null) ? 0 : adminGroup.hashCode());
	result = prime * result + cacheTimeout;
	result = prime * result + ((domain == null) ? 0 : domain.hashCode());
	result = prime * result + ((groupsDN == null) ? 0 : groupsDN.hashCode());
	result = prime * result + ((host == null) ? 0 : host.hashCode());
	result = prime * result + port;
	result = prime * result + ((usersDN == null) ? 0 : usersDN.hashCode());
	return result;
}

/* (non-Javadoc)
 * @see java.lang.Object#equals(java.lang.Object)
 */
@Override
public boolean equals(Object obj) {
	if (this == obj)
		return true;
	if (obj == null)
		return false;
	// Requires an exact class match, so an instance of a subclass never equals an AdConfiguration
	// even when all its values match.
	if (getClass() != obj.getClass())
		return false;
	AdConfiguration other = (AdConfiguration) obj;
	// Each string field is compared null-safely: null matches only null, and otherwise
	// String.equals decides.
	if (adminGroup == null) {
		if (other.adminGroup != null)
			return false;
	} else if (!adminGroup.equals(other.adminGroup))
		return false;
	if (cacheTimeout != other.cacheTimeout)
		return false;
	if (domain == null) {
		if (other.domain != null)
			return false;
	} else if (!domain.equals(other.domain))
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
	if (port != other.port)
		return false;
	if (usersDN == null) {
		if (other.usersDN != null)
			return false;
	} else if (!usersDN.equals(other.usersDN))
		return false;
	return true;
}

/* (non-Javadoc)
 * @see java.lang.Object#clone()
 */
@Override
public AdConfiguration clone() {
	// Starts from the no-arg constructor and then calls every setter, so no default survives into
	// the copy. Strings are shared, which is harmless because they are immutable. Object.clone is
	// never called, so no CloneNotSupportedException can arise.
	AdConfiguration clone = new AdConfiguration();
	clone.setHost(host);
	clone.setDomain(domain);
	clone.setAdminGroup(adminGroup);
	clone.setGroupsDN(groupsDN);
	clone.setUsersDN(usersDN);
	clone.setPort(port);
	clone.setCacheTimeout(cacheTimeout);
	return clone;
}

@Override
  public String toString() {
    return "AdConfiguration [adminGroup=" + adminGroup + ", cacheTimeout=" + cacheTimeout + ", domain=" + domain + ", groupsDN="
        + groupsDN + ", host=" + host + ", port=" + port + ", usersDN=" + usersDN + "]";
  }

}
