/*
 * Advanced event for a snackbar, where the action text, action callback and dismiss callback are
 * all optional.
 */
package com.evvitia.filesystems.util.app

import com.evvitia.filesystems.util.ui.TextItem

class ShowSnackBar(
    val text: TextItem,
    val actionText: TextItem?,
    val onAction: (() -> Unit)?,
    val onDismiss: (() -> Unit)?
): AdvancedEvent()
