/*
 * Binds a ConstraintLayout bar holding three Buttons, a ProgressBar and a message TextView, all
 * found by integer literal IDs. bind checks the five IDs in a fixed order and throws a
 * NullPointerException naming the first one absent. Only after all five are found is the root cast
 * to ConstraintLayout and the instance built. The binding stores references only; showing, hiding
 * or wiring the buttons is left to its callers.
 */
package com.evvitia.miravia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VTestSaveBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final Button thirdButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView messageText;

    private VTestSaveBarBinding(@NonNull ConstraintLayout rootView, @NonNull Button firstButton,
                                @NonNull Button secondButton, @NonNull Button thirdButton,
                                @NonNull ProgressBar progressBar, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.progressBar = progressBar;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static VTestSaveBarBinding bind(@NonNull View rootView) {
        // Keeps the ID of the current lookup so the message after the block names it.
        int id;
        missingId: {
            // The three button lookups come first, so a missing button is reported before a
            // missing progress bar or message.
            id = 2131361950;
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = 2131361956;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = 2131361960;
            Button thirdButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missingId;
            }

            // Returns null if the ID is absent, and a different widget type under this ID fails
            // the assignment cast.
            id = 2131362355;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = 2131362588;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // The three Buttons share a type, so swapping them here would compile yet attach the
            // wrong views.
            return new VTestSaveBarBinding((ConstraintLayout) rootView, firstButton, secondButton,
                    thirdButton, progressBar, messageText);
        }
        // If only the message label is absent, id still holds its literal here and the message
        // names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
