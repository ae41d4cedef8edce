/*
 * Declares a marker interface with no members for implementers to share.
 */
package com.evvitia.viewers.image.util

interface ImageLogger
