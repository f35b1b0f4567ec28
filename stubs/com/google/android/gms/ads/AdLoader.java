// Stand-in for Google Mobile Ads' AdLoader (play-services-ads is not served). Native ads come from the local
// properties file named by "ads.native.file" (keys: headline, body, call_to_action, icon, star_rating, store,
// price, advertiser; icon is an image path relative to the file). No file, or no headline, fails the load.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import com.google.android.gms.ads.AdListener;
import adsutil.AdSource;
import com.google.android.gms.ads.AdRequest;

public final class AdLoader {
    private final Context context;
    private final NativeAd.OnNativeAdLoadedListener nativeAdCallback;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        this.context = builder.context;
        this.nativeAdCallback = builder.nativeAdCallback;
        this.adListener = builder.adListener;
    }

    /**
     * The request argument is unused in this stub and results come from a local file. The real
     * AdLoader sends the request for its ad unit over the network.
     */
    public void loadAd(AdRequest request) {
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
            LoadAdError error = new LoadAdError(failure);
            main.post(() -> {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(error);
                }
            });
            return;
        }
        NativeAd nativeAd = new NativeAd(context, properties, file.getParentFile());
        main.post(() -> {
            if (nativeAdCallback != null) {
                nativeAdCallback.onNativeAdLoaded(nativeAd);
            }
        });
    }

    public static final class Builder {
        private final Context context;
        private NativeAd.OnNativeAdLoadedListener nativeAdCallback;
        private AdListener adListener;

        /**
         * adUnitId is dropped in this stub, unlike the real Builder, which loads ads for that
         * unit.
         */
        public Builder(Context context, String adUnitId) {
            this.context = context;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener callback) {
            this.nativeAdCallback = callback;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
