/*
 * Click listener that hands a button click, together with an action and pre-close and post-close
 * callbacks, to ComposedDialog.handleButtonClick.
 */
package app.callbacks;

import functions.UnaryCallback;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final ComposedDialog owner;
    public final UnaryCallback _action;
    public final UnaryCallback _preClose;
    public final UnaryCallback _postClose;

    public ActionClickListener(ComposedDialog owner, UnaryCallback action, UnaryCallback preClose, UnaryCallback postClose, int kind) {
        this.kind = kind;
        this.owner = owner;
        this._action = action;
        _preClose = preClose;
        _postClose = postClose;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 and 1 build a kind-2 copy with the same owner and callbacks and run it. Every
        // kind therefore ends in the same handleButtonClick call with the clicked view.
        switch (kind) {
            case 0:
                new ActionClickListener(owner, _action, _preClose, _postClose, 2).onClick(view);
                return;
            case 1:
                new ActionClickListener(owner, _action, _preClose, _postClose, 2).onClick(view);
                return;
            default:
                ComposedDialog.handleButtonClick(owner, _action, _preClose, _postClose, view);
        }
    }
}
