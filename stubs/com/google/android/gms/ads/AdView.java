// Stand-in for Google Mobile Ads' banner AdView (play-services-ads is not served). The banner is the local
// image named by "ads.banner.file"; without one the load fails and the view stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;

import com.google.android.gms.ads.AdListener;
import adsutil.AdSource;
import com.google.android.gms.ads.AdRequest;

public final class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void loadAd(AdRequest request) {
        File file = AdSource.file("banner");
        Bitmap banner = AdSource.decode(file);
        if (banner == null) {
            LoadAdError error = new LoadAdError(file == null ? "No ad config." : "Invalid ad response.");
            post(() -> {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(error);
                }
            });
            return;
        }
        ImageView image = new ImageView(getContext());
        image.setImageBitmap(banner);
        removeAllViews();
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
