/*
 * Marker annotation for methods and types, kept with default class retention.
 */
package com.evvitia.lib_util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.TYPE})
public @interface CalledFromNative {
}
