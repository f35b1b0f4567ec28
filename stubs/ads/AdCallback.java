// Stand-in for Google Mobile Ads' AdListener (play-services-ads is not served): events of a banner or native ad
// load. Every method does nothing unless overridden.
package ads;

public abstract class AdCallback {
    public void onAdFailedToLoad(AdError error) {
    }

    public void onAdLoaded() {
    }
}
