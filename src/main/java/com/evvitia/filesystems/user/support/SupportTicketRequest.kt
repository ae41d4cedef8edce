/*
 * Holds only the subject and message of a ticket, with no logs path or locale.
 */
package com.evvitia.filesystems.user.support

data class SupportTicketRequest(val subject: String, val message: String)
