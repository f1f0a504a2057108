/*
 * Robolectric tests of the About screen, driven through taps, a menu click and the rate dialog.
 * Each test stores a primary colour, builds the activity through setup, then checks views, started
 * intents, toasts, preferences and log lines. Where the screen starts an activity only if a
 * handler exists, install registers one first. The stub InterstitialAd logs instead of showing, so
 * ad behaviour is read from log tags.
 */
package file.manager.explorer.pro;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.R$dimen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;

import file.manager.explorer.pro.commander.R;
import file.manager.explorer.pro.misc.Utils;
import file.manager.explorer.pro.setting.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * commit, unlike apply, stores the colour before setup creates, starts and resumes the
     * activity that reads it.
     */
    private AboutActivity open(int primaryColor) {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putInt(SettingsActivity.KEY_PRIMARY_COLOR, primaryColor).commit();
        return Robolectric.buildActivity(AboutActivity.class).setup().get();
    }

    // An installed app that handles the intent.
    private void install(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "handler";
        info.activityInfo.name = "Handler";
        // The shadow package manager then lists this entry for an equal intent, so handler checks
        // such as Utils.isIntentAvailable succeed.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    // Taps the view and answers the activity that it started, if any.
    private static Intent tap(AboutActivity activity, int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so null means the tap
        // started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Dialog rate(AboutActivity activity, float stars) {
        tap(activity, R.id.action_rate);
        // This is the dialog the rate button just showed. The stars are set before the caller taps
        // one of its buttons.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(stars);
        return dialog;
    }

    @Test
    public void opensInThePrimaryColorWithReadableLogo() {
        int dark = 0xFF1A237E;
        AboutActivity activity = open(dark);
        assertEquals(dark, ((ColorDrawable) activity.findViewById(R.id.toolbar).getBackground()).getColor());
        // The window's status bar takes the primary colour darkened by Utils.getStatusBarColor.
        assertEquals(Utils.getStatusBarColor(dark), activity.getWindow().getStatusBarColor());
        TextView logo = activity.findViewById(R.id.logo);
        assertEquals("File Manager v1.1.2", logo.getText().toString());
        int white = logo.getCurrentTextColor();
        // The RGB bits are all ones and only the alpha is lowered below 255.
        assertTrue(Color.alpha(white) < 255 && (white & 0xFFFFFF) == 0xFFFFFF);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.action_share).getVisibility());
        // get(1) reads the second line under the About tag, so the order of the screen's start-up
        // log lines matters.
        assertEquals("Interstitial ad displayed.", ShadowLog.getLogsForTag("About").get(1).msg);

        // White never reaches the contrast on a light colour: the logo turns black.
        int black = ((TextView) open(0xFFFFEB3B).findViewById(R.id.logo)).getCurrentTextColor();
        assertTrue(Color.alpha(black) < 255 && (black & 0xFFFFFF) == 0);
    }

    @Test
    @Config(qualifiers = "television")
    public void televisionHidesShareAndFeedback() {
        // The television qualifier sets the UI mode type that DocumentsApplication reads into
        // isTelevision.
        AboutActivity activity = open(Color.BLACK);
        assertEquals(View.GONE, activity.findViewById(R.id.action_share).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.action_feedback).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.action_rate).getVisibility());
    }

    @Test
    public void upLeavesTheScreen() {
        AboutActivity activity = open(Color.BLACK);
        // clickMenuItem passes the item through onOptionsItemSelected, where the home id must
        // finish the screen.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateDialog() {
        AboutActivity activity = open(Color.BLACK);
        Dialog dialog = rate(activity, 0);
        RatingBar stars = dialog.findViewById(R.id.ratingBar);
        TextView suggestion = dialog.findViewById(R.id.tvSuggestion);
        // Indexed by star count: 0 stars expects apply_rating and 5 expects i_loved_it.
        int[] texts = {R.string.apply_rating, R.string.dont_like, R.string.having_issue, R.string.suggestion, R.string.its_okay, R.string.i_loved_it};
        // The dialog opened at 0, so counting down from 5 makes every setRating a change.
        for (int rating = 5; rating >= 0; rating--) {
            stars.setRating(rating);
            assertEquals(activity.getString(texts[rating]), suggestion.getText().toString());
        }
        // No stars: a red prompt, and the dialog stays.
        dialog.findViewById(R.id.ivRateNow).performClick();
        assertEquals(activity.getColor(R.color.red_color_picker), suggestion.getCurrentTextColor());
        assertTrue(dialog.isShowing());
        // Later closes the dialog without rating, so IS_RATED stays absent from AD_PREFERENCES.
        dialog.findViewById(R.id.ivLater).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(app.getSharedPreferences("AD_PREFERENCES", 0).contains("IS_RATED"));

        // With 3.5 stars and no store handler yet, the tap gives a thank-you toast, sets IS_RATED
        // to 1 and closes the dialog.
        dialog = rate(activity, 3.5f);
        dialog.findViewById(R.id.ivRateNow).performClick();
        assertEquals(activity.getString(R.string.thanks_for_rating), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertEquals("1", app.getSharedPreferences("AD_PREFERENCES", 0).getString("IS_RATED", null));

        Uri store = Uri.parse("market://details?id=file.manager.explorer.pro.commander");
        // Once a handler for the app's market link is installed, five stars start that link.
        install(new Intent(Intent.ACTION_VIEW, store));
        dialog = rate(activity, 5);
        dialog.findViewById(R.id.ivRateNow).performClick();
        assertEquals(store, shadowOf(activity).getNextStartedActivity().getData());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void shareStartsAChooser() {
        // The screen starts the chooser only once a handler for ACTION_CHOOSER is listed.
        install(new Intent(Intent.ACTION_CHOOSER));
        Intent chooser = tap(open(Color.BLACK), R.id.action_share);
        assertEquals("Share EU file manager", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(" " + Utils.getAppShareUri()));
    }

    @Test
    public void supportOpensTheStoreWhereThereIsOne() {
        AboutActivity activity = open(Color.BLACK);
        assertNull(tap(activity, R.id.action_support));
        install(new Intent(Intent.ACTION_VIEW, Utils.getAppProStoreUri()));
        assertEquals(Utils.getAppProStoreUri(), tap(activity, R.id.action_support).getData());
    }

    @Test
    public void feedbackSendsAMail() {
        Uri mail = Uri.parse("mailto:" + app.getString(R.string.feedback_mail));
        install(new Intent(Intent.ACTION_SENDTO, mail));
        assertEquals(mail, tap(open(Color.BLACK), R.id.action_feedback).getData());
    }

    @Test
    public void sponsorShowsTheFlavoursAd() {
        AboutActivity activity = open(Color.BLACK);
        // The stub InterstitialAd logs under this tag each time it shows, so the count must rise
        // by exactly one.
        int shown = ShadowLog.getLogsForTag("InterstitialAd").size();
        tap(activity, R.id.action_sponsor);
        assertEquals(shown + 1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void leavingDestroysTheAd() {
        ActivityController<AboutActivity> controller = Robolectric.buildActivity(AboutActivity.class).setup();
        controller.pause().stop().destroy();
        // Drops the lines logged while the activity lived, so only what follows destroy counts.
        ShadowLog.clear();
        // Once the screen is destroyed, this load must log nothing under About. The stub's destroy
        // is what drops the listener.
        controller.get().interstitialAd.loadAd();
        // Runs the load that the stub posted to the main looper, so any listener call has happened
        // by the check.
        shadowOf(getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("About").isEmpty());
    }

    @Test
    public void kitKatTintsTheStatusBarOnceDarkened() {
        int dark = 0xFF1A237E;
        AboutActivity activity = open(dark);
        int sdk = Build.VERSION.SDK_INT;
        // Pretends the device runs KitKat while setUpDefaultStatusBar runs. The finally restores
        // the real level for later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.KITKAT);
        try {
            activity.setUpDefaultStatusBar();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // SystemBarTintManager adds its tint view to the decor view last, so the tint is the last
        // child.
        View tint = decor.getChildAt(decor.getChildCount() - 1);
        assertEquals(View.VISIBLE, tint.getVisibility());
        assertEquals(Utils.getStatusBarColor(dark), ((ColorDrawable) tint.getBackground()).getColor());
        assertEquals(DocumentsActivity.getStatusBarHeight(activity), tint.getLayoutParams().height);
        // Keeps the equality above from passing when both heights are 0 where the dimension is
        // missing.
        assertTrue(tint.getLayoutParams().height > 0);
    }

    @Test
    public void recyclerViewDimensResolveByName() throws Exception {
        // Each public field of the RecyclerView library's R$dimen class must hold an id whose
        // entry name matches the field and whose dimension resolves. getDimension throws where it
        // does not.
        Field[] fields = R$dimen.class.getFields();
        assertEquals(28, fields.length);
        for (Field field : fields) {
            assertEquals(field.getName(), app.getResources().getResourceEntryName(field.getInt(null)));
            app.getResources().getDimension(field.getInt(null));
        }
    }
}
