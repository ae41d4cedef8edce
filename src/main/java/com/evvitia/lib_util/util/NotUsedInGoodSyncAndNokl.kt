/*
 * Declares a class marker annotation that is kept at runtime for reflection.
 */
package com.evvitia.lib_util.util

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class NotUsedInGoodSyncAndNokl
