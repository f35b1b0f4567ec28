/*
 * Looks up the radius and scale uniforms after linking and uploads both fields at the end of
 * setup, radius first.
 */
package glfilters;

import android.opengl.GLES20;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter;

/** GPUImageBulgeDistortionFilter with its values and uniform locations open to the fraction updaters. */
public class BulgeDistortionFilter extends GPUImageBulgeDistortionFilter implements GlFilter {
    public float radius = 0.25f;
    public int radiusLocation;
    public float scale = 0.5f;
    public int scaleLocation;

    /**
     * Both names must match the shader: glGetUniformLocation returns -1 for a missing one, and GL
     * ignores writes to -1.
     */
    @Override
    public void onInit() {
        super.onInit();
        radiusLocation = GLES20.glGetUniformLocation(getProgram(), "radius");
        scaleLocation = GLES20.glGetUniformLocation(getProgram(), "scale");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Runs after super, so these two writes are queued behind the parent's and take effect.
        setFloat(radiusLocation, radius);
        setFloat(scaleLocation, scale);
    }

    @Override
    public void setFloat(int location, float value) {
        super.setFloat(location, value);
    }
}
