package glfilters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;

/** The monochrome filter; the fraction updaters set its intensity. */
public class NeonFrameFilter extends GPUImageMonochromeFilter implements GlFilter {
}
