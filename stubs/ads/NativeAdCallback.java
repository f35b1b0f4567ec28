// Stand-in for Google Mobile Ads' NativeAd.OnNativeAdLoadedListener (play-services-ads is not served).
package ads;

import com.google.android.gms.internal.ads.Fb;

public interface NativeAdCallback {
    void onNativeAdLoaded(Fb nativeAd);
}
