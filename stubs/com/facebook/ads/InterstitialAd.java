package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * A stand-in for the ad service's interstitial: no ad network is part of this build. A load
 * answers later on the main looper, and showing the ad writes a log line in its place.
 */
public class InterstitialAd implements Ad {

    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Answers on a later main-looper turn with no network request, unlike the SDK.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                if (listener != null) listener.onError(this, new AdError("No placement id"));
                return;
            }
            loaded = true;
            if (listener != null) listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    // Each load shows once.
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        // Logs a line where the SDK would show a full-screen ad.
        Log.i("InterstitialAd", "Showing interstitial ad " + placementId);
        if (listener != null) listener.onInterstitialDisplayed(this);
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
