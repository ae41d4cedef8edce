/*
 * Abstract coroutine context element exposing one shared static key, new TypedKey(8).
 */
package room.invalidation;

import app.coroutines.ContextElement;

import shared.TypedKey;

public abstract class Defaults implements ContextElement {
   public static final TypedKey pool = new TypedKey(8);
}
