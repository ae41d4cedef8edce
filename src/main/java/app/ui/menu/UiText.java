/*
 * Turns either text variant into a String for a given Context, choosing the branch by the
 * instance's runtime type.
 */
package app.ui.menu;

import android.content.Context;

import java.util.Arrays;

import kotlin.NoWhenBranchMatchedException;

public abstract class UiText {
    public final String resolve(Context context) {
        if (this instanceof ResourceText) {
            ResourceText resourceText = (ResourceText) this;
            // Only a non-empty args array goes through formatting: ResourceText(id, 3) resolves to
            // getString(id, 3), while ResourceText(id) calls plain getString(id).
            if (resourceText.args.length != 0) {
                String string = context.getString(resourceText.resId,
                        Arrays.copyOf(resourceText.args, resourceText.args.length));
                return string;
            }
            String string = context.getString(resourceText.resId);
            return string;
        } else if (!(this instanceof LiteralText)) {
            // Any other subclass throws here.
            throw new NoWhenBranchMatchedException();
        } else {
            return ((LiteralText) this).text;
        }
    }
}
