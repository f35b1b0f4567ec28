// Stand-in for Google Mobile Ads' NativeAd (play-services-ads is not served). Its assets are read from the
// local native-ad properties file (see com.google.android.gms.ads.AdLoader); destroy() drops them.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.util.Properties;

import adsutil.AdSource;

public final class NativeAd {
    private final Properties assets;
    private Image icon;
    private boolean destroyed;

    public NativeAd(Context context, Properties assets, File baseDir) {
        this.assets = assets;
        String icon = assets.getProperty("icon");
        if (icon != null) {
            File iconFile = new File(icon).isAbsolute() ? new File(icon) : new File(baseDir, icon);
            Bitmap bitmap = AdSource.decode(iconFile);
            if (bitmap != null) {
                this.icon = new Image(new BitmapDrawable(context.getResources(), bitmap));
            }
        }
    }

    private String asset(String key) {
        return destroyed ? null : assets.getProperty(key);
    }

    public String getBody() {
        return asset("body");
    }

    public String getHeadline() {
        return asset("headline");
    }

    public String getCallToAction() {
        return asset("call_to_action");
    }

    public Image getIcon() {
        return icon;
    }

    public Double getStarRating() {
        String rating = asset("star_rating");
        // A star_rating value that is not a number throws NumberFormatException here, whereas the
        // SDK just gives the rating or null.
        return rating == null ? null : Double.valueOf(rating);
    }

    public String getStore() {
        return asset("store");
    }

    public String getPrice() {
        return asset("price");
    }

    public String getAdvertiser() {
        return asset("advertiser");
    }

    public void destroy() {
        destroyed = true;
        icon = null;
    }

    /** An image asset of the ad. */
    public static final class Image {
        private final Drawable drawable;

        Image(Drawable drawable) {
            this.drawable = drawable;
        }

        /**
         * Only the drawable is given here, whereas the SDK's NativeAd.Image also offers getUri()
         * and getScale().
         */
        public Drawable getDrawable() {
            return drawable;
        }
    }

    /** Gets each native ad that an AdLoader loads. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
