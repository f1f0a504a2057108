/*
 * On construction, adds a hidden view as high as the status bar at the top of the activity's decor
 * view. Callers then set its colour and show it.
 */
package file.manager.explorer.pro.misc;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import file.manager.explorer.pro.DocumentsActivity;

/**
 * Draws a colour behind a translucent status bar: a view as high as the bar, on top of the
 * window's decor view.
 */
public class SystemBarTintManager {

    private final View statusBarTintView;

    public SystemBarTintManager(Activity activity) {
        statusBarTintView = new View(activity);
        // The height is read once from the platform dimension. Where that dimension is missing the
        // height is 0, so the tint shows nothing.
        statusBarTintView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DocumentsActivity.getStatusBarHeight(activity), Gravity.TOP));
        // Stays hidden until setStatusBarTintEnabled(true).
        statusBarTintView.setVisibility(View.GONE);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(statusBarTintView);
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setTintColor(int color) {
        statusBarTintView.setBackgroundColor(color);
    }
}
