/*
 * Shows the About screen: a toolbar and logo tinted from the primary color setting, plus five
 * action links that all share one click handler. onCreate builds the views, routes each link to
 * onClick, and starts loading an interstitial ad that is shown as soon as it loads; onDestroy
 * releases that ad. The rate link opens a star-rating dialog, and its instance is kept in
 * alertDialogOffer so that its buttons and rateUs can dismiss it. Submitting five stars opens the
 * store page, and a nonzero rating records a rated flag in preferences. The startActivity calls
 * made in this class pass through an override that drops intents no installed app can handle.
 */
package file.manager.explorer.pro;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ShareCompat;
import androidx.transition.ViewGroupUtilsApi14;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import file.manager.explorer.pro.commander.R;
import file.manager.explorer.pro.misc.AnalyticsManager;
import file.manager.explorer.pro.misc.SystemBarTintManager;
import file.manager.explorer.pro.misc.Utils;
import file.manager.explorer.pro.setting.SettingsActivity;

public class AboutActivity extends AboutVariantFlavour implements View.OnClickListener {

    /**
     * Holds the rating dialog created on the latest rate click; each click replaces it, and the
     * Later and Close lambdas read this field when clicked, so they dismiss whichever dialog is
     * current.
     */
    public AlertDialog alertDialogOffer;
    /**
     * Replaced by each loadFacebookInterstitialAds call and released in onDestroy.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onClick(View view) {
        // Each case handles one of the five links registered in onCreate; every case except
        // feedback also logs an analytics event.
        switch (view.getId()) {
            case R.id.action_feedback:
                Utils.openFeedback(this);
                break;

            case R.id.action_share:
                String title = "Share EU file manager";
                String description = "Hey guys, Try out this amazing File manager app!. " + Utils.getAppShareUri().toString();
                new ShareCompat.IntentBuilder(this)
                        .setText(description)
                        .setType("text/plain")
                        .setChooserTitle(title)
                        .startChooser();
                AnalyticsManager.logEvent();
                break;

            case R.id.action_support:
                Utils.isProVersion();
                // Opens the pro store page; if no app can handle this intent, the startActivity
                // override drops it silently.
                Intent supportIntent = new Intent(Intent.ACTION_VIEW);
                supportIntent.setData(Utils.getAppProStoreUri());
                startActivity(supportIntent);
                AnalyticsManager.logEvent();
                break;
            case R.id.action_rate:

                showAd();
                // A fresh dialog view and set of listeners is built on every rate click, so no
                // state carries over between openings.
                View dialogView = getLayoutInflater().inflate(R.layout.row_offer_dialog, null);
                final TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
                final TextView tvDescription = dialogView.findViewById(R.id.tvDescription);
                final TextView tvSuggestion = dialogView.findViewById(R.id.tvSuggestion);
                final ImageView ivLater = dialogView.findViewById(R.id.ivLater);
                final ImageView ivRateNow = dialogView.findViewById(R.id.ivRateNow);
                final ImageView ivClose = dialogView.findViewById(R.id.ivClose);
                final ImageView ivRatingEmotion = dialogView.findViewById(R.id.ivRatingEmotion);
                final RatingBar ratingBar = dialogView.findViewById(R.id.ratingBar);

                ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                        // Casting truncates the float rating, so a half-star value such as 3.5
                        // shows the text and image for case 3.
                        switch ((int) rating) {
                            case 1:
                                tvSuggestion.setTextColor(getResources().getColor(R.color.colorGray));
                                tvSuggestion.setText(R.string.dont_like);
                                ivRatingEmotion.setImageDrawable(getResources().getDrawable(R.drawable.sad));
                                break;
                            case 2:
                                tvSuggestion.setTextColor(getResources().getColor(R.color.colorGray));
                                tvSuggestion.setText(R.string.having_issue);
                                ivRatingEmotion.setImageDrawable(getResources().getDrawable(R.drawable.sad));
                                break;
                            case 3:
                                tvSuggestion.setTextColor(getResources().getColor(R.color.colorGray));
                                tvSuggestion.setText(R.string.suggestion);
                                ivRatingEmotion.setImageDrawable(getResources().getDrawable(R.drawable.sad));
                                break;
                            case 4:
                                tvSuggestion.setTextColor(getResources().getColor(R.color.colorGray));
                                tvSuggestion.setText(R.string.its_okay);
                                ivRatingEmotion.setImageDrawable(getResources().getDrawable(R.drawable.wow));
                                break;
                            case 5:
                                tvSuggestion.setTextColor(getResources().getColor(R.color.colorGray));
                                tvSuggestion.setText(R.string.i_loved_it);
                                ivRatingEmotion.setImageDrawable(getResources().getDrawable(R.drawable.rate_liking));
                                break;
                            case 0:
                                tvSuggestion.setTextColor(getResources().getColor(R.color.colorGray));
                                tvSuggestion.setText(getResources().getString(R.string.apply_rating));
                                ivRatingEmotion.setImageDrawable(getResources().getDrawable(R.drawable.sad));
                                break;
                        }
                    }
                });
                // Both Later and Close just dismiss without saving anything, so the rated flag
                // stays unset.
                ivLater.setOnClickListener(v -> alertDialogOffer.dismiss());
                ivClose.setOnClickListener(v -> alertDialogOffer.dismiss());
                ivRateNow.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onClick(View view) {
                        // Ratings 1 to 4 thank the user and close the dialog, 5 opens the store
                        // through rateUs, and 0 keeps the dialog open and turns the prompt red to
                        // ask for a rating.
                        switch ((int) ratingBar.getRating()) {
                            case 1:
                                Utils.shortToast(AboutActivity.this, getString(R.string.thanks_for_rating));
                                if (alertDialogOffer.isShowing()) alertDialogOffer.dismiss();
                                break;
                            case 2:
                                Utils.shortToast(AboutActivity.this, getString(R.string.thanks_for_rating));
                                if (alertDialogOffer.isShowing()) alertDialogOffer.dismiss();
                                break;
                            case 3:
                                Utils.shortToast(AboutActivity.this, getString(R.string.thanks_for_rating));
                                if (alertDialogOffer.isShowing()) alertDialogOffer.dismiss();
                                break;
                            case 4:
                                Utils.shortToast(AboutActivity.this, getString(R.string.thanks_for_rating));
                                if (alertDialogOffer.isShowing()) alertDialogOffer.dismiss();
                                break;
                            case 5:
                                rateUs();
                                break;
                            case 0:
                                tvSuggestion.setTextColor(getResources().getColor(R.color.red_color_picker));
                                tvSuggestion.setText(R.string.apply_rating);
                                break;
                        }
                        // This tests the raw float rather than the truncated case, and stores
                        // IS_RATED as "1" under the AD_PREFERENCES group after any nonzero submit.
                        if (ratingBar.getRating() != 0) {
                            ViewGroupUtilsApi14.CreatePreferences(AboutActivity.this, "AD_PREFERENCES");
                            ViewGroupUtilsApi14.SavePreferences("IS_RATED", "1");
                        }
                    }
                });
                AlertDialog.Builder builder = new AlertDialog.Builder(AboutActivity.this);
                builder.setView(dialogView);
                builder.setCancelable(true);
                // The dialog must be created before the window can be styled, because getWindow
                // belongs to the built dialog.
                alertDialogOffer = builder.create();

                // The transparent background lets the inflated layout's own shape show instead of
                // the default dialog frame, and the animation style is set before show so it
                // applies to the opening.
                alertDialogOffer.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.color_transparent)));
                alertDialogOffer.getWindow().getAttributes().windowAnimations = R.style.FadIn_FadOutAnimation;
                if (!alertDialogOffer.isShowing()) {
                    alertDialogOffer.show();
                }
                AnalyticsManager.logEvent();
                break;
            case R.id.action_sponsor:
                showAd();
                AnalyticsManager.logEvent();
                break;


        }
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        // On KitKat but below Lollipop, a translucent theme is applied after super.onCreate but
        // before setContentView, so the inflated views use it.
        if (Utils.hasKitKat() && !Utils.hasLollipop()) {
            setTheme(R.style.DocumentsTheme_Translucent);
        }
        setContentView(R.layout.activity_about);

        int primaryColor = SettingsActivity.getPrimaryColor();

        View toolbarView = findViewById(R.id.toolbar);
        // The toolbar id may refer to a view that is not an AppCompat Toolbar; in that case only
        // its background is tinted and no action bar is installed.
        if (toolbarView instanceof Toolbar) {
            Toolbar toolbar = (Toolbar) toolbarView;
            toolbar.setTitleTextAppearance(this, R.style.TextAppearance_AppCompat_Widget_ActionBar_Title);
            if (Utils.hasKitKat() && !Utils.hasLollipop()) {
                // Under the translucent theme, content would draw beneath the status bar, so the
                // toolbar is pushed down by the status bar height.
                toolbar.setPadding(0, DocumentsActivity.getStatusBarHeight(this), 0, 0);
            }
            toolbar.setBackgroundColor(primaryColor);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // A null title hides the action bar text, leaving the logo view as the visible
            // heading.
            getSupportActionBar().setTitle(null);
            setUpDefaultStatusBar();
        } else {
            toolbarView.setBackgroundColor(primaryColor);
        }

        initAd();

        int color = Color.WHITE;
        // White is tried first with the threshold 3.0; a negative result means no alpha qualifies,
        // so black is tried next, and if that also fails the color stays opaque white.
        int alpha = ViewGroupUtilsApi14.findMinimumAlpha(Color.WHITE, primaryColor, 3.0);
        if (alpha >= 0) {
            // normal foreground on primary bg
            color = ViewGroupUtilsApi14.modifyAlpha(Color.WHITE, alpha);
        } else {
            alpha = ViewGroupUtilsApi14.findMinimumAlpha(Color.BLACK, primaryColor, 3.0);
            if (alpha >= 0) {
                // inverted foreground on primary bg
                color = ViewGroupUtilsApi14.modifyAlpha(Color.BLACK, alpha);
            }
        }

        TextView logo = findViewById(R.id.logo);
        logo.setTextColor(color);
        // The build suffix and version label are appended to the logo text from the layout.
        logo.setText(logo.getText() + Utils.getSuffix() + " v1.1.2");


        TextView actionRate = findViewById(R.id.action_rate);
        TextView actionSupport = findViewById(R.id.action_support);
        TextView actionShare = findViewById(R.id.action_share);
        TextView actionFeedback = findViewById(R.id.action_feedback);
        TextView actionSponsor = findViewById(R.id.action_sponsor);

        actionRate.setOnClickListener(this);
        actionSupport.setOnClickListener(this);
        actionShare.setOnClickListener(this);
        actionFeedback.setOnClickListener(this);
        actionSponsor.setOnClickListener(this);

        Utils.isOtherBuild();
        // On television devices the share and feedback links are hidden, but their click listeners
        // stay registered.
        if (DocumentsApplication.isTelevision) {
            actionShare.setVisibility(View.GONE);
            actionFeedback.setVisibility(View.GONE);
        }

        AppPaymentFlavour.isPurchased();
        //Facebook Interstitial ads
        loadFacebookInterstitialAds();

    }
    private void loadFacebookInterstitialAds() {
        // The placement id comes from a string resource, so changing it needs no code change.
        interstitialAd = new InterstitialAd(this,  getResources().getString(R.string.FB_interstitial_ad_id));

        InterstitialAdListener adListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                Log.e(getTag(), "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(getTag(), "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(getTag(), "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            // The ad is shown as soon as it finishes loading, so it can appear over the About
            // screen shortly after onCreate.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(getTag(), "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                interstitialAd.show();

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(getTag(), "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(getTag(), "Interstitial ad impression logged!");
            }
        };

        interstitialAd.setAdListener(adListener);
        // Loading is asynchronous; errors arrive only through onError, which logs them and shows
        // nothing.
        interstitialAd.loadAd();
    }

    @Override
    public void onDestroy() {
        // The null check covers an activity destroyed before onCreate reached the ad setup; the ad
        // is released before super.onDestroy.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
    public final void rateUs() {
        // The market scheme with this app's package name targets the store listing of the running
        // app.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            // This call goes through the startActivity override below, which skips intents that
            // Utils.isIntentAvailable rejects.
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Unable to find market app..!", Toast.LENGTH_LONG).show();
        }
        // The null check is needed because rateUs is public and may run before any rating dialog
        // exists; otherwise the open dialog is closed after leaving for the store.
        if (alertDialogOffer != null && alertDialogOffer.isShowing()) alertDialogOffer.dismiss();
    }



    public void setUpDefaultStatusBar() {
        // The status bar color is derived from the current primary color setting, so it follows
        // the toolbar tint set in onCreate.
        final int color = Utils.getStatusBarColor(SettingsActivity.getPrimaryColor());

        // Lollipop and later color the window status bar directly; KitKat uses a tint manager, and
        // older versions leave the status bar unchanged.
        if (Utils.hasLollipop()) {
            getWindow().setStatusBarColor(color);
        } else if (Utils.hasKitKat()) {
            final SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setTintColor(color);
            tintManager.setStatusBarTintEnabled(true);
        }
    }
    @Override
    public String getTag() {
        // Used as the log tag by the interstitial ad listener.
        return "About";
    }

    @Override
    public void startActivity(Intent intent) {
        // Intents that fail Utils.isIntentAvailable are dropped with no message, so callers see
        // nothing happen rather than an exception.
        if (Utils.isIntentAvailable(this, intent)) {
            super.startActivity(intent);
        }
    }
}
