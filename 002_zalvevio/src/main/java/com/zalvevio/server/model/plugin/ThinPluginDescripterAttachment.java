/*
 * Extends a referenced-icon plugin descriptor with the icon itself as SOAP binary data; both
 * constructors leave that attachment null until the setter fills it.
 */
package com.zalvevio.server.model.plugin;

import com.zalvevio.client.thin.model.admin.ThinPluginDescripterReferencedIcon;
import com.zalvevio.server.model.SOAPBinaryData;

public class ThinPluginDescripterAttachment extends ThinPluginDescripterReferencedIcon {
    private static final long serialVersionUID = 1L;

    private SOAPBinaryData iconAttachment;

    /**
     * The parent constructor does the copying; no attachment is taken over, even when the source
     * is itself of this type.
     */
    public ThinPluginDescripterAttachment(ThinPluginDescripterReferencedIcon cloneSource) {
        super(cloneSource);
    }

    public ThinPluginDescripterAttachment() { }

    public SOAPBinaryData getIconAttachment() {
        return iconAttachment;
    }

    public void setIconAttachment(SOAPBinaryData iconAttachment) {
        this.iconAttachment = iconAttachment;
    }
}
