/*
 * Sepia filter that keeps its intensity. The intensity uniform is found once the program exists,
 * and the stored value is uploaded after the library's own initialization, replacing whatever the
 * library set.
 */
package glfilters;

import android.opengl.GLES20;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;

/** GPUImageSepiaToneFilter with its value and uniform location open to the fraction updaters. */
public class SepiaFilter extends GPUImageSepiaToneFilter implements GlFilter {
    public float intensity = 1.0f;
    public int intensityLocation;

    @Override
    public void onInit() {
        super.onInit();
        intensityLocation = GLES20.glGetUniformLocation(getProgram(), "intensity");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(intensityLocation, intensity);
    }

    @Override
    public void setFloat(int location, float value) {
        super.setFloat(location, value);
    }
}
