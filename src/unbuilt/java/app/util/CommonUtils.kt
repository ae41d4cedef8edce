/*
 * Stateless helper object whose functions each stand alone. It covers string and StringBuilder
 * assembly, sums of sizes, a linear formula, dispatch of a named script call, wrapping values in
 * Deferreds, release of resources by runtime type, and null checks. No state is shared between
 * calls, so they may be made in any order. Several string helpers emit their arguments in a
 * different order from the parameter list, so callers must follow each body rather than the
 * signature.
 */
package app.util

import android.content.ContentProviderClient
import android.content.res.TypedArray
import android.database.Cursor
import android.drm.DrmManagerClient
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import androidx.fragment.app.G_2
import androidx.lifecycle.Y
import androidx.lifecycle.a0_2
import androidx.recyclerview.widget.RecyclerView
import checks.ArgumentChecks
import com.google.android.gms.internal.measurement.S1_2
import com.google.android.gms.internal.measurement.h_2
import com.google.android.gms.internal.measurement.j
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.q_2
import com.google.android.gms.internal.measurement.t_2
import concurrent.ExecutorUtils
import deferred.Deferred
import deferred.Deferreds
import extras.CreationParams
import functions.Mapper
import lazyvalues.ValueHolder
import lazyvalues.ValueInitializer
import reflection.PropertyReferences
import reflection.TypeReference
import script.ScriptScope
import storage.ClosableResource
import streams.ItemSequence
import java.util.concurrent.ExecutorService
import kotlin.jvm.internal.MutablePropertyReference1Impl

object CommonUtils {

    /**
     * Adds b, c and d to what com.google.protobuf.d_2.g returns for a. Int addition wraps silently
     * on overflow.
     */
    fun sumVarintSizes(
        a: Int,
        b: Int,
        c: Int,
        d: Int,
    ): Int = com.google.protobuf.d_2.g(a) + b + c + d

    fun concatTwo(
        a: String,
        b: String,
    ): String = a + b

    fun concatThree(
        a: String,
        b: String,
        c: String,
    ): String = a + b + c

    /**
     * Calls a named function on a. When a.d accepts the name, the value from a.b must be an h_2
     * and is invoked with the scope and the argument list; any other value throws. Without that
     * name, only hasOwnProperty is served, and every other name throws IllegalArgumentException.
     */
    fun evaluateFunction(
        a: j,
        b: q_2,
        c: ScriptScope,
        d: ArrayList<n_2>,
    ): n_2 {
        val funcName = b.r
        return if (a.d(funcName)) {
            when (val owner = a.b(funcName)) {
                is h_2 -> owner.c(c, d)
                else -> throw IllegalArgumentException(funcName + " is not a function")
            }
        } else {
            if ("hasOwnProperty" == funcName) {
                // The argument count is checked against 1 before d[0] is read. That single
                // argument is evaluated through the scope's interpreter, and n_2.l or n_2.m is
                // returned depending on whether a.d accepts the result's h().
                ArgumentChecks.requireCount("hasOwnProperty", 1, d)
                if (a.d((c.interpreter as t_2).c(c, d[0]).h())) {
                    n_2.l
                } else {
                    n_2.m
                }
            } else {
                throw IllegalArgumentException("Object has no function $funcName")
            }
        }
    }

    fun toLiveData(
        a: a0_2,
        b: TypeReference,
        c: CreationParams,
    ): Y = a.c(com.bumptech.glide.d_2.l(b), c)

    /**
     * Returns d plus the difference a minus b, scaled by c. For a = 5, b = 1, c = 0.5 and d = 10,
     * the result is 12.
     */
    fun lerp(
        a: Float,
        b: Float,
        c: Float,
        d: Float,
    ): Float = d + (a - b) * c

    /**
     * Adds the remaining sizes to S1_2.U(a); sumSizesFour does the same with one more term.
     */
    fun sumSizesThree(
        a: Int,
        b: Int,
        c: Int,
    ): Int = S1_2.U(a) + b + c

    fun sumSizesFour(
        a: Int,
        b: Int,
        c: Int,
        d: Int,
    ): Int = S1_2.U(a) + b + c + d

    /**
     * toString turns a null b into the text "null", so sizeWithString(3, null) gives 7.
     */
    fun sizeWithString(
        a: Int,
        b: String?,
    ): Int = b.toString().length + a

    /**
     * Wraps a ValueInitializer built from a and b in a Deferred via Deferreds.of.
     */
    fun createFlow(
        a: ValueHolder,
        b: Int,
    ): Deferred = Deferreds.of(ValueInitializer(a, b))

    /**
     * Advances the iterator once, which throws NoSuchElementException on an exhausted iterator.
     * Otherwise it returns the exception for the caller to throw and throws nothing itself.
     */
    fun unexpectedNext(a: Iterator<Any>): ClassCastException {
        a.next()
        return ClassCastException()
    }

