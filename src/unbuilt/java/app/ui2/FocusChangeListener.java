/*
 * One focus listener type serving three targets chosen by index. Index 0 checks a details
 * binding's footer radio button when the watched view gains focus. Index 1 calls s with the result
 * of t on a text-field delegate on every focus change. Any other index stores the focus state in
 * field l and calls p. On focus loss it also calls s(false) and clears field m.
 */
package app.ui2;

import android.view.View;
import android.widget.RadioButton;

import app.viewbinding.DetailsBinding;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int index;
    public final Object target;

    public FocusChangeListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.index) {
            case 0:
                DetailsBinding detailsBinding = (DetailsBinding) this.target;
                if (hasFocus) {
                    ((RadioButton) detailsBinding.footerView).setChecked(true);
                    return;
                }
                return;
            case 1:
                com.google.android.material.textfield.c_2 delegate = (com.google.android.material.textfield.c_2) this.target;
                delegate.s(delegate.t());
                return;
            default:
                com.google.android.material.textfield.i_2 delegate2 = (com.google.android.material.textfield.i_2) this.target;
                // Stored before p() runs, so p sees the new focus state.
                delegate2.l = hasFocus;
                delegate2.p();
                if (!hasFocus) {
                    delegate2.s(false);
                    delegate2.m = false;
                    return;
                }
                return;
        }
    }
}
