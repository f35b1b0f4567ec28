// Stand-in for Google Mobile Ads' AdError / LoadAdError (play-services-ads is not served): the reason an ad
// failed to load or show.
package ads;

public final class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }
}
