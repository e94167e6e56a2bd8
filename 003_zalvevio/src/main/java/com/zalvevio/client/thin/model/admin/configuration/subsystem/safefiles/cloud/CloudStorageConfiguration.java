/*
 * Abstract base that gives each cloud storage configuration a mutable name and bases equality and
 * hashing on that name.
 */
package com.zalvevio.client.thin.model.admin.configuration.subsystem.safefiles.cloud;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.Objects;

/**
 * Base of the configurations of cloud storage that the server offers as file locations; each is known by its name.
 */
public abstract class CloudStorageConfiguration implements CommonBeanSerialization
{

    private static final long serialVersionUID = 1L;

    private String name;

    public CloudStorageConfiguration()
    {
        // Without an argument, the name starts empty rather than null.
        this("");
    }

    public CloudStorageConfiguration(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(name);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // Because runtime classes are compared, two different subclasses with the same name are
        // not equal, and subclass fields play no part unless a subclass overrides these methods.
        if (obj == null || getClass() != obj.getClass())
        {
            return false;
        }
        CloudStorageConfiguration other = (CloudStorageConfiguration) obj;
        return Objects.equals(name, other.name);
    }

    @Override
    public String toString()
    {
        // The label is fixed text, so instances of a subclass also print under this class's name.
        return "CloudStorageConfiguration [name=" + name + "]";
    }
}
