/*
 * Looks up the platform's status bar height resource by its name.
 */
package file.manager.explorer.pro;

import android.content.Context;

/**
 * The file manager's main screen is not part of this project: only its static helper is.
 */
public class DocumentsActivity {

    // The framework's status bar height, 0 where it has none.
    public static int getStatusBarHeight(Context context) {
        // getIdentifier gives 0 when no such resource exists, hence the fallback below.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
