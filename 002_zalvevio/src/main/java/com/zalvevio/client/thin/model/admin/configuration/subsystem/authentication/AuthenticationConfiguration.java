/*
 * Groups the authentication settings of the server configuration. It holds a mechanism string that
 * names the selected method, plus one LDAP and one Active Directory settings object, and both are
 * kept whatever the mechanism is. getModuleType tags the object as the authentication subsystem.
 * equals, hashCode and toString delegate to the nested objects, so comparing two instances
 * compares every nested field.
 */
package com.zalvevio.client.thin.model.admin.configuration.subsystem.authentication;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfigurationModule;

public class AuthenticationConfiguration extends ServerConfiguration implements CommonBeanSerialization{
	
	private static final long serialVersionUID = 1884050727201150124L;
	
	/**
	 * These are the expected values for mechamism, but the setter and the three-argument
	 * constructor accept any string, including null, without checking it against them.
	 */
	public static final String AUTH_LDAP = "ldap";
	public static final String AUTH_AD = "ad";
	public static final String AUTH_BUILTIN = "builtin";
	
	private String mechamism;
	private LdapConfiguration ldapConfiguration;
	private AdConfiguration adConfiguration;
	
	/**
	 * Defaults to built-in authentication with both nested configurations at their own defaults,
	 * so neither getter returns null on an object built this way.
	 */
	public AuthenticationConfiguration(){
		this.ldapConfiguration = new LdapConfiguration();
		this.adConfiguration = new AdConfiguration();
		this.mechamism = AUTH_BUILTIN;
	}
	
	/**
	 * Keeps the given references as passed, with no defaults or copies. Nested objects may
	 * therefore be null, and later changes made to them by the caller show through here.
	 */
	public AuthenticationConfiguration(String mechamism, LdapConfiguration ldapConfiguration,
			AdConfiguration adConfiguration) {
		this.mechamism = mechamism;
		this.ldapConfiguration = ldapConfiguration;
		this.adConfiguration = adConfiguration;
	}

	public String getMechamism() {
		return mechamism;
	}

	public void setMechamism(String mechamism) {
		this.mechamism = mechamism;
	}

	public LdapConfiguration getLdapConfiguration() {
		return ldapConfiguration;
	}

	public void setLdapConfiguration(LdapConfiguration ldapConfiguration) {
		this.ldapConfiguration = ldapConfiguration;
	}

	public AdConfiguration getAdConfiguration() {
		return adConfiguration;
	}

	public void setAdConfiguration(AdConfiguration adConfiguration) {
		this.adConfiguration = adConfiguration;
	}

	@Override
	public ServerConfigurationModule getModuleType() {
		return ServerConfigurationModule.SUBSYSTEM_AUTH;
	}

	/**
	 * The nested objects hash by their own mutable fields, so changing a nested setting after this
	 * object has been used as a hash key changes its hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((adConfiguration == null) ? 0 : adConfiguration.hashCode());
		result = prime * result + ((ldapConfiguration == null) ? 0 : ldapConfiguration.hashCode());
		result = prime * result + ((mechamism == null) ? 0 : mechamism.hashCode());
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
		if (getClass() != obj.getClass()) {
			return false;
		}
		AuthenticationConfiguration other = (AuthenticationConfiguration) obj;
		if (adConfiguration == null) {
			if (other.adConfiguration != null) {
				return false;
			}
		} else if (!adConfiguration.equals(other.adConfiguration)) {
			return false;
		}
		if (ldapConfiguration == null) {
			if (other.ldapConfiguration != null) {
				return false;
			}
		} else if (!ldapConfiguration.equals(other.ldapConfiguration)) {
			return false;
		}
		if (mechamism == null) {
			if (other.mechamism != null) {
				return false;
			}
		} else if (!mechamism.equals(other.mechamism)) {
			return false;
		}
		return true;
	}

	/**
	 * The LDAP part hides its bind password through its own toString, so the password never
	 * appears in this text.
	 */
	@Override
	public String toString() {
		return "AuthenticationConfiguration [adConfiguration=" + adConfiguration + ", ldapConfiguration="
				+ ldapConfiguration + ", mechamism=" + mechamism + "]";
	}
}
