/*
 * Checked worker failure that carries only a fixed message saying battery optimizations are not
 * ignored.
 */
package com.evvitia.filesystems.util.worker;

public final class BatteryOptimizationsNotIgnoredException extends WorkerException {
    public BatteryOptimizationsNotIgnoredException() {
        super("Battery optimizations are not ignored");
    }
}
