/*
 * Wraps one long date value, default 0, in a GWT RPC IsSerializable bean.
 */
package com.zalvevio.client.thin.model.schedule;

import com.google.gwt.user.client.rpc.IsSerializable;

public class ThinDate implements IsSerializable {

    private long date = 0;

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

}
