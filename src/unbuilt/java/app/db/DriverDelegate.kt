/*
 * Forwards both SQL execution and session lookup to the target chosen by kind. Kind 0 casts it to
 * androidx.room.coroutines.c_2 and any other value to androidx.room.driver.a_2, and a mismatched
 * target throws ClassCastException.
 */
package app.db

import room.invalidation.SessionProvider

class DriverDelegate(val kind: Int, val target: Any): StatementExecutor, SessionProvider {

    override suspend fun <R> executeSql(sql: String, block: (Any?) -> R): R {
        return when (kind) {
            0 -> (target as androidx.room.coroutines.c_2).a(sql, block)

            else -> (target as androidx.room.driver.a_2).a(sql, block)
        }

    }

    override fun getSession(): R0.a_2 {
            return when (kind) {
                0 -> (target as androidx.room.coroutines.c_2).a

                else -> (target as androidx.room.driver.a_2).a
            }
    }
}
