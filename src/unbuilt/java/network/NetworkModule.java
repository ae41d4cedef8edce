/*
 * Holds a network manager and an API client, and passes this module to a kind-5 ChangeObserver
 * only after both are assigned, so the observer never sees them unset.
 */
package network;

import app.observers.ChangeObserver;

import api.ApiClient;

public final class NetworkModule {
    public final NetworkManager monitor;
    public final ChangeObserver callbackHandler;
    public final ApiClient dispatcher;

    public NetworkModule(NetworkManager networkManager, ApiClient apiClient) {
        this.monitor = networkManager;
        this.dispatcher = apiClient;
        this.callbackHandler = new ChangeObserver(5, this);
    }
}
