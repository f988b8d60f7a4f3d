package l0;

import java.util.HashMap;

import base.HostActivity;

/**
 * The analytics events that the screens log.
 */
public interface EventLogger {
    void logEventName(String name);

    void logEventWithParams(String eventName, HashMap eventParams);

    void setCurrentScreen(HostActivity activity, String screenName);
}
