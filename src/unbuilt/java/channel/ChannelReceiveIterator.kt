/*
 * Iterates over a channel's elements for a coroutine, holding at most one element in result
 * between hasNext and next. hasNext claims a counter value, finds the matching segment and calls
 * channel.B for that slot. It loops on RETRY and suspends on SUSPEND, passing itself as the
 * Waiter. It stores CLOSED once channel.t reports closure. next hands out the held value and
 * resets result to EMPTY, so each next must follow a hasNext.
 */
package channel

import kotlinx.coroutines.channels.a_2
import scheduler.CancellableContinuation
import scheduler.Waiter
import scheduler.suspendCancellableCoroutineReusable
import sync.Segment

class ChannelReceiveIterator<E : Any>(val channel: a_2<E>) : Waiter {

    /**
     * EMPTY means nothing is held and CLOSED means iteration has ended. Any other value is a
     * received element waiting for next.
     */
    var result: Any? = EMPTY

    /**
     * Set only while hasNext is suspended and cleared before it resumes, so onCancellation reaches
     * a continuation only during a wait.
     */
    var continuation: CancellableContinuation<Boolean>? = null

    override fun onCancellation(segment: Segment<*>, index: Int) {
        continuation?.onCancellation(segment, index)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun hasNext(): Boolean {
        // Repeated hasNext calls without a next in between return true without claiming another
        // slot.
        if (result !== EMPTY && result !== CLOSED) {
            // An element is already held for next()
            return true
        }
        var segment = a_2.x.get(channel) as ChannelSegment<E>
        while (true) {
            // Once closure is reported, result becomes CLOSED. The cause from channel.o() is
            // thrown if there is one; otherwise hasNext returns false.
            if (channel.t(a_2.s.get(channel), true)) {
                result = CLOSED
                channel.o()?.let { throw it }
                return false
            }
            // getAndIncrement gives each attempt its own counter value. With a segment size of 32,
            // counter 70 maps to segment 2, slot 6.
            val r = a_2.t.getAndIncrement(channel)
            val id = r / SEGMENT_SIZE
            val i = (r % SEGMENT_SIZE).toInt()
            val s = if (segment.id != id) {
                // A null from channel.n restarts the loop with a fresh counter value, keeping the
                // old segment.
                channel.n(id, segment) ?: continue
            } else segment
            val receiveResult = channel.B(s, i, r, null)
            when {
                // FAILED is treated as impossible here because no Waiter was passed.
                receiveResult === FAILED -> throw IllegalStateException("unreachable")
                receiveResult === RETRY -> {
                    // cleanPrev runs only when r is below channel.r(). The segment found is kept
                    // as the starting point for the next try.
                    if (r < channel.r()) s.cleanPrev()
                    segment = s
                    continue
                }
                receiveResult === SUSPEND -> {
                    return suspendCancellableCoroutineReusable { cont ->
                        continuation = cont
                        val result = channel.B(s, i, r, this)
                        if (result === FAILED) {
                            // FAILED with a Waiter attached is handled as a cancellation of that
                            // slot.
                            onCancellation(s, i)
                        } else {
                            // RETRY inside the suspend block repeats the claim loop, but ends by
                            // resuming the continuation instead of returning.
                            if (result === RETRY) {
                                if (r < channel.r()) s.cleanPrev()
                                var retrySegment = a_2.x.get(channel) as ChannelSegment<E>
                                while (true) {
                                    if (channel.t(a_2.s.get(channel), true)) {
                                        val closedContinuation = continuation!!
                                        // Cleared before resuming, so a later onCancellation does
                                        // not reach a continuation that has already completed.
                                        continuation = null
                                        this.result = CLOSED
                                        val cause = channel.o()
                                        if (cause == null) {
                                            closedContinuation.resumeWith(Result.success(false))
                                        } else {
                                            closedContinuation.resumeWith(Result.failure(cause))
                                        }
                                        return@suspendCancellableCoroutineReusable
                                    }
                                    val retryR = a_2.t.getAndIncrement(channel)
                                    val retryId = retryR / SEGMENT_SIZE
                                    val retryI = (retryR % SEGMENT_SIZE).toInt()
                                    val retryS = if (retrySegment.id != retryId) {
                                        channel.n(retryId, retrySegment) ?: continue
                                    } else retrySegment
                                    val retryResult = channel.B(retryS, retryI, retryR, this)
                                    if (retryResult === FAILED) {
                                        onCancellation(retryS, retryI)
                                        return@suspendCancellableCoroutineReusable
                                    }
                                    if (retryResult === RETRY) {
                                        if (retryR < channel.r()) retryS.cleanPrev()
                                        retrySegment = retryS
                                        continue
                                    }
                                    if (retryResult === SUSPEND) {
                                        // A second SUSPEND after the Waiter has been passed is
                                        // treated as impossible.
                                        throw IllegalStateException("unexpected")
                                    }
                                    retryS.cleanPrev()
                                    this.result = retryResult
                                    this.continuation = null
                                    break
                                }
                            } else {
                                s.cleanPrev()
                                this.result = result
                                this.continuation = null
                            }
                            // Resumes with true only after an element has been stored in result.
                            cont.resume(true, null)
                        }
                    }
                }
                else -> {
                    // The element arrived at once, so it is kept for next and hasNext returns true
                    // without suspending.
                    s.cleanPrev()
                    this.result = receiveResult
                    return true
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    operator fun next(): E {
        val result = result
        check(result !== EMPTY) { "`hasNext()` has not been invoked" }
        this.result = EMPTY
        // result is reset to EMPTY before the throw, so any further next call fails the check
        // above instead.
        if (result === CLOSED) throw channel.p()
        return result as E
    }
}
