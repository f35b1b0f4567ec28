/*
 * Film-grain filter built on its own fragment shader. Each pixel's colour is shifted by a
 * pseudo-random value worked out from its texture coordinate and scaled by amount, which is
 * uploaded once the program has been initialized.
 */
package glfilters;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/** Film grain: adds per-pixel noise scaled by amount (0..1) to the picture. */
public class GrainFilter extends GPUImageFilter implements GlFilter {
    /**
     * The noise depends only on textureCoordinate, so the grain pattern stays the same from frame
     * to frame. With amount 0.5 the noise spans -0.25 to 0.25, and a channel at 0.9 plus 0.2 is
     * clamped to 1.0. Alpha passes through unchanged.
     */
    public static final String GRAIN_FRAGMENT_SHADER = ""
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform lowp float amount;\n"
            + "highp float rand(highp vec2 co) {\n"
            + "    return fract(sin(dot(co, vec2(12.9898, 78.233))) * 43758.5453);\n"
            + "}\n"
            + "void main() {\n"
            + "    lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    lowp float noise = (rand(textureCoordinate) - 0.5) * amount;\n"
            + "    gl_FragColor = vec4(clamp(color.rgb + noise, 0.0, 1.0), color.a);\n"
            + "}";

    public float amount = 0.5f;
    public int amountLocation;

    public GrainFilter() {
        super(NO_FILTER_VERTEX_SHADER, GRAIN_FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        amountLocation = GLES20.glGetUniformLocation(getProgram(), "amount");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(amountLocation, amount);
    }

    @Override
    public void setFloat(int location, float value) {
        super.setFloat(location, value);
    }
}
