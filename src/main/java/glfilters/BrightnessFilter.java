/*
 * Finds the brightness uniform once the shader program is linked and uploads the field's value
 * when setup ends.
 */
package glfilters;

import android.opengl.GLES20;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;

/** GPUImageBrightnessFilter with its value and uniform location open to the fraction updaters. */
public class BrightnessFilter extends GPUImageBrightnessFilter implements GlFilter {
    public float brightness = 0.0f;
    public int brightnessLocation;

    @Override
    public void onInit() {
        super.onInit();
        brightnessLocation = GLES20.glGetUniformLocation(getProgram(), "brightness");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(brightnessLocation, brightness);
    }

    /**
     * Widens the parent's protected method to public; it only queues the write for the GL thread.
     */
    @Override
    public void setFloat(int location, float value) {
        super.setFloat(location, value);
    }
}
