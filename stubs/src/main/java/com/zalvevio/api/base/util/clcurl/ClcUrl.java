// Stand-in for the workbench host: a CLC URL, the address of a data object or of a file on a server.
package com.zalvevio.api.base.util.clcurl;

/**
 * @param <T> the kind of thing the URL points at
 */
public abstract class ClcUrl<T> {

    /** The URL as text; ClcUrlFactory.createClcUrl reads it back. */
    public abstract String asString();

    @Override
    public String toString() {
        return asString();
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj.getClass() == getClass() && asString().equals(((ClcUrl<?>) obj).asString());
    }

    @Override
    public int hashCode() {
        return asString().hashCode();
    }
}
