/*
 * Swirl filter that keeps its angle. The angle uniform location is read after the program is
 * built, and the value is uploaded after the library's initialization, so an earlier change is
 * kept.
 */
package glfilters;

import android.opengl.GLES20;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter;

/** GPUImageSwirlFilter with its value and uniform location open to the fraction updaters. */
public class SwirlFilter extends GPUImageSwirlFilter implements GlFilter {
    public float angle = 1.0f;
    public int angleLocation;

    @Override
    public void onInit() {
        super.onInit();
        angleLocation = GLES20.glGetUniformLocation(getProgram(), "angle");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(angleLocation, angle);
    }

    @Override
    public void setFloat(int location, float value) {
        super.setFloat(location, value);
    }
}
