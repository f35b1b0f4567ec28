package app.collage.click;

import ads.AdCallback;

/**
 * Overrides nothing, so every AdCallback event keeps its base behaviour.
 */
public final class EmptyNativeAdCallback extends AdCallback {
}
