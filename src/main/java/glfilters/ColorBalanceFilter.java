/*
 * Holds a three-entry midtone shift, finds the midtonesShift uniform after linking and queues the
 * array at the end of setup.
 */
package glfilters;

import android.opengl.GLES20;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBalanceFilter;

/** GPUImageColorBalanceFilter with its midtone shift and uniform location open to the fraction updaters. */
public class ColorBalanceFilter extends GPUImageColorBalanceFilter implements GlFilter {
    public float[] color = {0.0f, 0.0f, 0.0f};
    public int colorLocation;

    @Override
    public void onInit() {
        super.onInit();
        colorLocation = GLES20.glGetUniformLocation(getProgram(), "midtonesShift");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // One vec3 is uploaded, so the array needs at least three floats; it is queued behind the
        // parent's writes.
        setFloatVec3(colorLocation, color);
    }

    @Override
    public void setFloatVec3(int location, float[] value) {
        super.setFloatVec3(location, value);
    }
}
