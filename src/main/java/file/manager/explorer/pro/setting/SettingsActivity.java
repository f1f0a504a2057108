/*
 * Reads the primary colour that the settings screen stores in the default shared preferences under
 * KEY_PRIMARY_COLOR. Where none is stored, it falls back to the defaultColor resource.
 */
package file.manager.explorer.pro.setting;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.core.content.ContextCompat;

import file.manager.explorer.pro.DocumentsApplication;
import file.manager.explorer.pro.commander.R;

/**
 * The settings screen is not part of this project: only the primary colour it saves is read.
 */
public class SettingsActivity {

    public static final String KEY_PRIMARY_COLOR = "primaryColor";

    // The saved primary colour, else the default one.
    public static int getPrimaryColor() {
        Context context = DocumentsApplication.getInstance();
        // The context comes from DocumentsApplication.getInstance, so the application must already
        // be created.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(KEY_PRIMARY_COLOR, ContextCompat.getColor(context, R.color.defaultColor));
    }
}
