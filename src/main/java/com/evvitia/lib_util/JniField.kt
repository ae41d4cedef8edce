/*
 * Marker annotation with no parameters, allowed only on fields and kept at runtime so reflection
 * can read it.
 */
package com.evvitia.lib_util

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class JniField
