/*
 * Plain holder for a ViewGroup root, three general views and four text views; it does no lookup of
 * its own, so whoever constructs it supplies every view.
 */
package app.viewbinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class DetailsBinding implements ViewBinding {
    public final View firstView;
    public final TextView footerView;
    public final TextView fourthView;
    public final View secondView;
    public final View thirdView;
    public final TextView titleView;
    public final TextView valueView;
    public final ViewGroup root;

    /**
     * The four text views are assigned in the order title, footer, value, fourth, which differs
     * from the field order.
     */
    public DetailsBinding(ViewGroup viewGroup, View view, View view2, View view3, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.root = viewGroup;
        this.firstView = view;
        this.secondView = view2;
        this.thirdView = view3;
        this.titleView = textView;
        this.footerView = textView2;
        this.valueView = textView3;
        this.fourthView = textView4;
    }

    @Override
    public android.view.View getRoot() {
        return root;
    }
}
