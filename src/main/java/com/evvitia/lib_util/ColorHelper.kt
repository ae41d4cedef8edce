/*
 * Declares an empty singleton object with no members.
 */
package com.evvitia.lib_util

object ColorHelper
