package app.callbacks;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.evvitia.filesystems.util.log.AppLogger;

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

    /**
     * Adjusts the layout params of the buttons from the size of all buttons and the container:
     * when the buttons need at least the container width, they are placed vertically.
     */
    public void arrange() {
        // Fixed at three, so buttons must hold at least three buttons or indexing throws.
        int buttonsCount = 3;
        //get container width
        View container = view;
        int containerWidth = container.getMeasuredWidth();
        int containerLeftPadding = container.getPaddingLeft();
        int containerRightPadding = container.getPaddingRight();
        containerWidth -= containerLeftPadding;
        containerWidth -= containerRightPadding;
        //calculate buttons widths
        int[] buttonsWidths = new int[buttonsCount];
        RelativeLayout.LayoutParams buttonParams;
        AppLogger.Companion.debug("l", "container width " + containerWidth);
        AppLogger.Companion.debug("l", "containerLeftPadding width " + containerLeftPadding);
        AppLogger.Companion.debug("l", "containerRightPadding width " + containerRightPadding);
        for (int i = 0; i < buttonsCount; i++) {
            Button button = buttons[i];
            // Measuring unspecified gives each button's natural width, not the width the
            // current layout squeezed it to.
            button.measure(UNSPECIFIED_SPEC, UNSPECIFIED_SPEC);
            int width = button.getMeasuredWidth();
            buttonParams = (RelativeLayout.LayoutParams) button.getLayoutParams();
            //add margin widths
            width += buttonParams.getMarginStart();
            width += buttonParams.getMarginEnd();
            buttonsWidths[i] = width;
            AppLogger.Companion.debug("l", "button " + i + " width: " + buttonsWidths[i]);
        }
        //determine necessary width
        int necessaryWidth = 0;
        for (int i = 0; i < buttonsCount; i++) {
            necessaryWidth += buttonsWidths[i];
        }
        AppLogger.Companion.debug("l", "necessary width " + necessaryWidth);
        // For example, buttons of 100, 120 and 90 need 310. A 320 container with 16
        // padding on each side leaves 288, so the buttons stack. An exact fit also stacks.
        if (necessaryWidth >= containerWidth) {
            // Already stacked: setting the params again would request a layout, and arrange runs
            // after every layout.
            buttonParams = (RelativeLayout.LayoutParams) buttons[buttonsCount - 1].getLayoutParams();
            if (buttonParams.getRule(RelativeLayout.BELOW) == buttons[buttonsCount - 2].getId()) {
                return;
            }
            //vertical buttons place
            AppLogger.Companion.debug("l", "verticalPlace");
            //adjust first button layout
            Button button = buttons[0];
            buttonParams = (RelativeLayout.LayoutParams) button.getLayoutParams();
            buttonParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            button.setLayoutParams(buttonParams);
            //adjust other buttons layouts
            for (int i = 1; i < buttonsCount; i++) {
                Button previousButton = buttons[i - 1];
                button = buttons[i];
                //setup right aligning
                buttonParams = (RelativeLayout.LayoutParams) button.getLayoutParams();
                buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                // These rules are removed because a horizontal chain would conflict with
                // right alignment and the BELOW rule.
                buttonParams.removeRule(RelativeLayout.LEFT_OF);
                buttonParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                // Clearing the right margin keeps each stacked button against the parent's
                // right edge.
                buttonParams.rightMargin = 0;
                //align below previous button
                buttonParams.addRule(RelativeLayout.BELOW, previousButton.getId());
                //apply new params
                button.setLayoutParams(buttonParams);
            }
        }
    }
}
