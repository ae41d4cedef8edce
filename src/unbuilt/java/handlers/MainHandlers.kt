/*
 * Builds a Handler for a Looper whose messages are asynchronous where the platform allows it. At
 * load it wraps one for the main looper in a HandlerContext. If that fails, the context is left
 * null.
 */
package handlers

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

@Volatile
private var choreographer: Choreographer? = null

/**
 * Any Throwable during creation leaves mainHandlerContext null, so users of it must cope with its
 * absence.
 */
private val mainHandlerContext = try {
    HandlerContext(createHandler(Looper.getMainLooper()), invokeImmediately = false)
} catch (e: Throwable) {
    null
}

fun createHandler(looper: Looper): Handler {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // Handler.createAsync exists from API 28, and is called through reflection here.
        val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
        return method.invoke(null, looper) as Handler
    }

    val constructor: Constructor<Handler>
    try {
        constructor = Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
    } catch (ignored: NoSuchMethodException) {
        // If the constructor is missing, this falls back to a plain Handler, whose messages are
        // not asynchronous.
        return Handler(looper)
    }
    // The last argument, true, asks for asynchronous messages.
    return constructor.newInstance(looper, null, true)
}
