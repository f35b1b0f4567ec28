// Stand-in for Google Mobile Ads' AdError (play-services-ads is not served): the reason an ad failed to show,
// and the base of LoadAdError.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
