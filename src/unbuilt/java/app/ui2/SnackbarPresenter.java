/*
 * Shows a text request as a notice bar hosted by an ancestor of the coordinator layout given at
 * construction. show resolves the message, finds a host group, inflates the bar's content, and
 * sets the text, an optional action, colors and a 5000 ms duration. It then attaches a holder for
 * the request and hands the bar to the shared AppComponent queue under its lock. The duration may
 * be changed for accessibility before queuing. If no host is found, show throws
 * IllegalArgumentException.
 */
package app.ui2;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

import java.util.ArrayList;

import app.resources4.AttrIds;
import app.resources4.ColorIds;

import app.resources5.LayoutIds;
import app.resources5.ViewIds;

import app.effects.TextEffect;

import app.ui.menu.UiText;

import app.binding.ClickListener;

import app.observers.ClickHandler;

import app.notices.AppComponent;

import app.permissions.FragmentPermissionHelper;

import app.snackbar.NoticeBar;
import app.snackbar.NoticeRecord;

public final class SnackbarPresenter
{
    public final Context context;
    public final CoordinatorLayout parent;

    public SnackbarPresenter(CoordinatorLayout coordinatorLayout) {
        this.parent = coordinatorLayout;
        Context context = coordinatorLayout.getContext();
        T7.f_2.d("getContext(...)", context);
        this.context = context;
    }

