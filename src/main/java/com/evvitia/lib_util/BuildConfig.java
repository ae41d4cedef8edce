package com.evvitia.lib_util;

public final class BuildConfig {

}
