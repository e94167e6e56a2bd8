/*
 * Subclass of TransportPersistenceStructure that declares nothing, so it inherits all state and
 * behaviour unchanged.
 */
package com.zalvevio.client.thin.model.persistence;

public class TransportPersistenceContainer
  extends TransportPersistenceStructure
{
}
