package app.transition;

import app.view.compat.ViewHelper;

/**
 * The view helper ViewUtils uses from API 23 on.
 */
public class ViewHelperApi23 extends ViewHelper {
    public ViewHelperApi23(int kind) {
        super(kind);
    }
}
