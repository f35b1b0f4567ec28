// Stand-in for Google Mobile Ads' AdRequest (play-services-ads is not served): built from its options, which the
// local ads do not read.
package request;

import options.RequestOptions;

public final class AdLoadRequest {
    public AdLoadRequest(RequestOptions options) {
    }
}
