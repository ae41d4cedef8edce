/*
 * A TextItem holding a string resource id that is looked up through a Context.
 */
package com.evvitia.filesystems.util.ui

import androidx.annotation.StringRes

data class TextRes(@StringRes val resId: Int) : TextItem()
