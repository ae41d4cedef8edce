package com.evvitia.filesystems.user.account

/** The one name that a Samsung model's default device name is made from (UserAccountStorage). */
object EvvitiaConstants {
    const val SAMSUNG = "Samsung"
}
