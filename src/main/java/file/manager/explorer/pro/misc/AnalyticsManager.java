/*
 * Writes one fixed debug log line where an event would be sent.
 */
package file.manager.explorer.pro.misc;

import android.util.Log;

/**
 * No analytics service is part of this build: an event is only logged.
 */
public class AnalyticsManager {

    public static void logEvent() {
        Log.d("AnalyticsManager", "event");
    }
}
