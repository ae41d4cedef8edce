/*
 * A TextItem holding literal text, which resolve returns unchanged.
 */
package com.evvitia.filesystems.util.ui

data class TextString(val string: String) : TextItem()
