/*
 * Persistence container subtype that adds only an active flag, which is false until setActive is
 * called.
 */
package com.zalvevio.client.thin.model.persistence;

public class TransportPersistenceModel extends TransportPersistenceContainer {

    private static final long serialVersionUID = 5426514024535223673L;
    boolean isActive;

    public void setActive(boolean isActive) {
        this.isActive = isActive;
    }

    public boolean isActive() {
        return isActive;
    }
    
    
}
