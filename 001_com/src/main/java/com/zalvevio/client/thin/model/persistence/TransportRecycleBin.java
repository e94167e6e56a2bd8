/*
 * Subclass of TransportPersistenceContainer with no members, so it behaves exactly as that type.
 */
package com.zalvevio.client.thin.model.persistence;

public class TransportRecycleBin
  extends TransportPersistenceContainer
{

}
