/*
 * Finds nine TextViews under a root view by fixed ids and keeps them, with the root, in public
 * final fields for the About screen's caller. The static bind is the only way to build one, since
 * the constructor is private. bind looks the ids up in order and stops at the first absent view
 * with a NullPointerException naming its resource; otherwise it hands the array to the
 * constructor, which unpacks it by position.
 */
package app.viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitia.miravia.R;

/**
 * The About screen (f_about) as AboutView reads it: five links and four information lines. Written
 * from its caller (exists nowhere).
 */
public final class AboutBinding implements ViewBinding {
    @NonNull public final View root;
    @NonNull public final TextView learnMoreLink;
    @NonNull public final TextView googlePlayLink;
    @NonNull public final TextView faqLink;
    @NonNull public final TextView releaseNotesLink;
    @NonNull public final TextView privacyPolicyLink;
    @NonNull public final TextView versionText;
    @NonNull public final TextView sockVersionText;
    @NonNull public final TextView buildDateText;
    @NonNull public final TextView titleText;

    /**
     * Index i of views must be the view for ids[i] in bind; for example views[8] comes from
     * androidVersionTextView and lands in titleText, so reordering only one of the two lists
     * silently swaps fields.
     */
    private AboutBinding(@NonNull View root, @NonNull TextView[] views) {
        this.root = root;
        this.learnMoreLink = views[0];
        this.googlePlayLink = views[1];
        this.faqLink = views[2];
        this.releaseNotesLink = views[3];
        this.privacyPolicyLink = views[4];
        this.versionText = views[5];
        this.sockVersionText = views[6];
        this.buildDateText = views[7];
        this.titleText = views[8];
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static AboutBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.learnMoreTextView, R.id.googlePlayTextView, R.id.tvFaq, R.id.tvReleaseNotes, R.id.tvPrivacyPolicy,
                R.id.marketVersionTextView, R.id.sibLibVersionTextView, R.id.buildDateTextView, R.id.androidVersionTextView};
        TextView[] views = new TextView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new AboutBinding(rootView, views);
    }
}
