/*
 * Declares a closeable source of transactions that run a suspending block, read-only or not.
 */
package app.db

interface Transactor : AutoCloseable {
    suspend fun <R> runInTransaction(
        isReadOnly: Boolean,
        block: suspend (Any?) -> R
    ): R

}
