/*
 * Event carrying an array of permission names to request together.
 */
package com.evvitia.filesystems.util.app

class RequestPermissions(val permissions: Array<String>): AppEvent()
