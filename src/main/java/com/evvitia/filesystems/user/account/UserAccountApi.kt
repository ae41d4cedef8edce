/*
 * Declares the account operations the app relies on: signing in and up, password reset, session
 * and profile handling, and sending support tickets. The two Int-returning calls take a
 * SibErrorInfo to fill with error details, while signInWithProgress, syncAccount and
 * sendSupportTicket report through an AuthProgress or OperationProgress they are given.
 */
package com.evvitia.filesystems.user.account

import com.evvitia.filesystems.operations.OperationProgress
import com.evvitia.filesystems.user.auth.AuthProgress
import com.evvitia.filesystems.user.support.SupportTicket
import com.evvitia.lib_util.SibErrorInfo

interface UserAccountApi {
	fun signIn(userIdOrEmail: String, password: String, deviceName: String, errorInfo: SibErrorInfo): Int
	/**
	 * Returns nothing, so the caller learns the outcome only through the AuthProgress it passes
	 * in.
	 */
	fun signInWithProgress(userIdOrEmail: String, password: String, deviceName: String, authProgress: AuthProgress)
	fun signUp(email: String, password: String, confirmPassword: String, userName: String, deviceName: String, errorInfo: SibErrorInfo): Int
	fun requestPasswordReset(email: String)
	fun getAccountInfo(email: String): String
	fun signOut()
	fun setDeviceName(deviceName: String)
	fun getLastError(errorInfo: SibErrorInfo): String?
	fun getUserId(): String
	fun clearSession()
	fun syncAccount(authProgress: AuthProgress)
	fun getEmail(): String
	fun getCurrentAccount(): UserAccount?
	fun updateProfile(userName: String, email: String, firstName: String, lastName: String)
	fun setUserId(userId: String)
	fun sendSupportTicket(supportTicket: SupportTicket, operationProgress: OperationProgress): String?
}
