/*
 * Kinds of parsed URL: an object or a file, either local or on the server.
 */
package com.zalvevio.client.thin.model;

public enum ClcUrlParsedType implements CommonBeanSerialization {
    OBJECT_LOCAL, OBJECT_SERVER, FILE_LOCAL, FILE_SERVER
}
