/*
 * Describes a single copy entry as a mutable bean: a source ClcUrlParameter, a destination-folder
 * ClcUrlParameter and a boolean delete flag. equals, hashCode and toString cover all three fields,
 * so two entries with equal parts are interchangeable as map keys or list members.
 */
package com.zalvevio.client.thin.model.direct.cloud;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;

import java.util.Objects;

public class SafeFileCopyEntity implements CommonBeanSerialization
{

    private static final long serialVersionUID = 1L;
    
    private ClcUrlParameter sourceFile;
    private ClcUrlParameter destinationFolder;
    private boolean deleteSourceFileAndParentFolderAfterCopy;
    
    public SafeFileCopyEntity()
    {
        // Defaults to two freshly built ClcUrlParameter objects and false, so by default nothing
        // is marked for deletion.
        this(new ClcUrlParameter(), new ClcUrlParameter(), false);
    }
    
    /**
     * The boolean argument becomes deleteSourceFileAndParentFolderAfterCopy. The two
     * ClcUrlParameter objects are stored by reference, not copied.
     */
    public SafeFileCopyEntity(ClcUrlParameter sourceFile, ClcUrlParameter destinationFolder, boolean deleteParentFolderOfSourceFileAfterCopy)
    {
        this.sourceFile = sourceFile;
        this.destinationFolder = destinationFolder;
        this.deleteSourceFileAndParentFolderAfterCopy = deleteParentFolderOfSourceFileAfterCopy;
    }

    public ClcUrlParameter getSourceFile()
    {
        return sourceFile;
    }

    public void setSourceFile(ClcUrlParameter sourceFile)
    {
        this.sourceFile = sourceFile;
    }

    public ClcUrlParameter getDestinationFolder()
    {
        return destinationFolder;
    }

    public void setDestinationFolder(ClcUrlParameter destinationFolder)
    {
        this.destinationFolder = destinationFolder;
    }

    public boolean isDeleteSourceFileAndParentFolderAfterCopy()
    {
        return deleteSourceFileAndParentFolderAfterCopy;
    }

    public void setDeleteSourceFileAndParentFolderAfterCopy(boolean deleteSourceFileAndParentFolderAfterCopy)
    {
        this.deleteSourceFileAndParentFolderAfterCopy = deleteSourceFileAndParentFolderAfterCopy;
    }

    @Override
    public int hashCode()
    {
        // Objects.hash boxes the flag, so false contributes 1237 and true 1231. It then folds in
        // destinationFolder and sourceFile with factor 31, treating null as 0.
        return Objects.hash(deleteSourceFileAndParentFolderAfterCopy, destinationFolder, sourceFile);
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
        SafeFileCopyEntity other = (SafeFileCopyEntity) obj;
        // The primitive flag is compared with ==, and the two ClcUrlParameter fields with
        // Objects.equals, so two null fields count as equal.
        return deleteSourceFileAndParentFolderAfterCopy == other.deleteSourceFileAndParentFolderAfterCopy
            && Objects.equals(destinationFolder, other.destinationFolder) && Objects.equals(sourceFile, other.sourceFile);
    }

    @Override
    public String toString()
    {
        return "SafeFileCopyEntity [sourceFile=" + sourceFile + ", destinationFolder=" + destinationFolder
            + ", deleteSourceFileAndParentFolderAfterCopy=" + deleteSourceFileAndParentFolderAfterCopy + "]";
    }
}
