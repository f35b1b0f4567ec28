/*
 * Highlight and shadow filter that keeps its two values here. onInit finds both uniforms in the
 * built program, and onInitialized uploads shadows and then highlights after the library's own
 * setup.
 */
package glfilters;

import android.opengl.GLES20;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;

/** GPUImageHighlightShadowFilter with its values and uniform locations open to the fraction updaters. */
public class HighlightShadowFilter extends GPUImageHighlightShadowFilter implements GlFilter {
    public float shadows = 0.0f;
    public int shadowsLocation;
    public float highlights = 1.0f;
    public int highlightsLocation;

    @Override
    public void onInit() {
        super.onInit();
        shadowsLocation = GLES20.glGetUniformLocation(getProgram(), "shadows");
        highlightsLocation = GLES20.glGetUniformLocation(getProgram(), "highlights");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(shadowsLocation, shadows);
        setFloat(highlightsLocation, highlights);
    }

    @Override
    public void setFloat(int location, float value) {
        super.setFloat(location, value);
    }
}
