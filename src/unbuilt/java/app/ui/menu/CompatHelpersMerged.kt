/*
 * Holds static helpers for Android compat work, plus two abstract members that subclasses
 * implement against a MotionState. Window insets, text baselines and line spacing, action mode
 * callbacks, drawable tinting, layout direction, view elevation, filtered collections, measurement
 * values, SQL, list building and ByteString creation are each handled by separate companion
 * functions that do not call one another. Most of them branch on Build.VERSION.SDK_INT: newer
 * platforms call the framework or an API wrapper directly, and older ones fall back to manual
 * padding, recursion or reflection. The only state they share is four companion fields. These
 * fields cache reflected Drawable layout-direction methods and whether each lookup has run.
 * Lookups happen lazily on the first call below API 23.
 */
package app.ui.menu

import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.ActionMode
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.c0
import animation.ViewElevation
import app.ui.tint.DrawableWrapper
import app.ui.tint.TintableDrawable
import app.ui.tint.WindowApi
import app.ui.tint.WrappedDrawable
import com.google.android.gms.internal.measurement.k_2
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.q_2
import com.google.android.gms.internal.measurement.v1_2
import com.google.android.gms.internal.measurement.y1_2
import compat.DrawableApi
import compat.LocaleApi
import compat.TextApi
import corner.CornerShape
import extras.ModelExtras
import filtering.FilteredCollection
import filters.ElementFilter
import motion.MotionState
import provider.ModelProvider
import shape.CutCorner
import shape.RoundedCorner
import shape.ShapedDrawable
import sql.SqlDatabase
import textlayout.TextDirectionParams
import viewmodel.HostViewModel
import viewmodel.ViewModelDefaults
import widget.CallbackWrapper
import java.lang.reflect.Method
import java.util.Objects
import kotlin.collections.builders.ListBuilder
import kotlin.math.abs
import okio.ByteString

/**
 * Members R8 merged into CompatHelpers from other libraries (drawable/text compat, measurement protos,
 * SQL, ByteString...); moved here from CompatHelpers.kt, whose view helpers are built. Stays out of the
 * build: it needs library internals that are not on the classpath.
 */
abstract class CompatHelpersMerged {
    companion object {
        @JvmStatic
        fun setFitsSystemWindows(window: Window, fits: Boolean) {
            // There are three paths. API 35 and up and API 30 to 34 go to separate WindowApi
            // calls, and anything older edits the decor view's visibility bits. For example, fits
            // = true clears the 0x700 bits, and fits = false sets them while keeping every other
            // bit.
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 35) {
                WindowApi.applyDecorFitsApi35(window, fits)
                return
            }
            if (sdk >= 30) {
                WindowApi.applyDecorFitsApi30(window, fits)
                return
            }
            val decorView = window.decorView
            val visibility = decorView.systemUiVisibility
            // 0x700: layout-stable, layout-hide-navigation and layout-fullscreen flags
            decorView.systemUiVisibility = if (fits) visibility and 0x700.inv() else visibility or 0x700
        }

