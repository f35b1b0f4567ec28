package glfilters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3TextureSamplingFilter;

/** A 3x3 texture-sampling edge shader whose line size the fraction updaters adjust (setLineSize). */
public class EdgeDetectionFilter extends GPUImage3x3TextureSamplingFilter implements GlFilter {
    public EdgeDetectionFilter(String fragmentShader) {
        super(fragmentShader);
    }
}
