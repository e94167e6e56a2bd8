// Stand-in for the workbench host: something whose state is kept in the user's settings between sessions.
package com.zalvevio.api.free.framework.usersettings;

import java.io.Serializable;

public interface UserSettingsStateable {

    Serializable getUserState();

    void setUserState(Serializable state);
}
