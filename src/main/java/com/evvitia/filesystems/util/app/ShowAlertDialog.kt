/*
 * Event holding a function that configures a given AlertDialog.Builder and returns it.
 */
package com.evvitia.filesystems.util.app

import androidx.appcompat.app.AlertDialog

class ShowAlertDialog(val dialogBuilder: (AlertDialog.Builder) -> AlertDialog.Builder): AppEvent()
