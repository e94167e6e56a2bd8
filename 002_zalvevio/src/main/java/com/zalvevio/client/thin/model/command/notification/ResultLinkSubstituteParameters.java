/*
 * Placeholder names that createClcServerDefault writes in braces into the link.
 */
package com.zalvevio.client.thin.model.command.notification;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

public enum ResultLinkSubstituteParameters  implements CommonBeanSerialization{
    
    ClcObjectUrl,
    ClcProcessId;

}
