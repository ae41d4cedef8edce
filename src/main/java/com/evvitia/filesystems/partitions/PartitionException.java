/*
 * Base for partition errors; every subclass is reported with the ACCESS_DENIED error type.
 */
package com.evvitia.filesystems.partitions;

import com.evvitia.lib_util.SibErrorInfo;

public abstract class PartitionException extends SibErrorInfo {
    public PartitionException(String str) {
        super(str, SibErrorInfo.SibErrorType.ACCESS_DENIED);
    }
}
