package app.transition;

import app.view.compat.ViewHelper;

/**
 * The view helper ViewUtils uses from API 29 on.
 */
public class ViewHelperApi29 extends ViewHelper {
    public ViewHelperApi29(int kind) {
        super(kind);
    }
}
