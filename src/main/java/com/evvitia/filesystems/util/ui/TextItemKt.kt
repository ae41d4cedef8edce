/*
 * A shared empty TextString, which Java reaches through TextItemKt.
 */
@file:JvmName("TextItemKt")

package com.evvitia.filesystems.util.ui

val EMPTY = TextString("")
