/*
 * Groups any number of SafeFileCopyEntity items into one mutable request bean whose equality and
 * hash depend only on that list.
 */
package com.zalvevio.client.thin.model.direct.cloud;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SafeFileCopyRequest implements CommonBeanSerialization
{
    private static final long serialVersionUID = 1L;
    
    private List<SafeFileCopyEntity> safeFileCopyEntities;
    
    public SafeFileCopyRequest()
    {
        // Begins with an empty ArrayList, so the getter returns a list that can be added to
        // directly.
        this(new ArrayList<SafeFileCopyEntity>());
    }
    
    public SafeFileCopyRequest(List<SafeFileCopyEntity> copyEntities)
    {
        this.safeFileCopyEntities = copyEntities;
    }

    public List<SafeFileCopyEntity> getSafeFileCopyEntities()
    {
        return safeFileCopyEntities;
    }

    public void setSafeFileCopyEntities(List<SafeFileCopyEntity> safeFileCopyEntities)
    {
        this.safeFileCopyEntities = safeFileCopyEntities;
    }

    @Override
    public int hashCode()
    {
        // Objects.hash on one value gives 31 plus the list's hash: 31 for null and 32 for an empty
        // list.
        return Objects.hash(safeFileCopyEntities);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        SafeFileCopyRequest other = (SafeFileCopyRequest) obj;
        // Lists compare element by element in order, so the same entities in a different order
        // make the requests unequal.
        return Objects.equals(safeFileCopyEntities, other.safeFileCopyEntities);
    }

    @Override
    public String toString()
    {
        return "SafeFileCopyRequest [safeFileCopyEntities=" + safeFileCopyEntities + "]";
    }
}
