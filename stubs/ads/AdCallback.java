// Stand-in for Google Mobile Ads' AdListener (play-services-ads is not served): a banner or native ad that
// failed to load. Does nothing unless overridden.
package ads;

public abstract class AdCallback {
    public void onAdFailedToLoad(AdError error) {
    }
}
