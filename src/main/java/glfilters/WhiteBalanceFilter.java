package glfilters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/** The white balance filter; the fraction updaters set its temperature. */
public class WhiteBalanceFilter extends GPUImageWhiteBalanceFilter implements GlFilter {
}
