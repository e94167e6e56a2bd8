package com.zalvevio.client.thin.model.viewer;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * One entry of a CLC object's history: who did what, when (milliseconds since 1970), and with which parameters.
 */
public class HistoryEntryThin implements CommonBeanSerialization {

    private static final long serialVersionUID = 1L;

    public HistoryEntryThin() {
    }

}
