/*
 * Saturation filter that keeps its value here. super.onInit builds the program before the
 * saturation uniform is looked up, and the value is uploaded after the library's initialization,
 * so an earlier adjustment survives.
 */
package glfilters;

import android.opengl.GLES20;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

/** GPUImageSaturationFilter with its value and uniform location open to the fraction updaters. */
public class SaturationFilter extends GPUImageSaturationFilter implements GlFilter {
    public float saturation = 1.0f;
    public int saturationLocation;

    @Override
    public void onInit() {
        super.onInit();
        saturationLocation = GLES20.glGetUniformLocation(getProgram(), "saturation");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(saturationLocation, saturation);
    }

    @Override
    public void setFloat(int location, float value) {
        super.setFloat(location, value);
    }
}
