// Stand-in for the workbench host: the folder of deleted elements of a data location.
package com.zalvevio.api.base.persistence.model;

public interface RecycleBin extends PersistenceContainer {
}
