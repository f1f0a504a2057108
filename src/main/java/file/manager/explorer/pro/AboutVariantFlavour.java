/*
 * Holds a subclass activity's interstitial ad. initAd creates the ad and starts a load that
 * answers later. showAd shows the ad only once that load has finished, so showAd does nothing if
 * it runs before initAd or before the answer. The Up arrow finishes the activity.
 */
package file.manager.explorer.pro;

import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;

import file.manager.explorer.pro.commander.R;

/**
 * The flavour's part of the About screen: its own interstitial ad and the Up arrow.
 */
public abstract class AboutVariantFlavour extends AppCompatActivity {

    private InterstitialAd flavourAd;

    public abstract String getTag();

    // Creates and loads the flavour's interstitial.
    public void initAd() {
        flavourAd = new InterstitialAd(this, getString(R.string.FB_interstitial_ad_id));
        flavourAd.loadAd();
    }

    // Shows the interstitial once it has loaded.
    public void showAd() {
        if (flavourAd != null && flavourAd.isAdLoaded()) {
            flavourAd.show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow arrives as android.R.id.home. Every other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
