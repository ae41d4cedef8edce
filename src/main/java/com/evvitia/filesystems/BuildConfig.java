package com.evvitia.filesystems;

public final class BuildConfig {
}
