/*
 * Handles clicks on the password unlocker screen. Kind 0 focuses the edit text held in the given
 * binding and then queues an OpenFileAction on the fragment's current saveButton layout. Every
 * other kind opens the change-account sheet, but only while the advanced-options arrow is visible.
 */
package app.observers;

import app.viewbinding.AdvancedOptionsBinding;
import app.viewbinding.OptionRowBinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvitia.miravia.api.locker.password.PasswordUnlockerFragment;

public final class UnlockClickHandler implements View.OnClickListener {
    public final int kind;
    public final OptionRowBinding binding;
    public final PasswordUnlockerFragment fragment;

    public UnlockClickHandler(OptionRowBinding optionRowBinding, PasswordUnlockerFragment passwordUnlockerFragment, int n) {
        this.kind = n;
        this.binding = optionRowBinding;
        this.fragment = passwordUnlockerFragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            default: {
                View this_bindAccountClickHandler = ((AdvancedOptionsBinding)this.binding.messageText).advancedOptionsButton;
                T7.f_2.d("ivArrow", this_bindAccountClickHandler);
                // 0 is View.VISIBLE, so an INVISIBLE or GONE arrow makes the click do nothing.
                if (this_bindAccountClickHandler.getVisibility() != 0) return;
                this.fragment.showChangeAccountSheet();
                return;
            }
            case 0: 
        }
        OptionRowBinding this_runWithBindingIfVisible = this.binding;
        ((AppCompatEditText)this_runWithBindingIfVisible.testButton).requestFocus();
        PasswordUnlockerFragment this_runWithBindingIfVisible2 = this.fragment;
        // Reads the fragment's viewBinding at click time instead of the binding field, so the post
        // goes to whatever binding the fragment holds now.
        OptionRowBinding optionRowBinding = this_runWithBindingIfVisible2.viewBinding;
        if (optionRowBinding != null) {
            ((ConstraintLayout)optionRowBinding.saveButton).post(new OpenFileAction(this_runWithBindingIfVisible2, 1));
            return;
        }
        // Reached only when the fragment has no binding; if this call returns, throw null raises a
        // NullPointerException.
        T7.f_2.i("viewBinding");
        throw null;
    }
}
