/*
 * Glass sphere filter that keeps its radius. Only the radius uniform is handled here: its location
 * is read once the program exists, and the value is sent after the library's initialization.
 */
package glfilters;

import android.opengl.GLES20;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGlassSphereFilter;

/** GPUImageGlassSphereFilter with its value and uniform location open to the fraction updaters. */
public class GlassSphereFilter extends GPUImageGlassSphereFilter implements GlFilter {
    public float radius = 0.25f;
    public int radiusLocation;

    @Override
    public void onInit() {
        super.onInit();
        radiusLocation = GLES20.glGetUniformLocation(getProgram(), "radius");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(radiusLocation, radius);
    }

    @Override
    public void setFloat(int location, float value) {
        super.setFloat(location, value);
    }
}
