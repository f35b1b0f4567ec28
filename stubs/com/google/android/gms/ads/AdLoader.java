// Stand-in for Google Mobile Ads' AdLoader (play-services-ads is not served). Native ads come from the local
// properties file named by "ads.native.file" (keys: headline, body, call_to_action, icon, star_rating, store,
// price, advertiser; icon is an image path relative to the file). No file, or no headline, fails the load.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.Fb;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import ads.AdCallback;
import ads.AdError;
import ads.NativeAdCallback;
import adsutil.AdSource;
import request.AdLoadRequest;

public final class AdLoader {
    private final Context context;
    private final NativeAdCallback nativeAdCallback;
    private final AdCallback adListener;

    private AdLoader(Builder builder) {
        this.context = builder.context;
        this.nativeAdCallback = builder.nativeAdCallback;
        this.adListener = builder.adListener;
    }

    public void loadAd(AdLoadRequest request) {
        Handler main = new Handler(Looper.getMainLooper());
        File file = AdSource.file("native");
        Properties properties = new Properties();
        String failure = null;
        if (file == null) {
            failure = "No ad config.";
        } else {
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            } catch (IOException e) {
                failure = "Internal error: " + e.getMessage();
            }
            if (failure == null && properties.getProperty("headline") == null) {
                failure = "Invalid ad response: no headline.";
            }
        }
        if (failure != null) {
            AdError error = new AdError(failure);
            main.post(() -> {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(error);
                }
            });
            return;
        }
        Fb nativeAd = new Fb(context, properties, file.getParentFile());
        main.post(() -> {
            if (nativeAdCallback != null) {
                nativeAdCallback.onNativeAdLoaded(nativeAd);
            }
        });
    }

    public static final class Builder {
        private final Context context;
        private NativeAdCallback nativeAdCallback;
        private AdCallback adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
        }

        public Builder forNativeAd(NativeAdCallback callback) {
            this.nativeAdCallback = callback;
            return this;
        }

        public Builder withAdListener(AdCallback listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
