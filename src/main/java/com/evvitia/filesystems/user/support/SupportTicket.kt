/*
 * Holds a ticket's subject, message and locale plus a logs archive path, the type
 * UserAccountApi.sendSupportTicket accepts.
 */
package com.evvitia.filesystems.user.support

data class SupportTicket(
	val logsArchivePath: String,
	val subject: String,
	val message: String,
	val locale: String
)