    public final void show(TextEffect textEffect) {
        T7.f_2.e("request", textEffect);
        View view = this.parent;
        // Resolved with the presenter's own context, which is also used for the hint and the
        // colors below.
        String message = textEffect.text.resolve(this.context);
        View view2 = view;
        ViewGroup group = null;
        // Walks up to the nearest CoordinatorLayout, else the content FrameLayout or the outermost FrameLayout.
        while (true) {
            // Starting from the coordinator passed to the constructor, this first check matches on
            // the first pass. A FrameLayout that is not the content view is only remembered while
            // the walk continues.
            if (view2 instanceof CoordinatorLayout) {
                group = (ViewGroup) view2;
                break;
            } else if (view2 instanceof FrameLayout) {
                if (view2.getId() == android.R.id.content) {
                    group = (ViewGroup) view2;
                    break;
                } else {
                    group = (ViewGroup) view2;
                }
            }

            ViewParent parent2 = view2.getParent();
            if (parent2 instanceof View) {
                view2 = (View) parent2;
            } else {
                view2 = null;
            }
            if (view2 == null) {
                break;
            }
        }

        if (group != null) {
            ViewGroup viewGroup = group;
            Context context = viewGroup.getContext();
            LayoutInflater from = LayoutInflater.from(context);
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(NoticeBar.THEME_ATTRS);
            // If both theme attributes resolve, the material layout is used. If either is missing
            // (-1), the design layout is used instead.
            int resourceId = obtainStyledAttributes.getResourceId(0, -1);
            int resourceId2 = obtainStyledAttributes.getResourceId(1, -1);
            // The array is recycled once both ids are read and must not be used afterwards.
            obtainStyledAttributes.recycle();
            SnackbarContentLayout inflate = (SnackbarContentLayout) from.inflate(resourceId != -1 && resourceId2 != -1 ? LayoutIds.mtrl_layout_snackbar_include : LayoutIds.design_layout_snackbar_include, viewGroup, false);
            NoticeBar bar = new NoticeBar(context, viewGroup, inflate, inflate);
            ((SnackbarContentLayout) bar.view.getChildAt(0)).getMessageView().setText(message);
            // 5000 ms is the base duration before any accessibility adjustment below.
            bar.duration = 5000;
            // A fixed background color set directly on the bar view, whatever the theme.
            bar.view.setBackgroundColor(-12303292);

            UiText uiText = textEffect.hint;
            // With no hint, the action button is left as inflated. An empty resolved hint hides it
            // (8 is GONE) and clears its listener, while a non-empty hint shows it (0 is VISIBLE)
            // with that text.
            if (uiText != null) {
                String resolve = uiText.resolve(this.context);
                ClickListener clickListener = new ClickListener(6, textEffect);
                Button actionView = ((SnackbarContentLayout) bar.view.getChildAt(0)).getActionView();
                if (!TextUtils.isEmpty(resolve)) {
                    bar.hasAction = true;
                    actionView.setVisibility(0);
                    actionView.setText(resolve);
                    // The handler receives both the bar and the request's listener.
                    actionView.setOnClickListener(new ClickHandler(9, bar, clickListener));
                } else {
                    actionView.setVisibility(8);
                    actionView.setOnClickListener((View.OnClickListener) null);
                    bar.hasAction = false;
                }
            }

            RequestHolder requestHolder = new RequestHolder(textEffect);
            // The list is created on first use. Each show builds a new bar, so here it holds only
            // this request's holder.
            if (bar.callbacks == null) {
                bar.callbacks = new ArrayList<>();
            }
            bar.callbacks.add(requestHolder);

            int gsAccent = AttrIds.gsAccent;
            Context context2 = this.context;
            T7.f_2.e("themedContext", context2);
            TypedValue typedValue = new TypedValue();
            // The action text color comes from the gsAccent theme attribute and is applied even
            // when the action is hidden.
            context2.getTheme().resolveAttribute(gsAccent, typedValue, true);
            ((SnackbarContentLayout) bar.view.getChildAt(0)).getActionView().setTextColor(typedValue.data);
            View findViewById = bar.view.findViewById(ViewIds.snackbar_text);
            T7.f_2.d("findViewById(...)", findViewById);
            TextView textView = (TextView) findViewById;
            int white = ColorIds.white;
            Context context3 = this.context;
            T7.f_2.e("context", context3);
            textView.setTextColor(FragmentPermissionHelper.getColor(context3, white));
            textView.setTextSize(15.0f);
            // The message is limited to two lines at 15 sp.
            textView.setMaxLines(2);
            ((SnackbarContentLayout) bar.view.getChildAt(0)).setMaxInlineActionWidth(1);

            AppComponent manager = AppComponent.getInstance();
            AccessibilityManager accessibilityManager = bar.accessibilityManager;

            int duration = bar.duration;
            // Starts as -2, and only the branch below can replace it. With a duration of 5000,
            // that branch is always entered.
            int timeout = -2;

            // Lets accessibility settings adjust how long the bar stays visible.
            if (duration != -2) {
                if (Build.VERSION.SDK_INT >= 29) {
                    // Flags 1|2 mark icons and text, and 4 adds controls when there is an action.
                    // The result is based on 5000 ms and may be longer if the user's settings ask
                    // for more time.
                    timeout = accessibilityManager.getRecommendedTimeoutMillis(duration, (bar.hasAction ? 4 : 0) | 3);
                } else if (!bar.hasAction || !accessibilityManager.isTouchExplorationEnabled()) {
                    // Below API 29, a bar with an action under touch exploration keeps -2 instead
                    // of 5000.
                    timeout = duration;
                }
            }

            // Every queue field is read and changed only while holding the manager's lock.
            synchronized (manager.lock) {
                // If this bar's callback is already current, only its duration changes and its
                // timeout is rescheduled.
                if (manager.isCurrent(bar.managerCallback)) {
                    ((NoticeRecord) manager.currentRecord).duration = timeout;
                    ((Handler) manager.handler).removeCallbacksAndMessages((NoticeRecord) manager.currentRecord);
                    manager.scheduleTimeout((NoticeRecord) manager.currentRecord);
                } else {
                    Object obj = manager.nextRecord;
                    // A queued record for the same callback is reused with the new duration;
                    // otherwise a new record replaces whatever was next.
                    if (obj == null || ((NoticeRecord) obj).callback.get() != bar.managerCallback) {
                        manager.nextRecord = new NoticeRecord(timeout, bar.managerCallback);
                    } else {
                        ((NoticeRecord) manager.nextRecord).duration = timeout;
                    }
                    // The next record is shown at once when nothing is current or cancel returns
                    // false. When cancel returns true, it waits for the current bar to go.
                    if (manager.currentRecord == null || !manager.cancel((NoticeRecord) manager.currentRecord, 4)) {
                        manager.currentRecord = null;
                        manager.showNext();
                    }
                }
            }
            return;
        }

        throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
    }
}
