package glfilters;

/**
 * A GPUImage filter (jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter subclass) whose
 * values the fraction updaters in app.filter adjust. The library uploads its own private copy of a
 * value when the filter is initialized; the glfilters classes upload the open one after it, so an
 * adjustment made before initialization is kept.
 */
public interface GlFilter {
}
