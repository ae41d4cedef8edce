/*
 * Binds a toolbar layout whose root is a LinearLayout. It keeps the MaterialToolbar and the root,
 * and only checks that a progress bar and an update view exist. bind walks the toolbar, progress
 * and update view ids in that order and throws naming the first absent one.
 */
package app.viewbinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

import app.resources4.ViewIds;

public final class ToolbarBinding implements ViewBinding {
    public final ViewGroup root;
    /**
     * Typed View so it can hold the MaterialToolbar from bind or the edit text passed to the
     * second constructor.
     */
    public final View toolbar;

    public ToolbarBinding(MaterialToolbar materialToolbar, ViewGroup viewGroup) {
        this.toolbar = materialToolbar;
        this.root = viewGroup;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ToolbarBinding bind(View view) {
        int i = ViewIds.toolbar;
        MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, i);
        if (materialToolbar != null) {
            i = ViewIds.toolbar_progress;
            if (((ProgressBar) ViewBindings.findChildViewById(view, i)) != null) {
                LinearLayout linearLayout = (LinearLayout) view;
                i = ViewIds.updateView;
                View updateView = ViewBindings.findChildViewById(view, i);
                if (updateView != null) {
                    // The returned binding is discarded; the call still throws when the update
                    // view lacks its button or close image.
                    ButtonImageBinding.bind(updateView);
                    return new ToolbarBinding(materialToolbar, linearLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public ToolbarBinding(LinearLayout linearLayout, AppCompatEditText editText, TextInputLayout inputLayout) {
        this.toolbar = editText;
        this.root = linearLayout;
    }
}
