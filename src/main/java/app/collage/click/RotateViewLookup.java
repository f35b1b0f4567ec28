/*
 * Looks up one view of the rotate screen each time it is invoked, chosen by the index fixed at
 * construction. Nothing is cached, so every call searches the activity's view tree again.
 */
package app.collage.click;

import com.sellefen.collagic.R;
import com.sellefen.collagic.activities.RotateActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RotateViewLookup extends Lambda implements Function0 {
    public final int index;
    public final RotateActivity activity;

    public RotateViewLookup(RotateActivity rotateActivity, int index) {
        super(0);
        this.index = index;
        this.activity = rotateActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {

        int index = this.index;

        switch (index) {
            case 0:
                return this.activity.findViewById(R.id.btnCancel);
            case 1:
                return this.activity.findViewById(R.id.btnDone);
            case 2:
                return this.activity.findViewById(R.id.btnAutoRotate);
            // Any index other than 0, 1 or 2, negative ones included, returns the crop image view.
            default:
                return (CropImageView) this.activity.findViewById(R.id.cropImageView);
        }
    }
}