        @JvmStatic
        fun TextView.setFirstBaselineToTopHeight(firstBaselineToTopHeight: Int) {
            y1_2.c(firstBaselineToTopHeight)
            // From API 28 the platform applies the height itself. Below that, the top padding is
            // worked out from the paint's font metrics.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                TextApi.setFirstBaselineToTopHeight(this, firstBaselineToTopHeight)
                return
            }
            val paintMetrics = paint.fontMetricsInt
            // Font metrics top and ascent are negative, so adding them to the requested height
            // subtracts their size. For example, with includeFontPadding on, top = -30 and a
            // request of 40 gives 40 > 30 and paddingTop = 10. A request of 30 or less leaves the
            // padding unchanged.
            val baseline = if (includeFontPadding) paintMetrics.top else paintMetrics.ascent
            if (firstBaselineToTopHeight > abs(baseline)) {
                val paddingTop = firstBaselineToTopHeight + baseline
                setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
            }
        }

        @JvmStatic
        fun TextView.setLastBaselineToBottomHeight(lastBaselineToBottomHeight: Int) {
            y1_2.c(lastBaselineToBottomHeight)
            // This runs on every SDK level, unlike the first-baseline variant. The bottom and
            // descent metrics are positive, so with bottom = 8 and a request of 20 the bottom
            // padding becomes 12. A request of 8 or less leaves it alone.
            val paintMetrics = paint.fontMetricsInt
            val baseline = if (includeFontPadding) paintMetrics.bottom else paintMetrics.descent
            if (lastBaselineToBottomHeight > abs(baseline)) {
                setPadding(paddingLeft, paddingTop, paddingRight, lastBaselineToBottomHeight - baseline)
            }
        }

        @JvmStatic
        fun TextView.setFontLineSpacing(lineHeight: Int) {
            y1_2.c(lineHeight)
            // getFontMetricsInt(null) returns the font's recommended line spacing in pixels. The
            // difference is passed as extra spacing with a multiplier of 1. For example, a
            // lineHeight of 24 against a font spacing of 19 adds 5. A smaller lineHeight gives a
            // negative extra.
            val paintMetrics = paint.getFontMetricsInt(null)
            if (lineHeight != paintMetrics) {
                setLineSpacing((lineHeight - paintMetrics).toFloat(), 1f)
            }
        }

        @JvmStatic
        fun unwrapActionModeCallback(callback: ActionMode.Callback?): ActionMode.Callback? {
            // The callback is unwrapped only on API 26 and up. On older levels, or for a callback
            // that is not a CallbackWrapper, the same object comes back.
            return if (callback is CallbackWrapper && Build.VERSION.SDK_INT >= 26) callback.callback else callback
        }

        @JvmStatic
        fun wrapActionModeCallback(callback: ActionMode.Callback?, textView: TextView): ActionMode.Callback? {
            val sdk = Build.VERSION.SDK_INT
            // The callback is wrapped only on API 26 and 27, and never twice. Null and every other
            // level pass the callback through unchanged.
            if (sdk >= 26 && sdk <= 27 && callback !is CallbackWrapper && callback != null) {
                return CallbackWrapper(callback, textView)
            }
            return callback
        }

        @JvmStatic
        fun wrapDrawable(drawable: Drawable): Drawable {
            // On API 23 and up, or for a drawable that is already tintable, the same instance is
            // returned. Below that, a new DrawableWrapper is returned, so callers must use the
            // return value rather than the argument.
            if (Build.VERSION.SDK_INT >= 23 || drawable is TintableDrawable) {
                return drawable
            }
            val wrapper = DrawableWrapper()
            wrapper.state = wrapper.createState()
            wrapper.setWrappedDrawable(drawable)
            DrawableWrapper.initialize()
            return wrapper
        }

        @JvmStatic
        fun clearColorFilterCompat(drawable: Drawable) {
            // On API 23 and up, only the drawable itself is cleared. Below that, it is cleared and
            // then the function recurses into an inset's inner drawable, a wrapper's wrapped
            // drawable or every non-null child of a container.
            if (Build.VERSION.SDK_INT >= 23) {
                drawable.clearColorFilter()
                return
            }
            drawable.clearColorFilter()
            if (drawable is InsetDrawable) {
                // The !! throws if the InsetDrawable holds no inner drawable.
                clearColorFilterCompat(drawable.drawable!!)
                return
            }
            if (drawable is WrappedDrawable) {
                clearColorFilterCompat((drawable as DrawableWrapper).wrappedDrawable)
                return
            }
            if (drawable is DrawableContainer) {
                // A container with no constant state has no children to visit, so only the
                // container itself was cleared.
                val constantState = drawable.constantState as DrawableContainer.DrawableContainerState?
                if (constantState != null) {
                    val childCount = constantState.childCount
                    for (i in 0 until childCount) {
                        val child = constantState.getChild(i)
                        if (child != null) {
                            clearColorFilterCompat(child)
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun createCornerShape(type: Int): CornerShape {
            // Only type 1 gives a cut corner. Type 0 and any unknown value both fall back to a
            // rounded corner.
            return when (type) {
                0 -> RoundedCorner()
                1 -> CutCorner()
                else -> RoundedCorner()
            }
        }

        @JvmStatic
        fun obtainViewModel(owner: c0): HostViewModel {
            val factory = ViewModelDefaults.factory
            val extras = ModelExtras.empty
            val provider = ModelProvider(owner, factory, extras)
            val modelClass = HostViewModel::class
            // A local or anonymous class has no qualified name, so this throws before any model is
            // requested. The key has the same form as the default key of androidx's
            // ViewModelProvider.
            val className = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            return provider.getModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$className")
        }

        @JvmStatic
        fun AppCompatTextView.createTextDirectionHelper(): TextDirectionParams {
            return when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                    TextApi.getTextMetricsParams(this)
                        .let { TextDirectionParams(it) }
                }

                else -> {
                    // TextPaint(paint) copies the view's paint, so the returned params do not
                    // share the view's paint object.
                    val textDirect = TextPaint(paint)
                    var firstLineIndentSize = 0
                    var hangingIndent = 0
                    var textDirection: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
                    when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                            firstLineIndentSize = 1
                            hangingIndent = 1
                        }
                    }
                    when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                            firstLineIndentSize = DrawableApi.getTextStart(this)
                            hangingIndent = DrawableApi.getTextEnd(this)
                        }
                    }
                    when {
                        // Password fields are always laid out left to right, whatever the view or
                        // locale direction.
                        transformationMethod is PasswordTransformationMethod -> textDirection = TextDirectionHeuristics.LTR
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
                            (inputType and EditorInfo.TYPE_MASK_CLASS) == EditorInfo.TYPE_CLASS_PHONE -> {
                            // The direction is taken from the first code point of the first
                            // language of the text locale. Right-to-left and Arabic right-to-left
                            // give RTL, and anything else gives LTR.
                            val directionality = Character.getDirectionality(
                                TextApi.getLocaleLanguages(
                                    LocaleApi.toLocaleList(
                                        textLocale
                                    )
                                )[0].codePointAt(0)
                            )
                            textDirection = when (directionality) {
                                Character.DIRECTIONALITY_RIGHT_TO_LEFT,
                                Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC,
                                -> TextDirectionHeuristics.RTL

                                else -> TextDirectionHeuristics.LTR
                            }
                        }

                        else -> {
                            val layoutRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
                            // Each explicit view text direction maps to its matching heuristic.
                            // FIRST_STRONG_LTR keeps the FIRSTSTRONG_LTR default. Any other value
                            // follows the layout: an RTL layout gives FIRSTSTRONG_RTL, otherwise
                            // the default stays.
                            when (this.textDirection) {
                                View.TEXT_DIRECTION_ANY_RTL -> textDirection = TextDirectionHeuristics.ANYRTL_LTR

                                View.TEXT_DIRECTION_LTR -> textDirection = TextDirectionHeuristics.LTR

                                View.TEXT_DIRECTION_RTL -> textDirection = TextDirectionHeuristics.RTL

                                View.TEXT_DIRECTION_LOCALE -> textDirection = TextDirectionHeuristics.LOCALE

                                View.TEXT_DIRECTION_FIRST_STRONG_LTR -> {}

                                View.TEXT_DIRECTION_FIRST_STRONG_RTL -> textDirection = TextDirectionHeuristics.FIRSTSTRONG_RTL

                                else -> if (layoutRtl) textDirection = TextDirectionHeuristics.FIRSTSTRONG_RTL
                            }
                        }
                    }
                    TextDirectionParams(
                        textDirect,
                        textDirection,
                        firstLineIndentSize,
                        hangingIndent
                    )
                }
            }
        }

        @JvmStatic
        fun Drawable.setLayoutDirectionCompat(layoutDirection: Int): Boolean {
            return when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                    DrawableApi.setLayoutDirectionApi23(this, layoutDirection)
                }

                else -> {
                    // Below API 23 the hidden method is looked up once per process. The flag is
                    // set even when the lookup fails, so a missing method is never searched for
                    // again.
                    if (!setLayoutDirectionLookedUp) {
                        try {
                            val method: Method = Drawable::class.java.getDeclaredMethod(
                                "setLayoutDirection",
                                Integer.TYPE
                            )
                            setLayoutDirectionMethod = method
                            method.setAccessible(true)
                        } catch (e: NoSuchMethodException) {
                            Log.i(TAG, "Failed to retrieve setLayoutDirection(int) method", e)
                        }
                        setLayoutDirectionLookedUp = true
                    }
                    // If the invocation fails, the cached method is cleared. Since the looked-up
                    // flag stays true, every later call returns false without trying reflection
                    // again.
                    setLayoutDirectionMethod?.let {
                        return try {
                            it.invoke(this, layoutDirection)
                            true
                        } catch (e: Exception) {
                            Log.i(
                                TAG,
                                "Failed to invoke setLayoutDirection(int) via reflection",
                                e
                            )
                            setLayoutDirectionMethod = null
                            false
                        }
                    }
                    // This is reached when no method was found. It reports that the direction
                    // could not be set.
                    false
                }
            }
        }

        @JvmStatic
        fun Drawable.getLayoutDirectionCompat(): Int {
            return when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                    DrawableApi.getLayoutDirectionApi23(this)
                }

                else -> {
                    // The getter uses the same once-only lookup and flag as the setter, but with
                    // its own pair of fields.
                    if (!getLayoutDirectionLookedUp) {
                        try {
                            val method: Method = Drawable::class.java.getDeclaredMethod("getLayoutDirection")
                            getLayoutDirectionMethod = method
                            method.setAccessible(true)
                        } catch (e: NoSuchMethodException) {
                            Log.i(TAG, "Failed to retrieve getLayoutDirection() method", e)
                        }
                        getLayoutDirectionLookedUp = true
                    }
                    // A failed invocation clears the cached method and returns 0, which is also
                    // View.LAYOUT_DIRECTION_LTR. Callers therefore cannot tell a failure from a
                    // left-to-right drawable.
                    getLayoutDirectionMethod?.let {
                        return try {
                            it.invoke(this) as Int
                        } catch (e: Exception) {
                            Log.i(
                                TAG,
                                "Failed to invoke getLayoutDirection() via reflection",
                                e
                            )
                            getLayoutDirectionMethod = null
                            0
                        }
                    }
                    0
                }
            }
        }

        // Sums the elevation of all parent views when the elevation overlay is enabled
        @JvmStatic
        fun View.updateParentOffset(drawable: ShapedDrawable) {
            // Parent elevation is only tracked while the drawable's overlay provider exists and is
            // enabled. Otherwise the state is left untouched.
            val overlay = drawable.drawableState.overlayProvider
            if (overlay == null || !overlay.enabled) {
                return
            }
            var translationZ = 0f
            var parentView = parent
            // The loop walks up until the parent is no longer a View, such as the view root or
            // null. For example, parents with elevations 2 and 4 give 6.
            while (parentView is View) {
                translationZ += ViewElevation.elevationOf(parentView)
                parentView = parentView.parent
            }
            val state = drawable.drawableState
            // The elevation update only runs when the summed value actually changed. Repeated
            // calls with the same parent elevations therefore do no redraw work.
            if (state.parentElevation != translationZ) {
                state.parentElevation = translationZ
                drawable.updateElevation()
            }
        }

        const val TAG: String = "DrawableCompat"

        /**
         * This caches the reflected setter. It is null before the lookup, after a failed lookup,
         * or after a failed invocation.
         */
        @JvmField
        var setLayoutDirectionMethod: Method? = null

        @JvmField
        var getLayoutDirectionMethod: Method? = null

        /**
         * This is set to true after the first getter lookup attempt, whether or not that attempt
         * succeeded.
         */
        @JvmField
        var getLayoutDirectionLookedUp = false

        @JvmField
        var setLayoutDirectionLookedUp = false

        @JvmStatic
        fun newFilteredList(unfiltered: Collection<*>, predicate: ElementFilter): FilteredCollection {
            // Filtering an already filtered collection keeps its original source and passes both
            // predicates to b_2.a. The result therefore wraps the source once instead of nesting
            // one filtered collection inside another.
            if (unfiltered is FilteredCollection) {
                return FilteredCollection(
                    unfiltered.source,
                    com.google.common.base.b_2.a(unfiltered.predicate, predicate)
                )
            }
            // A null collection throws a NullPointerException here rather than later when the
            // result is used.
            return FilteredCollection(Objects.requireNonNull(unfiltered), predicate)
        }

        // The entity type code is offset by one: 1 string, 2 number, 3 boolean, 4 function call
        @JvmStatic
        fun v1_2?.convertEntity(): n_2 {
            // A null receiver returns n_2.g instead of throwing.
            if (this == null) {
                return n_2.g
            }
            // Values 1 to 4 after the offset each select one branch. Any other value throws. A
            // value that is present but unset still yields a result: n_2.n, or the numeric or
            // boolean wrapper built with null.
            return when (x() - 1) {
                1 -> {
                    if (r()) {
                        q_2(s())
                    } else {
                        n_2.n
                    }
                }
                2 -> {
                    if (v()) {
                        com.google.android.gms.internal.measurement.g_2(w())
                    } else {
                        com.google.android.gms.internal.measurement.g_2(null)
                    }
                }
                3 -> {
                    if (t()) {
                        com.google.android.gms.internal.measurement.e_2(u())
                    } else {
                        com.google.android.gms.internal.measurement.e_2(null)
                    }
                }
                4 -> {
                    val entities = ArrayList<n_2>()
                    // Each child is converted by this same function, so nested entities are
                    // handled recursively, and any unknown type at any depth aborts the whole
                    // conversion.
                    for (entity in p()) {
                        entities.add(entity.convertEntity())
                    }
                    o_2(q(), entities)
                }
                else -> {
                    throw IllegalArgumentException("Unknown type found. Cannot convert entity")
                }
            }
        }

        @JvmStatic
        fun Any?.toProtoValue(): n_2 {
            // Long and Int are widened to Double, so a Long above 2^53 can lose precision. Any
            // type not listed, such as Float, throws an IllegalArgumentException.
            return when (this) {
                null -> {
                    n_2.h
                }
                is String -> q_2(this)
                is Double -> com.google.android.gms.internal.measurement.g_2(this)
                is Long -> com.google.android.gms.internal.measurement.g_2(this.toDouble())
                is Int -> com.google.android.gms.internal.measurement.g_2(this.toDouble())
                is Boolean -> com.google.android.gms.internal.measurement.e_2(this)
                is Map<*, *> -> {
                    @Suppress("UNCHECKED_CAST")
                    val map = this as Map<Any?, Any?>
                    val struct = k_2()
                    for (key in map.keys) {
                        // The value is converted before the key is checked. A bad value under a
                        // null key still throws even though the entry is then skipped, and a
                        // non-String key is stored under its toString() text.
                        val value = map[key].toProtoValue()
                        if (key != null) {
                            struct.g(key as? String ?: key.toString(), value)
                        }
                    }
                    struct
                }
                is List<*> -> {
                    // Each element is appended by recursive conversion, so nested lists and maps
                    // keep their structure.
                    com.google.android.gms.internal.measurement.d_2().also { listValue ->
                        this.forEach { v ->
                            listValue.r(listValue.p(), v.toProtoValue())
                        }
                    }
                }
                else -> throw IllegalArgumentException("Invalid value type")
            }
        }

        @JvmStatic
        fun SqlDatabase.executeSql(sql: String) {
            // Because of use, the compiled statement is closed even when execute throws.
            compileStatement(sql).use { it.execute() }
        }

        @JvmStatic
        fun <T> ListBuilder<T>.buildList(): List<T> {
            g()
            t = true
            return when {
                s > 0 -> this
                else -> ListBuilder.u
            }
        }

        @JvmStatic
        fun String.toByteString(): ByteString {
            // The string is encoded as UTF-8, so "é" gives two bytes. The original string is kept
            // in t alongside the bytes.
            val byteString = ByteString(this.toByteArray(Charsets.UTF_8))
            byteString.t = this
            return byteString
        }
    }

    /**
     * Subclasses apply the offset to the given motion state. The companion helpers never call
     * this.
     */
    abstract fun applyOffset(state: MotionState, offset: Float)
    /**
     * Subclasses read a float value out of the given motion state.
     */
    abstract fun getStateValue(state: MotionState): Float
}
