package com.evvitia.viewers;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
