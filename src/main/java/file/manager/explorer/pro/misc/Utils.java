/*
 * Static helpers: SDK level checks, the pro flag, store and share links built from the running
 * package's name, a feedback mail, toasts and a darkened status bar colour. Helpers that use
 * DocumentsApplication.getInstance need the application created first.
 */
package file.manager.explorer.pro.misc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import file.manager.explorer.pro.AppPaymentFlavour;
import file.manager.explorer.pro.DocumentsApplication;
import file.manager.explorer.pro.commander.R;

public class Utils {

    public static boolean hasKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isProVersion() {
        return AppPaymentFlavour.isPurchased();
    }

    public static String getSuffix() {
        // Always empty while AppPaymentFlavour reports not purchased.
        return isProVersion() ? " Pro" : "";
    }

    // True when the app was not installed from the Play Store.
    public static boolean isOtherBuild() {
        Context context = DocumentsApplication.getInstance();
        // The installer name is null for a sideloaded app, and that also counts as another build.
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return !"com.android.vending".equals(installer);
    }

    public static Uri getAppShareUri() {
        // The https link also opens in a browser, unlike the market scheme below.
        return Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
    }

    public static Uri getAppProStoreUri() {
        return Uri.parse("market://details?id=" + getPackageName());
    }

    private static String getPackageName() {
        return DocumentsApplication.getInstance().getPackageName();
    }

    // A mail to the feedback address, started through the activity.
    public static void openFeedback(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.feedback_mail)));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        activity.startActivity(intent);
    }

    public static void shortToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    // A darker shade of the colour.
    public static int getStatusBarColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Only the brightness is scaled. For 0xFF1A237E the largest channel, 126/255, drops to
        // about 101/255, while hue, saturation and alpha stay the same.
        hsv[2] *= 0.8f;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }

    public static boolean isIntentAvailable(Context context, Intent intent) {
        // An empty list of matching activities means no installed app can take the intent.
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }
}
