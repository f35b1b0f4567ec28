package glfilters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;

/**
 * GPUImageGaussianBlurFilter whose blur size is the open field below; the texel offsets are
 * worked out from it when initTexelOffsets runs on draw (TexelOffsetsTask kind 29).
 */
public class GaussianBlurFilter extends GPUImageGaussianBlurFilter implements GlFilter {
    public float blurSize = 1.0f;

    @Override
    public float getVerticalTexelOffsetRatio() {
        return blurSize;
    }

    @Override
    public float getHorizontalTexelOffsetRatio() {
        return blurSize;
    }

    @Override
    public void initTexelOffsets() {
        super.initTexelOffsets();
    }

    @Override
    public void runOnDraw(Runnable runnable) {
        super.runOnDraw(runnable);
    }
}
