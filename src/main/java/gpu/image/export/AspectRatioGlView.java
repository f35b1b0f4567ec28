package gpu.image.export;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.View;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.SizeAccess;

public final class AspectRatioGlView extends GLSurfaceView {
    public final GPUImageView glView;

    public AspectRatioGlView(GPUImageView gpuImageView, Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.glView = gpuImageView;
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When glView.forceSize is set, its width and height replace the parent's constraints. 1073741824
        // is MeasureSpec.EXACTLY, so the parent cannot shrink the view.
        if (this.glView.forceSize != null) {
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(SizeAccess.width(this.glView.forceSize), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(SizeAccess.height(this.glView.forceSize), View.MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
