// Stand-in for Google Mobile Ads' AdRequest.Builder (play-services-ads is not served). The app passes a request
// kind; the local ads have no request settings, so nothing is kept.
package options;

public final class RequestOptions {
    public RequestOptions(int kind) {
    }
}
