/*
 * Opacity filter that exposes only the opacity uniform location. No value is kept or uploaded
 * here, so the library's own opacity stays in place until the fraction updaters call setFloat.
 */
package glfilters;

import android.opengl.GLES20;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOpacityFilter;

/** GPUImageOpacityFilter with its uniform location open to the fraction updaters. */
public class OpacityFilter extends GPUImageOpacityFilter implements GlFilter {
    public int opacityLocation;

    @Override
    public void onInit() {
        super.onInit();
        opacityLocation = GLES20.glGetUniformLocation(getProgram(), "opacity");
    }

    @Override
    public void setFloat(int location, float value) {
        super.setFloat(location, value);
    }
}
