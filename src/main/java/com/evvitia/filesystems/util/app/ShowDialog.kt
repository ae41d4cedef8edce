/*
 * Advanced event carrying a dialog fragment and the tag to show it under.
 */
package com.evvitia.filesystems.util.app

import androidx.appcompat.app.AppCompatDialogFragment

class ShowDialog(val dialog: AppCompatDialogFragment, val tag: String): AdvancedEvent()