    /**
     * Indexing throws IndexOutOfBoundsException when b is outside 0 until a.length; otherwise the
     * character is passed to the mapper.
     */
    fun mapCharAt(
        a: CharSequence,
        b: Int,
        c: Mapper,
    ): Any? = c.invoke(a[b])

    /**
     * The output order is c, a, d, b, not the parameter order. For example, a = 1, b = 2, c = "x="
     * and d = ",y=" yield "x=1,y=2".
     */
    fun joinWithInts(
        a: Int,
        b: Int,
        c: String,
        d: String,
    ): String = StringBuilder(c).append(a).append(d).append(b).toString()

    /**
     * Places the number between the two strings: b first, then a, then c.
     */
    fun joinWithInt(
        a: Int,
        b: String,
        c: String,
    ): String = StringBuilder(b).append(a).append(c).toString()

    /**
     * The fragment is appended through its toString, between b and c.
     */
    fun joinWithFragment(
        a: G_2,
        b: String,
        c: String,
    ): String = StringBuilder(b).append(a).append(c).toString()

    fun appendViewCaption(
        a: RecyclerView,
        b: StringBuilder,
    ): String =
        b
            .append(a.C())
            .toString()

    // b is the initial capacity of the builder
    fun concatWithCapacity(
        a: String,
        b: Int,
        c: String,
        d: String,
    ): String = StringBuilder(b).append(a).append(c).append(d).toString()

    fun appendToPrefix(
        a: String,
        b: String,
    ): String = a + b

    fun joinThree(
        a: String,
        b: String,
        c: String,
    ): String = a + b + c

    /**
     * Reads the builder's current contents into the result; the builder itself is not modified.
     */
    fun prefixWithBuilder(
        a: String,
        b: StringBuilder,
    ): String = a + b

    /**
     * Unlike prefixWithBuilder, this appends into the caller's builder, so b and c stay in a after
     * the call returns.
     */
    fun appendTwoToBuilder(
        a: StringBuilder,
        b: String,
        c: String,
    ): String = a.append(b).append(c).toString()

    /**
     * Returns the builder rather than a string so callers can keep appending. The order is b, then
     * a, then c.
     */
    fun startBuilder(
        a: Int,
        b: String,
        c: String,
    ): StringBuilder = StringBuilder(b).append(a).append(c)

    fun buildThree(
        a: String,
        b: String,
        c: String,
    ): StringBuilder = StringBuilder(a).append(b).append(c)

    fun checkedIterator(
        a: ItemSequence<Any>,
        b: String,
        c: Mapper,
        d: String,
    ): Iterator<Any> = a.iterator()

    fun createMutableProperty(
        a: PropertyReferences,
        b: Class<Any>,
        c: String,
        d: String,
    ): MutablePropertyReference1Impl = MutablePropertyReference1Impl(b, c, d)

    /**
     * Writes a under key c and d under key e. When c equals e, the second write wins and only d
     * remains.
     */
    fun putPair(
        a: Int,
        b: HashMap<String, Any>,
        c: String,
        d: Int,
        e: String,
    ) {
        b[c] = a
        b[e] = d
    }

    /**
     * Picks a release call by runtime type, and the first match wins. Anything AutoCloseable is
     * closed before the later checks are reached. An ExecutorService goes to
     * ExecutorUtils.shutdown, a TypedArray is recycled, and the media, DRM and provider clients
     * are released. Any other type throws IllegalArgumentException.
     */
    @Throws(Exception::class)
    fun closeResource(a: ClosableResource) {
        when (val resource: Any = a) {
            is AutoCloseable -> resource.close()
            is ExecutorService -> ExecutorUtils.shutdown(resource)
            is TypedArray -> resource.recycle()
            is MediaMetadataRetriever -> resource.release()
            is MediaDrm -> resource.release()
            is DrmManagerClient -> resource.release()
            is ContentProviderClient -> resource.release()
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Cursor extends Closeable, so a cursor always matches the AutoCloseable branch and is closed.
     */
    fun closeCursor(a: Cursor) {
        when (val resource: Any = a) {
            is AutoCloseable -> resource.close()
            is ExecutorService -> ExecutorUtils.shutdown(resource)
            is TypedArray -> resource.recycle()
            is MediaMetadataRetriever -> resource.release()
            is MediaDrm -> resource.release()
            is DrmManagerClient -> resource.release()
            is ContentProviderClient -> resource.release()
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Throws ClassCastException for any non-null value and returns normally for null.
     */
    fun requireNull(a: Any?) {
        if (a != null) throw ClassCastException()
    }

    fun isNotNull(a: Any?): Boolean = a != null
}
