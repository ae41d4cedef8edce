/*
 * Base DialogFragment that inflates either a full-screen layout or a framed card layout, and lets
 * subclasses fill in a title, icon, message, custom content and up to three buttons. The lifecycle
 * drives it in order: onCreate sets the side padding and the click-time map, onCreateView inflates
 * and caches the views, onViewCreated and onStart size the card, and onResume posts button
 * placement. The setters use those cached views, so they only work once onCreateView has run,
 * which is why BuilderDialog stores its values and applies them there. Every button click passes
 * through a per-view 500 ms debounce before its listeners run.
 */
package com.evvitia.lib_util;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvitia.lib_util.ui.DialogButtonPlacer;
import com.evvitia.lib_util.ui.SizeChangedObservableView;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseDialog extends DialogFragment implements SizeChangedObservableView.OnViewSizeChangedListener {

    private static final String TAG = BaseDialog.class.getSimpleName();

    private View rootView;
    private View contentView;
    private View topPanel;
    private View statusBar;
    private Button neutralButton;
    private Button negativeButton;
    private ImageButton negativeImageButton;
    private Button positiveButton;
    private ImageButton positiveImageButton;
    /**
     * Chooses the full-screen layout, image buttons and no card width management; it is read
     * throughout, so it must be settled before onCreateView runs.
     */
    private boolean fullscreen = false;
    /**
     * When true, onStart stretches the window to match its parent in both directions instead of
     * computing a card width.
     */
    private boolean fullWidth = false;

    private ImageView iconView;
    private TextView titleView;
    private LinearLayout contentPanel;
    private TextView messageView;
    private View headerView;
    /**
     * Horizontal inset in pixels (16 dp), applied as window decor padding and subtracted twice
     * from the display width in computeWidth.
     */
    private int sidePadding;

    /**
     * Last accepted click time per button, in elapsedRealtime milliseconds; it is created in
     * onCreate, so buttons can only be set up after that.
     */
    private Map<View,Long> clickTimes;
    /**
     * Runs after the dismiss step of the negative button; it is protected so subclasses can assign
     * it, and it is captured when setNegativeButton is called.
     */
    protected View.OnClickListener negativeListener;
    /**
     * These run after dismissal of the positive and neutral buttons respectively, and are captured
     * when each button is set up.
     */
    private View.OnClickListener positiveAfterListener;
    private View.OnClickListener neutralAfterListener;

    /**
     * Attached to the root view in onCreateView; whatever it holds at that moment is what gets
     * used.
     */
    private View.OnTouchListener touchListener;

    /**
     * Passed to each button setup whose click should close the dialog.
     */
    private OnClickButtonListener dismissListener =
            new OnClickButtonListener(){
                @Override
                public void onButtonClick(){
                    dismiss();
                }
            };

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Converted once here because computeWidth and onStart both need the pixel value; at
        // density 2.0 it is 32 px.
        sidePadding = MetricsConverter.dpToPx(getActivity(), 16.0F);
        clickTimes = new HashMap<View,Long>();
    }

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The full-screen layout uses the root itself as content, while the card layout resizes an
        // inner content view.
        if (fullscreen) {
            rootView = inflater.inflate(R.layout.d_fullscreen_base, container, false);
            contentView = rootView;
        } else {
            rootView = inflater.inflate(R.layout.d_base, container, false);
            contentView = rootView.findViewById(R.id.content);
        }
        topPanel = rootView.findViewById(R.id.topPanel);
        statusBar = rootView.findViewById(R.id.status_bar);

        neutralButton = (Button) rootView.findViewById(R.id.neutral_button);

        // In full-screen mode the same ids are read as ImageButtons, and the positive and negative
        // Button fields stay null.
        if (fullscreen){
            negativeImageButton = (ImageButton) rootView.findViewById(R.id.negative_button);
            positiveImageButton = (ImageButton) rootView.findViewById(R.id.positive_button);
        }else{
            negativeButton = (Button) rootView.findViewById(R.id.negative_button);
            positiveButton = (Button) rootView.findViewById(R.id.positive_button);
        }

        if (fullscreen) {
            // Before Lollipop the status bar placeholder is collapsed to zero height; its color
            // below is still set.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
                statusBar.setLayoutParams(
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
            }
            // Tinted with the theme's colorPrimaryDark, or white when that attribute does not
            // resolve.
            statusBar.setBackgroundColor(
                    AttributeResolver.resolveColor(getActivity(), R.attr.colorPrimaryDark));
        }


        // Same id as topPanel; setTitle and setIcon make this header visible.
        headerView = rootView.findViewById(R.id.topPanel);
        iconView = (ImageView) rootView.findViewById(R.id.icon);
        titleView = (TextView) rootView.findViewById(R.id.dialog_title);
        contentPanel = (LinearLayout) rootView.findViewById(R.id.content_panel);
        messageView = (TextView) rootView.findViewById(R.id.message);

        SizeChangedObservableView view = (SizeChangedObservableView)
                rootView.findViewById(R.id.horizontal_observable);
        // Registers this dialog as the size listener of the observable view.
        view.setListener(this);

        rootView.setOnTouchListener(touchListener);

        return rootView;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Listen to parent's change to compute dialog's width.
        getDialog().getWindow().getDecorView().addOnLayoutChangeListener(
                new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top,
                                               int right, int bottom,
                                               int oldLeft, int oldTop,
                                               int oldRight, int oldBottom) {

                        Tracer.logVerbose("base_dialog_debug",String.format(
                                "onLayoutChange left: %d %d top: %d %d right: %d %d bottom: %d %d",
                                left, oldLeft,
                                top, oldTop,
                                right, oldRight,
                                bottom, oldBottom));

                        // All-zero bounds mean the decor has not been laid out yet, so they are
                        // skipped. After that, each real change, such as a rotation, recomputes
                        // the card width, while full-screen dialogs keep their match-parent size.
                        if (left != 0 || top != 0 || right != 0 || bottom != 0) {
                            if(!fullscreen){
                                updateLayout();
                            }
                        }
                    }
                }
        );
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Hide the default title bar
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();

        // Full width gives a transparent window stretched to its parent both ways; otherwise the
        // card width is computed now instead of waiting for the first decor layout change.
        if(fullWidth){
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }else{
            updateLayout();
        }

        // On API 21 and up, lets the full-screen layout sit under a translucent navigation bar and
        // draw its own system bar backgrounds.
        if(fullscreen && Build.VERSION.SDK_INT >= 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        // The card gets a transparent window and decor padding on the left, right and bottom, but
        // none on top.
        if(!fullscreen) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getDecorView().setPadding(sidePadding, 0, sidePadding, sidePadding);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Placement is posted so it runs later on the UI thread, after this resume; getView() is
        // checked because the fragment may have lost its view by then.
        contentView.post(
                new Runnable() {
                    @Override
                    public void run() {
                        if(!fullscreen){
                            View root = getView();
                            if (root != null) {
                                DialogButtonPlacer placer =
                                        new DialogButtonPlacer(root, positiveButton, neutralButton, negativeButton);
                                placer.placeButtons();
                            }
                        }
                    }
                }
        );
    }

    /**
     * Only posts a change when the width or height differs from the target, so repeated layout
     * changes don't keep reassigning the same params.
     */
    protected void updateLayout(){

        if(contentView != null && getActivity() != null){
            final int width = computeWidth();

            if(contentView.getLayoutParams().width != width ||
                    contentView.getLayoutParams().height != LinearLayout.LayoutParams.WRAP_CONTENT) {
                contentView.post(
                        new Runnable() {
                            @Override
                            public void run() {
                                // The cast requires the content view to sit inside a LinearLayout,
                                // as it does in the card layout.
                                LinearLayout.LayoutParams params =
                                        (LinearLayout.LayoutParams) contentView.getLayoutParams();
                                // Set a reasonable width for the content, based on screen's width in px.
                                params.width = width;
                                params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                                contentView.setLayoutParams(params);
                            }
                        }
                );
            }
        }
    }


    /**
     * Caps the card at 400 dp and otherwise leaves sidePadding on each side of the real display
     * width. E.g. at density 2.0 the cap is 800 px: a 1080 px display gives min(800, 1080 - 64) =
     * 800, and a 720 px display gives 720 - 64 = 656. Before API 17 it returns WRAP_CONTENT so the
     * content sizes itself; without an activity it returns 0.
     */
    private int computeWidth() {

        if(getActivity() == null){
            return 0;
        }

        final int maxWidth = MetricsConverter.dpToPx(getActivity(), 400.0F);
        Display dsp =  getActivity().getWindowManager().getDefaultDisplay();
        Point point = new Point();
        int width;


        if (Build.VERSION.SDK_INT >= 17) {
            // getRealSize reports the whole display, including the areas used by system bars.
            dsp.getRealSize(point);

            width = Math.min(maxWidth, point.x - sidePadding*2);
        } else {
            width = WindowManager.LayoutParams.WRAP_CONTENT;
        }

        return width;

    }

    @Override
    public void onSizeChanged(View v, int left, int right, int top, int bottom) {


    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // A fixed entry is added first so the saved bundle is never empty; a null bundle skips the
        // superclass call entirely.
        if(outState != null){
            outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
            super.onSaveInstanceState(outState);
        }
    }


    /**
     * Does nothing for a null button. The initial time of 0 makes the first click far older than
     * 500 ms, so that click is accepted; in the card layout the buttons container is also made
     * visible.
     */
    private void setupButton(Button button, String text, final View.OnClickListener listener,
                             final OnClickButtonListener aDismissListener, final View.OnClickListener afterListener) {
        if (button != null) {
            clickTimes.put(button, Long.valueOf(0));
            if(!fullscreen){
                contentView.findViewById(R.id.buttonsContainer).setVisibility(View.VISIBLE);
            }
            button.setVisibility(View.VISIBLE);
            button.setText(text);
            button.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            wrapClickListener(listener, aDismissListener, afterListener).onClick(view);
                        }
                    }
            );
        }
    }

    /**
     * Works like setupButton for image buttons, except that no text is shown and no click time is
     * seeded; a view missing from clickTimes counts as never clicked.
     */
    private void setupImageButton(ImageButton button, String text,
                                  final View.OnClickListener listener,
                                  final OnClickButtonListener aDismissListener,
                                  final View.OnClickListener afterListener) {
        if (button != null) {
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            wrapClickListener(listener, aDismissListener, afterListener).onClick(view);
                        }
                    }
            );
        }
    }

    /**
     * Builds the listener each button runs. A click within 500 ms of the last accepted click on
     * the same view is only logged. Otherwise its time is recorded first, then the caller's
     * listener, the dismiss step and the after-listener run in that order, each skipped when null.
     * E.g. with clicks at 1000, 1300 and 1600 ms, the second is dropped and not recorded, so the
     * third comes 600 ms after 1000 and runs.
     */
    private View.OnClickListener wrapClickListener(
            final View.OnClickListener listener,
            final OnClickButtonListener aDismissListener,
            final View.OnClickListener afterListener) {
        View.OnClickListener ret = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracer.logVerbose(TAG, "onClick");

                if(isRecentlyClicked(v)) {
                    Tracer.logVerbose(TAG, "delayThisClick");
                }else{
                    clickTimes.put(v, Long.valueOf(SystemClock.elapsedRealtime()));
                    if (listener != null) {
                        listener.onClick(v);
                    }
                    if (aDismissListener != null) {
                        aDismissListener.onButtonClick();
                    }
                    if (afterListener != null) {
                        afterListener.onClick(v);
                    }
                }
            }
        };
        return ret;

    }

    // Ignores repeated clicks on the same view within 500 ms
    private boolean isRecentlyClicked(View clickedView){
        boolean ret = false;
        if(clickTimes.containsKey(clickedView)){
            // Measured against the last accepted click only, so ignored clicks don't extend the
            // window.
            long elapsed = SystemClock.elapsedRealtime() - clickTimes.get(clickedView);
            if(elapsed < 500L){
                ret = true;
            }
        }
        return ret;
    }

    /**
     * The positive button always dismisses the dialog, and positiveAfterListener runs after that.
     */
    public void setPositiveButton(String text, View.OnClickListener listener) {
        if (fullscreen){
            setupImageButton(positiveImageButton, text, listener, dismissListener, positiveAfterListener);
        }else{
            setupButton(positiveButton, text, listener, dismissListener, positiveAfterListener);
        }
    }

    protected void setPositiveButton(int textId, View.OnClickListener listener) {
        setPositiveButton(getResources().getString(textId), listener);
    }

    /**
     * Not allowed in full-screen mode, and autoDismiss decides whether the dismiss step runs. The
     * negative button is then pinned to its parent's left edge and its LEFT_OF rule is removed by
     * the 0 anchor, which requires the card buttons to sit in a RelativeLayout.
     */
    protected void setNeutralButton(
            String text, View.OnClickListener listener, boolean autoDismiss) {
        if(fullscreen){
            throw new UnsupportedOperationException("Fullscreen dialog doesn't support neutral button");
        }
        setupButton(neutralButton, text, listener, autoDismiss? dismissListener: null, neutralAfterListener);
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) negativeButton.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.LEFT_OF, 0);
        negativeButton.setLayoutParams(params);
    }

    protected void setNeutralButton(
            int textId, View.OnClickListener listener, boolean autoDismiss) {
        setNeutralButton(getResources().getString(textId), listener, autoDismiss);
    }

    /**
     * Like the positive button, it always dismisses the dialog; the protected negativeListener
     * runs afterwards.
     */
    protected void setNegativeButton(String text, View.OnClickListener listener) {
        if (fullscreen){
            setupImageButton(negativeImageButton, text, listener, dismissListener, negativeListener);
        }else{
            setupButton(negativeButton, text, listener, dismissListener, negativeListener);
        }
    }

    protected void setNegativeButton(int textId, View.OnClickListener listener) {
        setNegativeButton(getResources().getString(textId), listener);
    }

    /**
     * Not allowed in full-screen mode; showing the icon also shows the header.
     */
    protected void setIcon(Drawable drawable) {
        if(fullscreen){
            throw new UnsupportedOperationException("Fullscreen dialog doesn't support icon");
        }
        iconView.setVisibility(View.VISIBLE);
        iconView.setImageDrawable(drawable);
        headerView.setVisibility(View.VISIBLE);
    }

    protected void setIcon(int iconId) {
        setIcon(getResources().getDrawable(iconId));
    }

    /**
     * Also makes the header visible.
     */
    protected void setTitle(String text) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(text);
        headerView.setVisibility(View.VISIBLE);
    }

    protected void setTitle(int textId) {
        setTitle(getResources().getString(textId));
    }

    /**
     * Replaces any earlier content view, so the panel holds at most one.
     */
    protected void setContentView(View view) {
        contentPanel.removeAllViews();
        contentPanel.addView(view);
        contentPanel.setVisibility(View.VISIBLE);
    }

    protected void setMessage(String message) {
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(message);
    }

    /**
     * Stores a title, message, icon, content view, button texts, listeners and a cancelable flag,
     * and applies them in onCreateView once the base has inflated the views the setters need; a
     * null text or view leaves its setter uncalled.
     */
    public static class BuilderDialog extends BaseDialog {


        private String dialogTag = BuilderDialog.class.getSimpleName();

        private String title = null;
        private String message = null;
        private Drawable icon = null;
        private String positiveText = null;
        private String neutralText = null;
        private String negativeText = null;
        private View customView = null;
        private boolean cancelable = true;

        private View.OnClickListener positiveListener;
        /**
         * The caller's negative click handler, distinct from the inherited negativeListener, which
         * runs after dismissal.
         */
        private View.OnClickListener negativeListener2;
        private View.OnClickListener neutralListener;

        public static BuilderDialog newInstance() {
            return new BuilderDialog();
        }


        @NonNull
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The superclass call must run first, since it inflates and caches the views every
            // setter below uses.
            View view = super.onCreateView(inflater, container, savedInstanceState);

            if (title != null) {
                setTitle(title);
            }
            if (message != null) {
                setMessage(message);
            }
            if (icon != null) {
                setIcon(icon);
            }
            if (customView != null) {
                setContentView(customView);
            }
            if(positiveText != null) {
                setPositiveButton(positiveText, positiveListener);
            }
            // The neutral button is never auto-dismissed here.
            if(neutralText != null) {
                setNeutralButton(neutralText, neutralListener, false);
            }
            if (negativeText != null) {
                setNegativeButton(negativeText, negativeListener2);
            }

            // Reapplied each time the view is created.
            setCancelable(cancelable);

            return view;
        }

        @Override
        public String getDialogName() {
            return dialogTag;
        }
    }

    /**
     * Creates its BuilderDialog at construction and keeps it in a private field.
     */
    public static class Builder {
        private BaseDialog.BuilderDialog dialog;

        public Builder() {
            dialog = BuilderDialog.newInstance();
        }

    }


    /**
     * Each subclass names itself; BuilderDialog returns its simple class name.
     */
    public abstract String getDialogName();
}
