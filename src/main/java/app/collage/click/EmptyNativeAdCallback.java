package app.collage.click;

import com.google.android.gms.ads.AdListener;

/**
 * Overrides nothing, so every AdListener event keeps its base behaviour.
 */
public final class EmptyNativeAdCallback extends AdListener {
}
