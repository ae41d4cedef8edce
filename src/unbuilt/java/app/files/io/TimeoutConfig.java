/*
 * Holds a timeout and a deadline in nanoseconds. An instance can be copied from another config,
 * default to sixty seconds with StorageDefaults.DEFAULT_DEADLINE, or take explicit values. Only
 * the deadline can change afterwards.
 */
package app.files.io;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import app.storage.StorageDefaults;

public final class TimeoutConfig {
  public long deadlineNanos;
  public final long timeoutNanos;

  public TimeoutConfig(@NonNull TimeoutConfig other) {
    this.timeoutNanos = other.timeoutNanos;
    this.deadlineNanos = other.deadlineNanos;
  }

  public TimeoutConfig() {
    // Sixty seconds is 60,000,000,000 nanoseconds.
    this.timeoutNanos = TimeUnit.SECONDS.toNanos(60L);
    this.deadlineNanos = StorageDefaults.DEFAULT_DEADLINE;
  }

  public TimeoutConfig(int ignored, long timeoutNanos, long deadlineNanos) {
    this.timeoutNanos = timeoutNanos;
    this.deadlineNanos = deadlineNanos;
  }
}
