/*
 * Holds an update button and a close image found under a ConstraintLayout root. The fields are
 * typed Object so the several constructors can store differing kinds of values. bind looks up the
 * button first and then the image, and throws for the first one that is absent; getRoot casts the
 * stored root back to View.
 */
package app.viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.ViewIds;

public final class ButtonImageBinding implements ViewBinding {
    public final Object closeImage;
    public final Object rootView;
    public final Object updateButton;

    public ButtonImageBinding(Object updateButton, View rootView, View closeImage) {
        this.updateButton = updateButton;
        this.rootView = rootView;
        this.closeImage = closeImage;
    }

    public static ButtonImageBinding bind(View view) {
        int i = ViewIds.btnUpdate;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            // Reached only once the button exists; if the image is missing, i now names it in the
            // exception.
            i = ViewIds.imgVCloseUpdate;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                // Casting the passed view to ConstraintLayout throws ClassCastException when the
                // root has another type.
                return new ButtonImageBinding((ConstraintLayout) view, button, imageView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public ButtonImageBinding(ConstraintLayout constraintLayout, Button button, ImageView imageView) {
        this.rootView = constraintLayout;
        this.updateButton = button;
        this.closeImage = imageView;
    }

    public ButtonImageBinding(Button button, ButtonImageBinding nestedBinding, ViewBinding contentBinding, ConstraintLayout constraintLayout) {
        this.updateButton = button;
        this.rootView = nestedBinding;
        this.closeImage = contentBinding;
    }

    @Override
    public View getRoot() {
        return (View) rootView;
    }
}
