/*
 * Holds a value together with a load status and an optional error. Equality and hashing look at
 * the status plus the data for SUCCESS, and at the status plus the error for every other status.
 * So two LOADING resources with different data compare equal. The companion factories decide which
 * fields each status fills.
 */
package com.evvitia.lib_util.model

class Resource<T>(val status: Status, val data: T?, val error: Throwable?) {

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is Resource<*>) return false

        val resource = o as Resource<*>

        return if (status != resource.status) {
            false
        } else {
            // The data counts only on SUCCESS. On LOADING or ERROR the error alone decides, so the
            // payloads are ignored.
            if (status == Status.SUCCESS) {
                if (data != null) data == resource.data else resource.data == null
            } else {
                if (error != null) error == resource.error else resource.error == null
            }
        }

    }

    override fun hashCode(): Int {
        var result = 31
        result = 37 * result + status.hashCode()
        // This mirrors equals by hashing only the field that equals compares, so resources that
        // are equal share a hash.
        result = 37 * result + if (status == Status.SUCCESS) (data?.hashCode() ?: 0) else (error?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Resource(" +
                "status=" + status +
                ", data=" + data +
                ", error=" + error +
                ")"
    }

    companion object {

        fun <K> success(data: K): Resource<K> {
            return Resource(Status.SUCCESS, data, null)
        }

        /**
         * ERROR may still carry stale data, but equals and hashCode ignore it.
         */
        fun <K> error(data: K?, error: Throwable): Resource<K> {
            return Resource(Status.ERROR, data, error)
        }

        fun <K> loading(data: K?): Resource<K> {
            return Resource(Status.LOADING, data, null)
        }
    }
}
