/*
 * Mix blend filter built on whichever blend shader the caller passes in. The mix amount is kept
 * here and uploaded to mixturePercent once the library has finished its own initialization.
 */
package glfilters;

import android.opengl.GLES20;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMixBlendFilter;

/** GPUImageMixBlendFilter with its value and uniform location open to the fraction updaters. */
public class MixBlendFilter extends GPUImageMixBlendFilter implements GlFilter {
    public float mix = 0.5f;
    public int mixLocation;

    public MixBlendFilter(String fragmentShader) {
        super(fragmentShader);
    }

    @Override
    public void onInit() {
        super.onInit();
        mixLocation = GLES20.glGetUniformLocation(getProgram(), "mixturePercent");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(mixLocation, mix);
    }

    @Override
    public void setFloat(int location, float value) {
        super.setFloat(location, value);
    }
}
