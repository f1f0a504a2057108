/*
 * Records the running application and whether the device is a television when the process starts,
 * for static helpers to read.
 */
package file.manager.explorer.pro;

import android.app.Application;
import android.content.res.Configuration;

public class DocumentsApplication extends Application {

    public static boolean isTelevision;
    private static DocumentsApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The mask keeps only the device-type bits of uiMode and drops bits such as night mode.
        int uiModeType = getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK;
        isTelevision = uiModeType == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    // The running application, for the static helpers.
    public static DocumentsApplication getInstance() {
        return instance;
    }
}
