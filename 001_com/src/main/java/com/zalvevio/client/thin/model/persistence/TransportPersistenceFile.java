/*
 * Subclass of TransportPersistenceElement that declares nothing and adds no state or behaviour of
 * its own.
 */
package com.zalvevio.client.thin.model.persistence;

public class TransportPersistenceFile
  extends TransportPersistenceElement
{
}
