/*
 * Callback that receives each log message as a single string to record.
 */
package com.evvitia.lib_util.util;

/**
 * Логгер
 */
public interface ApplicationLogger {

    public void log(String message);
}
