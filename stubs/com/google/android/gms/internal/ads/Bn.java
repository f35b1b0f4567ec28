// Stand-in for an R8-merged class of the unserved Google Mobile Ads SDK internals: only the field
// that sticker.DeferredAction (kind 1) reads is kept, holding the result.ResultCallback to call.
package com.google.android.gms.internal.ads;

public class Bn {
    public Object u;
}
