/*
 * Declares an empty interface; implementers must provide no members.
 */
package com.evvitia.viewers.image.loader.fetchers.gstp.file

interface GstpFileProvider
