/*
 * Immutable value describing an error shown in the file browser: the message, the label of an
 * action, and the callback run for that action. equals compares all three fields. Equality of
 * actionListener rests on the callback's own equals, so two states holding different instances of
 * a callback class without its own equals are unequal.
 */
package app.filebrowser;

import checks.RuntimeChecks;
import functions.Callback;
import app.ui.menu.UiText;

public final class FileBrowserErrorState {
    public final UiText message;
    public final UiText actionText;
    public final Callback actionListener;

    public FileBrowserErrorState(UiText uiText, UiText uiText2, Callback actionListener) {
        this.message = uiText;
        this.actionText = uiText2;
        this.actionListener = actionListener;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileBrowserErrorState)) {
            return false;
        }
        FileBrowserErrorState fileBrowserErrorState = (FileBrowserErrorState) obj;
        // Every field is compared through RuntimeChecks.areEqual, so a single differing field
        // makes the states unequal.
        if (RuntimeChecks.areEqual(this.message, fileBrowserErrorState.message) && RuntimeChecks.areEqual(this.actionText, fileBrowserErrorState.actionText) && RuntimeChecks.areEqual(this.actionListener, fileBrowserErrorState.actionListener)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // hashCode needs all three fields to be non-null, since it calls hashCode on each
        // directly. The result is (message*31 + actionText)*31 + actionListener, built from their
        // hashes.
        return this.actionListener.hashCode() + ((this.actionText.hashCode() + (this.message.hashCode() * 31)) * 31);
    }

    @Override
    public String toString() {
        return "FileBrowserErrorState(message=" + this.message + ", actionText=" + this.actionText + ", actionListener=" + this.actionListener + ')';
    }
}
