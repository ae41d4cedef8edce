/*
 * Callbacks that apply values to a PasswordUnlockerFragment and its view binding, one behaviour
 * per kind, each returning Unit. Kinds 0, 1 and 2 and the default update views through the
 * fragment's viewBinding, which is read again on each call; kinds 3, 4 and 5 act on the fragment
 * itself. When a branch needs the binding and it is absent, the branch ends in throw null instead
 * of returning.
 */
package app.observers;

import app.viewbinding.AdvancedOptionsBinding;
import app.viewbinding.OptionRowBinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.measurement.W1_2;
import com.google.android.material.textfield.TextInputLayout;
import com.evvitia.miravia.api.locker.password.PasswordUnlockerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UnlockerLambda implements Function1 {
    public final int kind;
    public final PasswordUnlockerFragment fragment;

    public UnlockerLambda(PasswordUnlockerFragment fragment, int n) {
        this.kind = n;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object) {
        Unit unitValue = Unit.INSTANCE;
        switch (this.kind) {
            default: {
                Unit event = (Unit)object;
                PasswordUnlockerFragment this_runWithBindingIfVisible = this.fragment;
                OptionRowBinding optionRowBinding = this_runWithBindingIfVisible.viewBinding;
                if (optionRowBinding != null) {
                    ((ConstraintLayout)optionRowBinding.saveButton).post(new OpenFileAction(this_runWithBindingIfVisible, 1));
                    return unitValue;
                }
                T7.f_2.i("viewBinding");
                throw null;
            }
            case 5: {
                String message = (String)object;
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so the message is not passed on in that case.
                W1_2.s(this.fragment.requireContext(), message);
                return unitValue;
            }
            case 4: {
                Unit event = (Unit)object;
                this.fragment.showBiometricPrompt();
                return unitValue;
            }
            case 3: {
                // Unboxing a null Boolean throws NullPointerException before setCancelable is
                // reached.
                boolean cancelable = (Boolean)object;
                this.fragment.setCancelable(cancelable);
                return unitValue;
            }
            case 2: {
                String value = (String)object;
                PasswordUnlockerFragment this_runWithBindingIfVisible = this.fragment;
                OptionRowBinding optionRowBinding = this_runWithBindingIfVisible.viewBinding;
                if (optionRowBinding != null) {
                    ((AdvancedOptionsBinding)optionRowBinding.messageText).advancedOptionsText.setText(value);
                    return unitValue;
                }
                T7.f_2.i("viewBinding");
                throw null;
            }
            case 1: {
                String text = (String)object;
                T7.f_2.e("it", text);
                PasswordUnlockerFragment this_runWithBindingIfVisible = this.fragment;
                OptionRowBinding optionRowBinding = this_runWithBindingIfVisible.viewBinding;
                if (optionRowBinding != null) {
                    ((TextInputLayout)optionRowBinding.progressBar).setError("");
                    return unitValue;
                }
                T7.f_2.i("viewBinding");
                throw null;
            }
            case 0: 
        }
        // visible is unboxed when it is passed on, so a null value throws NullPointerException.
        Boolean visible = (Boolean)object;
        PasswordUnlockerFragment this_runWithBindingIfVisible = this.fragment;
        OptionRowBinding optionRowBinding = this_runWithBindingIfVisible.viewBinding;
        if (optionRowBinding != null) {
            ((TextInputLayout)optionRowBinding.progressBar).setEndIconVisible(visible.booleanValue());
            return unitValue;
        }
        T7.f_2.i("viewBinding");
        throw null;
    }
}
