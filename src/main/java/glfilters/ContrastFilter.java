/*
 * Finds the contrast uniform after linking and queues the field, 1.2 to begin with, once setup
 * ends.
 */
package glfilters;

import android.opengl.GLES20;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;

/** GPUImageContrastFilter with its value and uniform location open to the fraction updaters. */
public class ContrastFilter extends GPUImageContrastFilter implements GlFilter {
    public float contrast = 1.2f;
    public int contrastLocation;

    @Override
    public void onInit() {
        super.onInit();
        contrastLocation = GLES20.glGetUniformLocation(getProgram(), "contrast");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(contrastLocation, contrast);
    }

    /**
     * Widens the parent's protected method to public; the value is written on the GL thread before
     * the next draw.
     */
    @Override
    public void setFloat(int location, float value) {
        super.setFloat(location, value);
    }
}
