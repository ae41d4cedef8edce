package com.evvitia.filesystems.user.account

/**
 * On refresh, computerId is compared with the normalized device name.
 * accountSettings and its license are null where the engine reports none.
 */
data class UserAccount @JvmOverloads constructor(val userId: String, val email: String, val computerId: String,
        val accountSettings: AccountSettings? = null) {
    data class AccountSettings(val license: License?)

    data class License(val isTrial: Boolean)
}
