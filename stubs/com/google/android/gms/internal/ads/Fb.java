// Stand-in for Google Mobile Ads' native ad (NativeAd implementation; play-services-ads is not served). Its
// assets are read from the local native-ad properties file (see com.google.android.gms.ads.AdLoader):
// b() headline, a() body, g() call to action, c icon, i() star rating, j() store, h() price, f() advertiser;
// e() destroys the ad.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;
import java.util.Properties;

import adsutil.AdSource;

public final class Fb {
    private final Properties assets;
    public NativeAdImage c;
    private boolean destroyed;

    public Fb(Context context, Properties assets, File baseDir) {
        this.assets = assets;
        String icon = assets.getProperty("icon");
        if (icon != null) {
            File iconFile = new File(icon).isAbsolute() ? new File(icon) : new File(baseDir, icon);
            Bitmap bitmap = AdSource.decode(iconFile);
            if (bitmap != null) {
                this.c = new NativeAdImage(new BitmapDrawable(context.getResources(), bitmap));
            }
        }
    }

    private String asset(String key) {
        return destroyed ? null : assets.getProperty(key);
    }

    public String a() {
        return asset("body");
    }

    public String b() {
        return asset("headline");
    }

    public String g() {
        return asset("call_to_action");
    }

    public Double i() {
        String rating = asset("star_rating");
        return rating == null ? null : Double.valueOf(rating);
    }

    public String j() {
        return asset("store");
    }

    public String h() {
        return asset("price");
    }

    public String f() {
        return asset("advertiser");
    }

    public void e() {
        destroyed = true;
        c = null;
    }
}
