/*
 * Always reports not purchased, so every caller sees the free version.
 */
package file.manager.explorer.pro;

/**
 * No billing service is part of this build, so the app is never purchased.
 */
public class AppPaymentFlavour {

    public static boolean isPurchased() {
        return false;
    }
}
