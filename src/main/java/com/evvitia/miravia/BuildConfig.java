package com.evvitia.miravia;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
