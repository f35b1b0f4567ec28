/*
 * Two-stage sketch effect: a grayscale pass feeds the library's sketch edge shader. That shader
 * runs inside an EdgeDetectionFilter, so its line size can be adjusted.
 */
package glfilters;

import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;

/** Grayscale, then the sketch edge shader (element 1, an EdgeDetectionFilter). */
public class SketchFilter extends GPUImageFilterGroup implements GlFilter {
    public final List<GPUImageFilter> filters;

    public SketchFilter() {
        addFilter(new GPUImageGrayscaleFilter());
        addFilter(new EdgeDetectionFilter(GPUImageSketchFilter.SKETCH_FRAGMENT_SHADER));
        // Read after both addFilter calls, so index 0 holds the grayscale pass and index 1 the
        // edge stage.
        filters = getFilters();
    }
}
