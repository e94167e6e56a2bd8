// Stand-in for the workbench host: finds the help set and the help ids of dialogs.
package com.zalvevio.api.free.framework.help;

import java.net.URL;

import javax.help.DefaultHelpBroker;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.help.HelpSetException;

public final class HelpFetcher {

    /** A broker over the help set of this name (a resource next to this class); an empty help set when there is none. */
    public static HelpBroker fetchHelpBrooker(String helpSetName) {
        HelpSet helpSet = new HelpSet();
        URL url = HelpFetcher.class.getResource(helpSetName + ".hs");
        if (url != null) {
            try {
                helpSet = new HelpSet(HelpFetcher.class.getClassLoader(), url);
            } catch (HelpSetException e) {
                throw new IllegalStateException("Help set " + url + " cannot be read", e);
            }
        }
        return new DefaultHelpBroker(helpSet);
    }

    /** The help set's id of the topic for this dialog or view. */
    public static String fetchHelpReference(String helpId) {
        return helpId;
    }
}
