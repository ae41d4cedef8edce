/*
 * Wraps a connected user's text, which ConnectedUsersAdapter shows as each row's name.
 */
package com.evvitia.miravia.file.server.screen.users

data class ConnectedUserInfo(val info: String)
