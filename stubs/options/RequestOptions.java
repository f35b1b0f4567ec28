// Stand-in for Google Mobile Ads' AdRequest.Builder (play-services-ads is not served). The int is the
// request kind the app passes; the stand-in keeps it with the request.
package options;

public final class RequestOptions {
    public final int kind;

    public RequestOptions(int kind) {
        this.kind = kind;
    }
}
