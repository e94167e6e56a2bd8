/*
 * Groups the authentication settings: a mechanism string naming which backend is chosen, plus one
 * LDAP and one AD settings object that are both held whatever the mechanism. getModuleType tags
 * the object as the authentication module within the ServerConfiguration family. createClone
 * copies the nested objects so the copy can be edited on its own. equals and hashCode look only at
 * these three fields.
 */
package com.zalvevio.client.thin.model.admin.configuration.subsystem.authentication;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.admin.configuration.GwtClone;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfigurationModule;

public class AuthenticationConfiguration extends ServerConfiguration implements CommonBeanSerialization, GwtClone {

  private static final long serialVersionUID = 1884050727201150124L;
  public static final String AUTH_LDAP = "ldap";
  public static final String AUTH_AD = "ad";
  public static final String AUTH_BUILTIN = "builtin";


  private String mechamism; // ldap, ad, builtin
  private LdapConfiguration ldapConfiguration;
  private AdConfiguration adConfiguration;




  /**
   * Selects the built-in mechanism by default and creates both nested objects with their own
   * defaults, so neither getter returns null on a fresh instance.
   */
  public AuthenticationConfiguration() {
    super();
    ldapConfiguration = new LdapConfiguration();
    adConfiguration = new AdConfiguration();
    mechamism = AUTH_BUILTIN;
  }

  /**
   * Stores the given references as they are, without copying or checking them. A null nested
   * object is accepted here but makes createClone throw NullPointerException.
   */
  public AuthenticationConfiguration(String mechamism, LdapConfiguration ldapConfiguration, AdConfiguration adConfiguration) {
    super();
    this.mechamism = mechamism;
    this.ldapConfiguration = ldapConfiguration;
    this.adConfiguration = adConfiguration;
  }

  /**
   * @return the mechamism
   */
  public String getMechamism() {
    return mechamism;
  }

  /**
   * @param mechamism the mechamism to set
   */
  public void setMechamism(String mechamism) {
    // Accepts any string; nothing here checks it against AUTH_LDAP, AUTH_AD or AUTH_BUILTIN.
    this.mechamism = mechamism;
  }

  /**
   * @return the ldapConfiguration
   */
  public LdapConfiguration getLdapConfiguration() {
    return ldapConfiguration;
  }

  /**
   * @param ldapConfiguration the ldapConfiguration to set
   */
  public void setLdapConfiguration(LdapConfiguration ldapConfiguration) {
    this.ldapConfiguration = ldapConfiguration;
  }

  /**
   * @return the adConfiguration
   */
  public AdConfiguration getAdConfiguration() {
    return adConfiguration;
  }

  /**
   * @param adConfiguration the adConfiguration to set
   */
  public void setAdConfiguration(AdConfiguration adConfiguration) {
    this.adConfiguration = adConfiguration;
  }

  @Override
  public ServerConfigurationModule getModuleType() {
    return ServerConfigurationModule.SUBSYSTEM_AUTH;
  }

  /* (non-Javadoc)
   * @see java.lang.Object#hashCode()
   */
  @Override
  public int hashCode() {
    // Uses the nested objects' own hashCode, so two instances holding distinct but equal nested
    // settings still hash alike. No state from ServerConfiguration is included.
    final int prime = 31;
    int result = 1;
    result = prime * result + ((adConfiguration == null) ? 0 : adConfiguration.hashCode());
    result = prime * result + ((ldapConfiguration == null) ? 0 : ldapConfiguration.hashCode());
    result = prime * result + ((mechamism == null) ? 0 : mechamism.hashCode());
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
    if (getClass() != obj.getClass())
      return false;
    AuthenticationConfiguration other = (AuthenticationConfiguration) obj;
    // Delegates to AdConfiguration.equals and LdapConfiguration.equals, which compare field by
    // field. Like hashCode, it consults nothing from the superclass.
    if (adConfiguration == null) {
      if (other.adConfiguration != null)
        return false;
    } else if (!adConfiguration.equals(other.adConfiguration))
      return false;
    if (ldapConfiguration == null) {
      if (other.ldapConfiguration != null)
        return false;
    } else if (!ldapConfiguration.equals(other.ldapConfiguration))
      return false;
    if (mechamism == null) {
      if (other.mechamism != null)
        return false;
    } else if (!mechamism.equals(other.mechamism))
      return false;
    return true;
  }

  @Override
  public String toString() {
    return "AuthenticationConfiguration [adConfiguration=" + adConfiguration + ", ldapConfiguration=" + ldapConfiguration + ", mechamism="
        + mechamism + "]";
  }

  @Override
  public ServerConfiguration createClone() {
    // Clones each nested object, so later edits on the copy do not reach this instance's LDAP or
    // AD settings; the mechanism string is shared.
    AuthenticationConfiguration clone = new AuthenticationConfiguration(mechamism, ldapConfiguration.clone(), adConfiguration.clone());
    return clone;
  }

}
