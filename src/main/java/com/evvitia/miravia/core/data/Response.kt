/*
 * Wraps one mutable message string; equality and hashing compare only it.
 */
package com.evvitia.miravia.core.data

data class Response(var message: String)
