/*
 * Vignette filter that keeps only its vignette start. The location is read after super.onInit
 * builds the program, and the value is uploaded after the library's initialization, so an earlier
 * change survives.
 */
package glfilters;

import android.opengl.GLES20;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

/** GPUImageVignetteFilter with its value and uniform location open to the fraction updaters. */
public class VignetteFilter extends GPUImageVignetteFilter implements GlFilter {
    public float vignetteStart = 0.3f;
    public int vignetteStartLocation;

    @Override
    public void onInit() {
        super.onInit();
        vignetteStartLocation = GLES20.glGetUniformLocation(getProgram(), "vignetteStart");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(vignetteStartLocation, vignetteStart);
    }

    @Override
    public void setFloat(int location, float value) {
        super.setFloat(location, value);
    }
}
