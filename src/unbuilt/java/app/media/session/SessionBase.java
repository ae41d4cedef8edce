/*
 * Abstract M0 implementation that declares nothing, leaving M0's methods to subclasses.
 */
package app.media.session;

import v2.M0;

public abstract class SessionBase implements M0 {
}
