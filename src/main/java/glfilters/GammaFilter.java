/*
 * Gamma filter that keeps its gamma value. The uniform location is read after super.onInit builds
 * the program, and the value is uploaded after the library's initialization, so an earlier change
 * is kept.
 */
package glfilters;

import android.opengl.GLES20;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;

/** GPUImageGammaFilter with its value and uniform location open to the fraction updaters. */
public class GammaFilter extends GPUImageGammaFilter implements GlFilter {
    public float gamma = 1.2f;
    public int gammaLocation;

    @Override
    public void onInit() {
        super.onInit();
        gammaLocation = GLES20.glGetUniformLocation(getProgram(), "gamma");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(gammaLocation, gamma);
    }

    @Override
    public void setFloat(int location, float value) {
        super.setFloat(location, value);
    }
}
