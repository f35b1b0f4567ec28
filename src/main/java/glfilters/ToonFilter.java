/*
 * Filter group that turns the picture to grayscale and then runs a ThresholdEdgeFilter on the
 * result.
 */
package glfilters;

import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;

/** Threshold edge detection: grayscale, then a ThresholdEdgeFilter (element 1). */
public class ToonFilter extends GPUImageFilterGroup implements GlFilter {
    public final List<GPUImageFilter> filters;

    public ToonFilter() {
        addFilter(new GPUImageGrayscaleFilter());
        addFilter(new ThresholdEdgeFilter());
        // Read after both filters are added, so the threshold edge stage sits at index 1.
        filters = getFilters();
    }
}
