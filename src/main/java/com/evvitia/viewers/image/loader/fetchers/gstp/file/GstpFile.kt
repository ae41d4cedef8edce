/*
 * Declares a closeable type with no members beyond close.
 */
package com.evvitia.viewers.image.loader.fetchers.gstp.file

import java.io.Closeable

interface GstpFile : Closeable
