/*
 * Serves several layouts through six generic fields: each of four constructors stores a different
 * set of views in mainView, ivBackspace, ivCustom and button1 to button3. bindKeypad binds a
 * numeric keypad and bindMediaControls a set of media controls; each looks its views up in a fixed
 * order and throws missingId's exception at the first missing one. What a field holds therefore
 * depends on which constructor built the binding, and readers cast it to the type they expect.
 * getRoot returns mainView, which is the layout root for three constructors and a Button for the
 * other.
 */
package app.viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ortiz.touchview.TouchImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources4.ViewIds;

public final class KeypadBinding implements ViewBinding {
    /**
     * Typed View so that it can hold either a ConstraintLayout or, from the constructor taking a
     * Button, that button.
     */
    @NonNull
    public final View mainView;
    @NonNull
    public final ImageView ivBackspace;
    @NonNull
    public final View ivCustom;
    @NonNull
    public final View button1;
    @NonNull
    public final View button2;
    @NonNull
    public final View button3;

    /**
     * Takes a layout with two images, a circular progress indicator and two texts. The images go
     * to ivBackspace and ivCustom, the indicator to button1, and the texts to button2 and button3.
     */
    public KeypadBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView firstImage,
                         @NonNull ImageView secondImage, @NonNull CircularProgressIndicator progressIndicator,
                         @NonNull TextView firstText, @NonNull TextView secondText) {
        this.mainView = rootLayout;
        this.ivBackspace = firstImage;
        this.ivCustom = secondImage;
        this.button1 = progressIndicator;
        this.button2 = firstText;
        this.button3 = secondText;
    }

    /**
     * The touch image goes to ivBackspace and the two linear layouts to ivCustom and button1. The
     * progress bar, the fifth parameter, goes to button3, and the text, the sixth parameter, goes
     * to button2.
     */
    public KeypadBinding(@NonNull Button button, @NonNull TouchImageView touchImageView,
                         @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
                         @NonNull ProgressBar progressBar, @NonNull TextView textView) {
        this.mainView = button;
        this.ivBackspace = touchImageView;
        this.ivCustom = firstLayout;
        this.button1 = secondLayout;
        this.button3 = progressBar;
        this.button2 = textView;
    }

    /**
     * The keypad form used by bindKeypad, and the only constructor whose parameter names match the
     * fields.
     */
    public KeypadBinding(@NonNull ImageView ivBackspace, @NonNull ImageView ivCustom,
                         @NonNull ConstraintLayout rootLayout,
                         @NonNull Button button1, @NonNull Button button2,
                         @NonNull Button button3) {
        this.ivBackspace = ivBackspace;
        this.ivCustom = ivCustom;
        this.mainView = rootLayout;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
    }

    /**
     * The media form: the progress indicator goes to button1, next and pause go to ivBackspace and
     * ivCustom, and play and prev go to button2 and button3.
     */
    public KeypadBinding(@NonNull ConstraintLayout rootLayout, @NonNull CircularProgressIndicator mediaProgress,
                         @NonNull ImageButton nextButton, @NonNull ImageButton pauseButton,
                         @NonNull ImageButton playButton, @NonNull ImageButton prevButton) {
        this.mainView = rootLayout;
        this.button1 = mediaProgress;
        this.ivBackspace = nextButton;
        this.ivCustom = pauseButton;
        this.button2 = playButton;
        this.button3 = prevButton;
    }


    @NonNull
    public static KeypadBinding bindKeypad(@NonNull View rootView) {
        // Every key from zero to nine, plus backspace and custom, must exist, and they are checked
        // in alphabetical order of their id names. So if both five and two are missing, the
        // message names five. Only one, two and three are kept.
        int id = ViewIds.backspace;
        ImageView ivBackspace = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivBackspace == null) {
            throw missingId(rootView, id);
        }
        id = ViewIds.custom;
        ImageView ivCustom = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivCustom == null) {
            throw missingId(rootView, id);
        }
        id = ViewIds.eight;
        if ((Button) ViewBindings.findChildViewById(rootView, id) == null) {
            throw missingId(rootView, id);
        }
        id = ViewIds.five;
        if ((Button) ViewBindings.findChildViewById(rootView, id) == null) {
            throw missingId(rootView, id);
        }
        id = ViewIds.four;
        if ((Button) ViewBindings.findChildViewById(rootView, id) == null) {
            throw missingId(rootView, id);
        }
        // The root cast sits between the four and nine lookups. A root that is not a
        // ConstraintLayout therefore throws ClassCastException only after backspace, custom,
        // eight, five and four were found.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        id = ViewIds.nine;
        if ((Button) ViewBindings.findChildViewById(rootView, id) == null) {
            throw missingId(rootView, id);
        }
        id = ViewIds.one;
        Button one = (Button) ViewBindings.findChildViewById(rootView, id);
        if (one == null) {
            throw missingId(rootView, id);
        }
        id = ViewIds.seven;
        if ((Button) ViewBindings.findChildViewById(rootView, id) == null) {
            throw missingId(rootView, id);
        }
        id = ViewIds.six;
        if ((Button) ViewBindings.findChildViewById(rootView, id) == null) {
            throw missingId(rootView, id);
        }
        id = ViewIds.three;
        Button three = (Button) ViewBindings.findChildViewById(rootView, id);
        if (three == null) {
            throw missingId(rootView, id);
        }
        id = ViewIds.two;
        Button two = (Button) ViewBindings.findChildViewById(rootView, id);
        if (two == null) {
            throw missingId(rootView, id);
        }
        id = ViewIds.zero;
        if ((Button) ViewBindings.findChildViewById(rootView, id) == null) {
            throw missingId(rootView, id);
        }

        // The last three arguments go to button1, button2 and button3 in order, so button2 holds
        // the three key and button3 holds the two key.
        return new KeypadBinding(ivBackspace, ivCustom, rootLayout, one, three, two
        );
    }

    @NonNull
    public static KeypadBinding bindMediaControls(@NonNull View rootView) {
        // Here the root cast comes first, so a wrong root type fails before any lookup.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        int id = ViewIds.mediaProgress;
        CircularProgressIndicator mediaProgress = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
        if (mediaProgress == null) {
            throw missingId(rootView, id);
        }
        id = ViewIds.nextButton;
        ImageButton nextButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (nextButton == null) {
            throw missingId(rootView, id);
        }
        id = ViewIds.pauseButton;
        ImageButton pauseButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (pauseButton == null) {
            throw missingId(rootView, id);
        }
        id = ViewIds.playButton;
        ImageButton playButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (playButton == null) {
            throw missingId(rootView, id);
        }
        id = ViewIds.prevButton;
        ImageButton prevButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (prevButton == null) {
            throw missingId(rootView, id);
        }

        return new KeypadBinding(rootLayout, mediaProgress, nextButton, pauseButton, playButton, prevButton);
    }
    /**
     * Returned for the caller to throw. getResourceName itself throws Resources.NotFoundException
     * when the id has no resource name.
     */
    @NonNull
    private static NullPointerException missingId(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public View getRoot() {
        return mainView;
    }
}
