package com.facebook.ads;

/**
 * A stand-in for the ad service's listener: no ad network is part of this build.
 */
public interface InterstitialAdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    /**
     * In the SDK these four are declared in AdListener, which InterstitialAdListener extends
     * there.
     */
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
