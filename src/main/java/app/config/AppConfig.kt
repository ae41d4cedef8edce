package app.config

import com.evvitia.filesystems.accounts.FsType

/** The app's build-time switches that the Explorer tab reads. */
object AppConfig {
    object Feature {
        /** Plan flag: true offers "add account" as a toolbar item, false as the floating button. */
        const val premiumOnly = false
    }

    object FsTypes {
        /** The local storage entry listed in Explorer while a folder is being picked. */
        val localFsTypeItems = listOf(FsType.LOCAL_UNIX)
    }
}
