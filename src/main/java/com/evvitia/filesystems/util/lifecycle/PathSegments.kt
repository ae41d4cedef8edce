package com.evvitia.filesystems.util.lifecycle

import java.io.File

/**
 * One separator between segments and one at the end ("/a//b" -> "/a/b/"), so that a prefix test
 * matches whole segments only: "/a/bc/" does not start with "/a/b/".
 */
fun normalizePath(path: String): String =
    path.replace(Regex("${Regex.escape(File.separator)}+"), File.separator).ensureTrailingSeparator()

/** A file name as the path segment the engine reports for it ("name" -> "/name"). */
fun toPathSegment(name: String): String = name.ensureLeadingSeparator()
