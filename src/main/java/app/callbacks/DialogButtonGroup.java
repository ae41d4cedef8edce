package app.callbacks;

import android.view.View;
import android.widget.Button;

public final class DialogButtonGroup {
    public final View view;
    public final Button[] buttons;

    public DialogButtonGroup(View view, Button... buttons) {
        this.view = view;
        this.buttons = buttons;
    }

    /**
     * A measure spec with no size constraint, for measuring a view at its natural size.
     */
    public static final int UNSPECIFIED_SPEC = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
}
