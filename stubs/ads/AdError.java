// Stand-in for Google Mobile Ads' AdError / LoadAdError (play-services-ads is not served): the reason an ad
// failed to load or show.
package ads;

public final class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError(" + code + ", " + message + ")";
    }
}
