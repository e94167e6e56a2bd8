// Stand-in for the workbench host: an object that sends messages for on-screen notification (a molecule project).
package com.zalvevio.api.structure.base.datatypes;

import com.zalvevio.api.structure.base.datatypes.events.EventListener;

public interface ProjectMessageProvider {

    class MessageFromProjectEvent {
        private String caption;
        private String message;

        public String getCaption() {
            return caption;
        }

        public String getMessage() {
            return message;
        }
    }
}
