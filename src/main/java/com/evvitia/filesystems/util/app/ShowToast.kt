/*
 * Event for a toast with its text and a duration that defaults to Toast.LENGTH_LONG.
 */
package com.evvitia.filesystems.util.app

import android.widget.Toast
import com.evvitia.filesystems.util.ui.TextItem

class ShowToast(val text: TextItem, val duration: Int = Toast.LENGTH_LONG): AppEvent()
