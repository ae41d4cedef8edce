/*
 * Bundles the three sign-in inputs in the same order as UserAccountApi.signIn takes them.
 */
package com.evvitia.filesystems.user.signin

data class SignInRequest(val userIdOrEmail: String, val password: String, val deviceName: String)
