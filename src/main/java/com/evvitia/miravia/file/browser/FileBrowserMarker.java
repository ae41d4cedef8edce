/*
 * Declares an empty interface with no methods, usable only as a type.
 */
package com.evvitia.miravia.file.browser;

public interface FileBrowserMarker {}
