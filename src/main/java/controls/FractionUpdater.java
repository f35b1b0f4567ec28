package controls;

import glfilters.GlFilter;

/** Maps a seek-bar percentage (0..100) onto a value of one filter. */
public abstract class FractionUpdater {
    public final Object filter;

    public FractionUpdater(GlFilter filter) {
        this.filter = filter;
    }

    public abstract void applyFraction(int percent);

    /** The value percent% of the way from start to end. */
    public static float interpolate(float start, float end, int percent) {
        return start + (end - start) * percent / 100.0f;
    }
}
