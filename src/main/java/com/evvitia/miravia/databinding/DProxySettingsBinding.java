/*
 * Holds typed references to a ScrollView-rooted form of three buttons, two Material checkboxes,
 * four edit fields, four TextInputLayouts and a status text. The one-argument inflate delegates to
 * the three-argument form with no parent, which inflates the tree and calls bind. bind resolves
 * every child by resource id in a fixed order and builds the binding only when all fourteen are
 * found; otherwise it throws, naming the first missing id.
 */
package com.evvitia.miravia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DProxySettingsBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootScrollView;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final Button thirdButton;

    @NonNull
    public final MaterialCheckBox firstCheckBox;

    @NonNull
    public final MaterialCheckBox secondCheckBox;

    /**
     * hostEdit is typed TextInputEditText while the other three edit fields are AppCompatEditText.
     * bind's casts enforce these classes or their subclasses, so changing a widget in the layout
     * means changing the field type here too.
     */
    @NonNull
    public final TextInputEditText hostEdit;

    @NonNull
    public final AppCompatEditText passwordEdit;

    @NonNull
    public final AppCompatEditText portEdit;

    @NonNull
    public final AppCompatEditText userEdit;

    @NonNull
    public final TextInputLayout hostLayout;

    @NonNull
    public final TextInputLayout portLayout;

    @NonNull
    public final TextInputLayout userLayout;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final TextView statusText;

    /**
     * Called only from bind, with every view non-null. Several parameters share a type, so the
     * order here and in bind must stay aligned, or fields get the wrong views without a compile
     * error.
     */
    private DProxySettingsBinding(@NonNull ScrollView rootScrollView, @NonNull Button firstButton,
            @NonNull Button secondButton, @NonNull Button thirdButton, @NonNull MaterialCheckBox firstCheckBox,
            @NonNull MaterialCheckBox secondCheckBox, @NonNull TextInputEditText hostEdit,
            @NonNull AppCompatEditText passwordEdit, @NonNull AppCompatEditText portEdit,
            @NonNull AppCompatEditText userEdit, @NonNull TextInputLayout hostLayout,
            @NonNull TextInputLayout portLayout, @NonNull TextInputLayout userLayout,
            @NonNull TextInputLayout passwordLayout, @NonNull TextView statusText) {
        this.rootScrollView = rootScrollView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.hostEdit = hostEdit;
        this.passwordEdit = passwordEdit;
        this.portEdit = portEdit;
        this.userEdit = userEdit;
        this.hostLayout = hostLayout;
        this.portLayout = portLayout;
        this.userLayout = userLayout;
        this.passwordLayout = passwordLayout;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootScrollView;
    }

    /**
     * With no parent, nothing is attached and the root gets no layout parameters from a parent; a
     * caller that later adds the view to a container supplies them then.
     */
    @NonNull
    public static DProxySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DProxySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachRoot) {
        // Inflating with attachToRoot false and then calling addView keeps the returned view as
        // this layout's root; passing true to the inflater would return the parent instead. parent
        // must be non-null when attachRoot is true.
        View view = inflater.inflate(2131558460, parent, false);
        if (attachRoot) {
            parent.addView(view);
        }

        return bind(view);
    }

    /**
     * Each lookup runs only if the previous one found its view, so at most one null is ever seen.
     * The cast on each result throws ClassCastException when a view of another class holds that
     * id.
     */
    @NonNull
    public static DProxySettingsBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup. If, say, the three buttons and the first checkbox are
        // found but 2131361984 is absent, the chain stops there and the throw reports that id's
        // resource name.
        int id = 2131361950;
        Button firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (firstButton != null) {
            id = 2131361956;
            Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (secondButton != null) {
                id = 2131361960;
                Button thirdButton = (Button) ViewBindings.findChildViewById(rootView, id);
                if (thirdButton != null) {
                    id = 2131361983;
                    MaterialCheckBox firstCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
                    if (firstCheckBox != null) {
                        id = 2131361984;
                        MaterialCheckBox secondCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
                        if (secondCheckBox != null) {
                            id = 2131362101;
                            TextInputEditText hostEdit = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                            if (hostEdit != null) {
                                id = 2131362102;
                                AppCompatEditText passwordEdit = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
                                if (passwordEdit != null) {
                                    id = 2131362103;
                                    AppCompatEditText portEdit = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
                                    if (portEdit != null) {
                                        id = 2131362106;
                                        AppCompatEditText userEdit = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
                                        if (userEdit != null) {
                                            id = 2131362167;
                                            TextInputLayout hostLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (hostLayout != null) {
                                                id = 2131362168;
                                                TextInputLayout portLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (portLayout != null) {
                                                    id = 2131362169;
                                                    TextInputLayout userLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (userLayout != null) {
                                                        id = 2131362174;
                                                        TextInputLayout passwordLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (passwordLayout != null) {
                                                            id = 2131362588;
                                                            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (statusText != null) {
                                                                // The root is cast to ScrollView rather than looked
                                                                // up, so a layout whose root is another class fails
                                                                // here, after all fourteen children were found.
                                                                return new DProxySettingsBinding((ScrollView) rootView, firstButton, secondButton,
                                                                        thirdButton, firstCheckBox, secondCheckBox, hostEdit, passwordEdit, portEdit,
                                                                        userEdit, hostLayout, portLayout, userLayout, passwordLayout,
                                                                        statusText);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failed id into its resource name for the message; it throws
        // its own exception if the id is not known to the root's Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
