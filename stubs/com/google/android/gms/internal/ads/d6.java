// Stand-in for Google Mobile Ads' app-open full-screen ad (AppOpenAd implementation; play-services-ads is not
// served). a(...) loads the local image named by "ads.app_open.file" (no file: load failure); b(activity)
// shows it full screen until tapped or dismissed; b.s is the FullScreenContentCallback.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.io.File;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import adsutil.AdSource;
import com.google.android.gms.ads.AdRequest;

public final class d6 {
    /** Holds the full-screen content callback in s. */
    public static final class CallbackSlot {
        public FullScreenContentCallback s;
    }

    public final CallbackSlot b = new CallbackSlot();
    private final Bitmap image;
    private boolean shown;

    private d6(Bitmap image) {
        this.image = image;
    }

    /**
     * The context, adUnitId and request are ignored and the ad is always the local image, whereas
     * the SDK requests an ad for the unit over the network.
     */
    public static void a(Context context, String adUnitId, AdRequest request, AdLoadCallback<d6> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        File file = AdSource.file("app_open");
        Bitmap image = AdSource.decode(file);
        if (image == null) {
            LoadAdError error = new LoadAdError(file == null ? "No ad config." : "Invalid ad response.");
            main.post(() -> callback.onAdFailedToLoad(error));
            return;
        }
        d6 ad = new d6(image);
        main.post(() -> callback.onAdLoaded(ad));
    }

    public void b(Activity activity) {
        if (shown) {
            if (b.s != null) {
                b.s.onAdFailedToShowFullScreenContent(new AdError("The ad has already been shown."));
            }
            return;
        }
        shown = true;
        // Shown in a Dialog over the given activity, not in the SDK's own full-screen ad activity.
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView view = new ImageView(activity);
        view.setImageBitmap(image);
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> {
            if (b.s != null) {
                b.s.onAdDismissedFullScreenContent();
            }
        });
        dialog.show();
        if (b.s != null) {
            b.s.onAdShowedFullScreenContent();
        }
    }
}
