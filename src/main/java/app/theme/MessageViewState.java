/*
 * Immutable UI state holding a text and whether it is an error. Equality and hashing use both
 * fields.
 */
package app.theme;

import app.ui.menu.UiText;

public final class MessageViewState {
    public final boolean isError;
    public final UiText text;

    public MessageViewState(UiText uiText, boolean isError) {
        this.text = uiText;
        this.isError = isError;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MessageViewState) {
                MessageViewState messageViewState = (MessageViewState) obj;
                // text must be non-null, since equals and hashCode call methods on it.
                if (this.text.equals(messageViewState.text) && this.isError == messageViewState.isError) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are what Boolean.hashCode gives for true and false, so an error state
        // hashes to text.hashCode() * 31 + 1231.
        return (this.text.hashCode() * 31) + (this.isError ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "MessageViewState(text=" + this.text + ", isError=" + this.isError + ')';
    }
}
