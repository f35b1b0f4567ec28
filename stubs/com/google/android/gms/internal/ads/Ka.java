// Stand-in for Google Mobile Ads' mediation adapter provider (play-services-ads is not served). The local
// stand-in has no mediation adapters, so the provider offers none.
package com.google.android.gms.internal.ads;

public final class Ka {
}
