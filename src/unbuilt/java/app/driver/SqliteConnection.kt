package app.driver

import app.database.SupportDatabase
import sqlite.SqlConnection
import java.util.Locale

class SqliteConnection(val db: SupportDatabase) : SqlConnection {

    override fun prepare(sql: String): SqliteStatement {
        val upper = sql.trim().uppercase(Locale.ROOT)
        // Find where the first keyword starts, skipping whitespace and SQL comments
        val limit = upper.length - 2
        var start = -1
        if (limit >= 0) {
            var index = 0
            scan@ while (index < limit) {
                val ch = upper[index]
                // Characters at or below the space character count as whitespace and are passed
                // over.
                if (ch > ' ') {
                    if (ch == '-') {
                        // A lone '-' is not a comment, so it is taken as where the keyword starts.
                        if (upper[index + 1] != '-') {
                            start = index
                            break
                        }
                        // Line comment: go on after the line break
                        index = upper.indexOf('\n', index + 2)
                        if (index < 0) {
                            break
                        }
                    } else {
                        if (ch == '/' && upper[index + 1] == '*') {
                            // Block comment: go on after the closing "*/"
                            var end = index + 1
                            do {
                                end = upper.indexOf('*', end + 1)
                                if (end < 0) {
                                    // An unclosed block comment leaves start at -1, which yields
                                    // an execute statement.
                                    break@scan
                                }
                            } while (end + 1 < limit && upper[end + 1] != '/')
                            index = end + 2
                            continue
                        }
                        start = index
                        break
                    }
                }
                index++
            }
        }
        val type = if (start >= 0 && start <= upper.length) {
            // minOf keeps the substring in range when fewer than three characters follow start.
            upper.substring(start, minOf(start + 3, upper.length))
        } else {
            null
        }
        if (type == null) {
            return SqliteExecuteStatement(db, sql)
        }
        return when (type) {
            "SEL", "PRA", "WIT" -> SqliteSelectStatement(db, sql).apply {
                bindingTypes = IntArray(0)
                longBindings = LongArray(0)
                doubleBindings = DoubleArray(0)
                stringBindings = arrayOfNulls<String>(0)
                blobBindings = arrayOfNulls<ByteArray>(0)
            }
            else -> SqliteExecuteStatement(db, sql)
        }
    }

    override fun close() {
        db.close()
    }

}
