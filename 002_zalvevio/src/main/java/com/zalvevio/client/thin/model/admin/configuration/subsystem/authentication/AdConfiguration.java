/*
 * Holds the settings for authenticating against an Active Directory server as a mutable bean. The
 * constructor and field initializers fill in defaults, and the setters overwrite them without any
 * checks. equals, hashCode, clone and toString each cover the same nine fields. The encryption
 * mode reuses the enum nested in LdapConfiguration, so both directory types share one set of
 * transport modes.
 */
package com.zalvevio.client.thin.model.admin.configuration.subsystem.authentication;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

public class AdConfiguration implements CommonBeanSerialization {
	
	private static final long serialVersionUID = 7382063518158314121L;
	
	/**
	 * Field initializers run before the constructor body, so host starts empty and port starts at
	 * 389, the standard LDAP port, before the remaining defaults are assigned below.
	 */
	private String host = "";
	private String domain;
	private String adminGroup;
	private String groupsDN;
	private String usersDN;
	private int port = 389;
	private int cacheTimeout;
	private LdapConfiguration.ENCRYPTION encryption;
	private boolean sslCertificateCheckDisabled;
	
	/**
	 * With the field initializers, every field of a fresh instance is non-null, so two new
	 * instances are equal and share a hash code; nulls can only come in through the setters.
	 */
	public AdConfiguration(){
		this.domain = "";
		this.adminGroup = "Domain Admins";
		this.cacheTimeout = 3600;
		this.usersDN = "";
		this.groupsDN = "";
		this.sslCertificateCheckDisabled = false;
		this.encryption = LdapConfiguration.ENCRYPTION.PLAIN_TEXT;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public String getAdminGroup() {
		return adminGroup;
	}

	public void setAdminGroup(String adminGroup) {
		this.adminGroup = adminGroup;
	}

	public int getPort() {
		return port;
	}

	/**
	 * Any int is stored as given, including 0, negative values or values above 65535; nothing here
	 * checks the range.
	 */
	public void setPort(int port) {
		this.port = port;
	}

	public int getCacheTimeout() {
		return cacheTimeout;
	}

	public void setCacheTimeout(int cacheTimeout) {
		this.cacheTimeout = cacheTimeout;
	}

	public String getGroupsDN() {
		return groupsDN;
	}

	public void setGroupsDN(String groupsDN) {
		this.groupsDN = groupsDN;
	}

	public String getUsersDN() {
		return usersDN;
	}

	public void setUsersDN(String usersDN) {
		this.usersDN = usersDN;
	}

	public LdapConfiguration.ENCRYPTION getEncryption() {
		return encryption;
	}

	public boolean isSslCertificateCheckDisabled() {
		return sslCertificateCheckDisabled;
	}

	public void setEncryption(LdapConfiguration.ENCRYPTION encryption) {
		this.encryption = encryption;
	}

	public void setSslCertificateCheckDisabled(boolean sslCertificateCheckDisabled) {
		this.sslCertificateCheckDisabled = sslCertificateCheckDisabled;
	}

	/**
	 * Folds the same nine fields that equals compares, in alphabetical order, so equal objects
	 * hash alike; a null string adds 0 and a boolean adds 1231 or 1237. Example: two instances
	 * that differ only in sslCertificateCheckDisabled get hashes 6 × 31 = 186 apart, because that
	 * term is multiplied by 31 once more when usersDN is folded in; int overflow wraps silently
	 * and keeps that difference.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((adminGroup == null) ? 0 : adminGroup.hashCode());
		result = prime * result + cacheTimeout;
		result = prime * result + ((domain == null) ? 0 : domain.hashCode());
		result = prime * result + ((encryption == null) ? 0 : encryption.hashCode());
		result = prime * result + ((groupsDN == null) ? 0 : groupsDN.hashCode());
		result = prime * result + ((host == null) ? 0 : host.hashCode());
		result = prime * result + port;
		result = prime * result + (sslCertificateCheckDisabled ? 1231 : 1237);
		result = prime * result + ((usersDN == null) ? 0 : usersDN.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Using getClass rather than instanceof means a subclass instance never equals a plain
		// AdConfiguration.
		if (getClass() != obj.getClass()) {
			return false;
		}
		AdConfiguration other = (AdConfiguration) obj;
		if (adminGroup == null) {
			if (other.adminGroup != null) {
				return false;
			}
		} else if (!adminGroup.equals(other.adminGroup)) {
			return false;
		}
		if (cacheTimeout != other.cacheTimeout) {
			return false;
		}
		if (domain == null) {
			if (other.domain != null) {
				return false;
			}
		} else if (!domain.equals(other.domain)) {
			return false;
		}
		// Enum constants are singletons, so comparing them by reference is enough.
		if (encryption != other.encryption) {
			return false;
		}
		if (groupsDN == null) {
			if (other.groupsDN != null) {
				return false;
			}
		} else if (!groupsDN.equals(other.groupsDN)) {
			return false;
		}
		if (host == null) {
			if (other.host != null) {
				return false;
			}
		} else if (!host.equals(other.host)) {
			return false;
		}
		if (port != other.port) {
			return false;
		}
		if (sslCertificateCheckDisabled != other.sslCertificateCheckDisabled) {
			return false;
		}
		if (usersDN == null) {
			if (other.usersDN != null) {
				return false;
			}
		} else if (!usersDN.equals(other.usersDN)) {
			return false;
		}
		return true;
	}
	
	/**
	 * Starts from a default instance and then overwrites all nine fields, so no default survives.
	 * The strings and the enum value are immutable, so changes made through the original's setters
	 * never reach the copy.
	 */
	@Override
	public AdConfiguration clone(){
		AdConfiguration clone = new AdConfiguration();
		clone.setHost(this.host);
		clone.setDomain(this.domain);
		clone.setAdminGroup(this.adminGroup);
		clone.setGroupsDN(this.groupsDN);
		clone.setUsersDN(this.usersDN);
		clone.setPort(this.port);
		clone.setCacheTimeout(this.cacheTimeout);
		clone.setEncryption(this.encryption);
		clone.setSslCertificateCheckDisabled(this.sslCertificateCheckDisabled);
		
		return clone;
	}

	@Override
	public String toString() {
		return "AdConfiguration [host=" + host + ", domain=" + domain + ", adminGroup=" + adminGroup + ", groupsDN="
				+ groupsDN + ", usersDN=" + usersDN + ", port=" + port + ", cacheTimeout=" + cacheTimeout
				+ ", encryption=" + encryption + ", sslCertificateCheckDisabled=" + sslCertificateCheckDisabled + "]";
	}
}
