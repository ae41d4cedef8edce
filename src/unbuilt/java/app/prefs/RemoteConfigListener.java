/*
 * Forwards a task outcome to static RemoteConfigManager hooks: a success result goes to b and a
 * failure's exception goes to a, each together with the stored manager.
 */
package app.prefs;

import com.google.firebase.perf.config.RemoteConfigManager;

import app.tasks.ServiceCallback;
import app.tasks.ServiceListener;

public final class RemoteConfigListener implements ServiceCallback, ServiceListener {
    public final RemoteConfigManager manager;

    public RemoteConfigListener(RemoteConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(Object o) {
        // A result that is not a Boolean makes this cast throw ClassCastException.
        RemoteConfigManager.b(this.manager, (Boolean) o);
    }

    @Override
    public void onFailure(Exception exc) {
        RemoteConfigManager.a(this.manager, exc);
    }
}
