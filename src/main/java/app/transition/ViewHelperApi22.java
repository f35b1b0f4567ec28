package app.transition;

import app.view.compat.ViewHelper;

/**
 * The view helper ViewUtils uses from API 22 on.
 */
public class ViewHelperApi22 extends ViewHelper {
    public ViewHelperApi22(int kind) {
        super(kind);
    }
}
