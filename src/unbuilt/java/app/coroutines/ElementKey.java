/*
 * Shared singleton key; ContextFoldOperation looks up the interceptor element under it.
 */
package app.coroutines;

public final class ElementKey implements ContextKey {
    public static final ElementKey INSTANCE = new ElementKey();
}
