package com.evvitia.filesystems.user.account

/**
 * On refresh, computerId is compared with the normalized device name.
 */
data class UserAccount(val userId: String, val email: String, val computerId: String)
