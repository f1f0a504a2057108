package com.facebook.ads;

/**
 * A stand-in for the ad service: no ad network is part of this build.
 */
public interface Ad {
}
