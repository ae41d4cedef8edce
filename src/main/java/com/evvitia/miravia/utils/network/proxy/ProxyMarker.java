/*
 * Declares an empty marker interface with no members.
 */
package com.evvitia.miravia.utils.network.proxy;

public interface ProxyMarker {
}
