/*
 * Declares an empty interface in this package with no methods.
 */
package com.evvitia.lib_util

interface SibErrorMessageAnalyzer
