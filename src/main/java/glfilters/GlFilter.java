package glfilters;

/**
 * A GPUImage filter (jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter subclass) whose
 * values the fraction updaters in app.filter adjust.
 */
public interface GlFilter {
}
