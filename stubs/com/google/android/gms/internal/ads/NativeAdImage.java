// Part of the Google Mobile Ads stand-in (play-services-ads is not served): an image asset of a native ad
// (NativeAd.Image); u is its drawable.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

public final class NativeAdImage {
    public final Object u;

    public NativeAdImage(Drawable drawable) {
        this.u = drawable;
    }
}
