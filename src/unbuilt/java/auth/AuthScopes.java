/*
 * Static setup that creates one ClientBuilder with argument 5, publishes it as defaultOptions, and
 * builds two Scope objects when the class loads.
 */
package auth;

import client.ClientBuilder;

import com.google.android.gms.common.api.Scope;

public abstract class AuthScopes {
    public static final ClientBuilder defaultOptions;

    static {
        ClientBuilder builder = new ClientBuilder(5);
        defaultOptions = builder;
        // The scopes are created but not kept.
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
