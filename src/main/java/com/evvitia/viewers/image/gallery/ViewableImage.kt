/*
 * Closed base of gallery entries, so a when over them can be exhaustive.
 */
package com.evvitia.viewers.image.gallery

sealed class ViewableImage
