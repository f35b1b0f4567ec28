// Stand-in for Google Mobile Ads' AdRequest (play-services-ads is not served): built from its options.
package request;

import options.RequestOptions;

public final class AdLoadRequest {
    public final RequestOptions options;

    public AdLoadRequest(RequestOptions options) {
        this.options = options;
    }
}
