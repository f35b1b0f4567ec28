/*
 * Haze filter that keeps both its distance and its slope. Both uniform locations are read once
 * super.onInit has built the program, and both values are uploaded after the library's
 * initialization, so adjustments made earlier are not lost.
 */
package glfilters;

import android.opengl.GLES20;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter;

/** GPUImageHazeFilter with its values and uniform locations open to the fraction updaters. */
public class HazeFilter extends GPUImageHazeFilter implements GlFilter {
    public float distance = 0.2f;
    public int distanceLocation;
    public float slope = 0.0f;
    public int slopeLocation;

    @Override
    public void onInit() {
        super.onInit();
        distanceLocation = GLES20.glGetUniformLocation(getProgram(), "distance");
        slopeLocation = GLES20.glGetUniformLocation(getProgram(), "slope");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(distanceLocation, distance);
        setFloat(slopeLocation, slope);
    }

    @Override
    public void setFloat(int location, float value) {
        super.setFloat(location, value);
    }
}
