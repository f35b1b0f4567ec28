/*
 * Luminance threshold filter that keeps its own threshold. The uniform location is read from the
 * program super.onInit built, and the value is uploaded after the library's initialization, so it
 * replaces the library's copy.
 */
package glfilters;

import android.opengl.GLES20;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminanceThresholdFilter;

/** GPUImageLuminanceThresholdFilter with its value and uniform location open to the fraction updaters. */
public class LuminanceThresholdFilter extends GPUImageLuminanceThresholdFilter implements GlFilter {
    public float threshold = 0.5f;
    public int thresholdLocation;

    @Override
    public void onInit() {
        super.onInit();
        thresholdLocation = GLES20.glGetUniformLocation(getProgram(), "threshold");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(thresholdLocation, threshold);
    }

    @Override
    public void setFloat(int location, float value) {
        super.setFloat(location, value);
    }
}
