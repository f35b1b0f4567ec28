/*
 * Exposure filter that keeps its own exposure value. The uniform location is found once the
 * program is built, and the value is uploaded after the library's initialization, so an earlier
 * adjustment is the one that takes effect.
 */
package glfilters;

import android.opengl.GLES20;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;

/** GPUImageExposureFilter with its value and uniform location open to the fraction updaters. */
public class ExposureFilter extends GPUImageExposureFilter implements GlFilter {
    public float exposure = 1.0f;
    public int exposureLocation;

    @Override
    public void onInit() {
        super.onInit();
        exposureLocation = GLES20.glGetUniformLocation(getProgram(), "exposure");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(exposureLocation, exposure);
    }

    @Override
    public void setFloat(int location, float value) {
        super.setFloat(location, value);
    }
}
