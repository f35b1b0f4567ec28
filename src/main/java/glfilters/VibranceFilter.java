/*
 * Vibrance filter that keeps its value and whether its program is live. The initialized flag turns
 * true once the library's setup ends, just before the value is uploaded, and turns false again
 * after onDestroy.
 */
package glfilters;

import android.opengl.GLES20;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVibranceFilter;

/** GPUImageVibranceFilter with its value, uniform location and init state open to the fraction updaters. */
public class VibranceFilter extends GPUImageVibranceFilter implements GlFilter {
    public float vibrance = 0.0f;
    public int vibranceLocation;
    public boolean initialized;

    @Override
    public void onInit() {
        super.onInit();
        vibranceLocation = GLES20.glGetUniformLocation(getProgram(), "vibrance");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        initialized = true;
        setFloat(vibranceLocation, vibrance);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only after super.onDestroy returns, so the flag stays true while the library
        // tears the program down.
        initialized = false;
    }

    @Override
    public void setFloat(int location, float value) {
        super.setFloat(location, value);
    }
}
