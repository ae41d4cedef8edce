/*
 * Wraps a single text request so SnackbarPresenter can keep it in a notice bar's callback list.
 */
package app.ui2;

import app.effects.TextEffect;

public final class RequestHolder {
    public final TextEffect request;

    public RequestHolder(TextEffect request) {
        this.request = request;
    }
}
