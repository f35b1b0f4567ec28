package glfilters;

import android.opengl.GLES20;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;

/** GPUImageHueFilter with its hue (degrees; the uniform takes radians) and uniform location open to the fraction updaters. */
public class HueFilter extends GPUImageHueFilter implements GlFilter {
    public float hue = 90.0f;
    public int hueLocation;

    @Override
    public void onInit() {
        super.onInit();
        hueLocation = GLES20.glGetUniformLocation(getProgram(), "hueAdjust");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(hueLocation, (hue % 360.0f) * 3.1415927f / 180.0f);
    }

    @Override
    public void setFloat(int location, float value) {
        super.setFloat(location, value);
    }
}
