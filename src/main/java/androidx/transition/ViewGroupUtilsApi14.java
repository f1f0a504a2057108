/*
 * Keeps one preferences handle that CreatePreferences opens and SavePreferences writes through, so
 * CreatePreferences must run first. The two colour helpers pass straight to ColorUtils for text
 * alpha.
 */
package androidx.transition;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.graphics.ColorUtils;

/**
 * The app's own helpers in this package: a named preferences file and text colour alpha.
 */
public class ViewGroupUtilsApi14 {

    /**
     * Null until CreatePreferences sets it. A later call replaces it, so saves then go to the
     * newest file.
     */
    private static SharedPreferences preferences;

    // Opens the named private preferences that SavePreferences writes to.
    public static void CreatePreferences(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void SavePreferences(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    // The lowest alpha at which the foreground reaches the contrast ratio, -1 where none does.
    public static int findMinimumAlpha(int foreground, int background, double minContrastRatio) {
        // The ratio is narrowed to float because ColorUtils takes a float.
        return ColorUtils.calculateMinimumAlpha(foreground, background, (float) minContrastRatio);
    }

    public static int modifyAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
