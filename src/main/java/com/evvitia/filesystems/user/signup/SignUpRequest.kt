/*
 * Bundles the five sign-up inputs in the same order as UserAccountApi.signUp takes them.
 */
package com.evvitia.filesystems.user.signup

data class SignUpRequest(
	val email: String, val password: String, val confirmPassword: String,
	val userName: String, val deviceName: String
)
