package com.facebook.ads;

/**
 * A stand-in for the ad service's error: no ad network is part of this build.
 */
public class AdError {

    private final String errorMessage;

    /**
     * Takes a message only, whereas the SDK's AdError also carries an error code.
     */
    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
