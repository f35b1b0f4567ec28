/*
 * Keeps the distance normalization factor in a field, finds its uniform after the program links
 * and queues the value once setup is done.
 */
package glfilters;

import android.opengl.GLES20;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBilateralBlurFilter;

/** GPUImageBilateralBlurFilter with its value and uniform location open to the fraction updaters. */
public class BilateralBlurFilter extends GPUImageBilateralBlurFilter implements GlFilter {
    public float distanceFactor = 8.0f;
    public int distanceFactorLocation;

    @Override
    public void onInit() {
        super.onInit();
        distanceFactorLocation = GLES20.glGetUniformLocation(getProgram(), "distanceNormalizationFactor");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // This is queued after the parent's own setup writes, so this field's value is the last
        // one uploaded.
        setFloat(distanceFactorLocation, distanceFactor);
    }

    @Override
    public void setFloat(int location, float value) {
        super.setFloat(location, value);
    }
}
