/*
 * Halftone filter that keeps its dot size, which is sent as the fractionalWidthOfPixel uniform.
 * The location is found after the program is built, and the value is uploaded after the library's
 * own initialization.
 */
package glfilters;

import android.opengl.GLES20;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHalftoneFilter;

/** GPUImageHalftoneFilter with its value and uniform location open to the fraction updaters. */
public class HalftoneFilter extends GPUImageHalftoneFilter implements GlFilter {
    public float dotSize = 0.01f;
    public int dotSizeLocation;

    @Override
    public void onInit() {
        super.onInit();
        dotSizeLocation = GLES20.glGetUniformLocation(getProgram(), "fractionalWidthOfPixel");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(dotSizeLocation, dotSize);
    }

    @Override
    public void setFloat(int location, float value) {
        super.setFloat(location, value);
    }
}
