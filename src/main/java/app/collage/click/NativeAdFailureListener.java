package app.collage.click;

import android.util.Log;
import android.view.View;

import com.sellefen.collagic.R;
import com.sellefen.collagic.activities.IntroActivity;
import com.google.android.gms.ads.nativead.NativeAdView;

import ads.AdCallback;
import ads.AdError;

public final class NativeAdFailureListener extends AdCallback {
    public final IntroActivity activity;

    public NativeAdFailureListener(IntroActivity introActivity) {
        this.activity = introActivity;
    }

    @Override // ads.AdCallback
    public final void onAdFailedToLoad(AdError error) {
        Log.e("NativeAd", "Failed to load native ad: " + ((String) error.message));

        NativeAdView nativeAdView = (NativeAdView) this.activity.findViewById(R.id.ad_view);
        if (nativeAdView != null) {
            nativeAdView.setVisibility(View.GONE);
        }
    }
}
