/*
 * Logs the error message when a native ad fails to load and hides the activity's ad view, so no
 * empty ad slot stays on screen.
 */
package app.collage.click;

import android.util.Log;
import android.view.View;

import com.sellefen.collagic.R;
import com.sellefen.collagic.activities.IntroActivity;
import com.google.android.gms.ads.nativead.NativeAdView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeAdFailureListener extends AdListener {
    public final IntroActivity activity;

    public NativeAdFailureListener(IntroActivity introActivity) {
        this.activity = introActivity;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.e("NativeAd", "Failed to load native ad: " + error.getMessage());

        // The lookup returns null when the current layout has no ad view, and in that case only
        // the log entry is made.
        NativeAdView nativeAdView = (NativeAdView) this.activity.findViewById(R.id.ad_view);
        if (nativeAdView != null) {
            nativeAdView.setVisibility(View.GONE);
        }
    }
}
