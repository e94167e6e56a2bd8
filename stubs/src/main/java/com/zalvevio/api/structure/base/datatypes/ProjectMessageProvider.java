// Stand-in for the workbench host: an object that sends messages for on-screen notification (a molecule project).
package com.zalvevio.api.structure.base.datatypes;

import com.zalvevio.api.structure.base.datatypes.events.EventListener;

public interface ProjectMessageProvider {

    class MessageFromProjectEvent {
        private final String caption;
        private final String message;

        public MessageFromProjectEvent(String caption, String message) {
            this.caption = caption;
            this.message = message;
        }

        public String getCaption() {
            return caption;
        }

        public String getMessage() {
            return message;
        }
    }

    void addMessageListener(EventListener<? super MessageFromProjectEvent> listener);
}
