/*
 * Declares an empty marker interface with no members.
 */
package com.evvitia.miravia.user.device;

public interface DeviceNameMarker {
}
