// Stand-in for Google Mobile Ads' AdRequest (play-services-ads is not served): built from its options, which the
// local ads do not read.
package com.google.android.gms.ads;

import options.RequestOptions;

public final class AdRequest {
    public AdRequest(RequestOptions options) {
    }
}
