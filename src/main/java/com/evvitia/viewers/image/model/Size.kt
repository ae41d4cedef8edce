/*
 * Immutable width and height pair with value equality, and its values are not range-checked.
 */
package com.evvitia.viewers.image.model

data class Size(val width: Int, val height: Int)
