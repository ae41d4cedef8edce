/*
 * Collects unrelated static helpers in the companion object of an abstract class whose instance
 * members are left for subclasses. The helpers cover a permission check that also consults app
 * ops, deep equality and hashing of Bundle contents, identity-based comparison of LookupMap
 * instances, and theme and style selection from ThemePreferences and the night-mode configuration.
 * They also map primitive Java classes to their wrappers and resolve navigator names through a
 * cache that is filled on first use. The instance side routes a client-building call from a into
 * b, and b throws unless it is overridden.
 */
package com.bumptech.glide

import android.app.AppOpsManager
import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Process
import androidx.appcompat.widget.x_2
import appops.AppOpsApi23Helper
import appops.AppOpsApi29Helper
import client.ApiClient
import client.ConnectionCallbacks
import client.ConnectionFailedListener
import collections.LookupEntry
import collections.LookupMap
import com.evvitia.miravia.api.preferences.GsThemeType
import component.AppComponent
import dialog.AppDialog
import java.util.Arrays
import kotlin.reflect.KClass
import listeners.ConnectionListener
import navigation.NavigatorName
import navigation.NavigatorRegistry
import preferences.ThemePreferences
import app.resources4.StyleResources
import app.ui.DialogFocusListener

abstract class d_2 {
    companion object {
        const val a = 0
        const val b = 0
        const val c = 0
        const val d = 0
        const val e = 0

        @JvmStatic
        fun d(t: Any?) {
            if (t == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        @JvmStatic
        fun e(context: Context, permission: String): Int {
            val pid = Process.myPid()
            val uid = Process.myUid()
            var packageName: String? = context.packageName
            val permitted = context.checkPermission(permission, pid, uid)
            if (permitted == PackageManager.PERMISSION_DENIED) {
                return PackageManager.PERMISSION_DENIED
            }
            // Below API 23 no op is looked up, so the elvis falls through to PERMISSION_GRANTED
            // right after the runtime check passes.
            val op = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                AppOpsApi23Helper.permissionToOp(permission)
            } else {
                null
            } ?: return PackageManager.PERMISSION_GRANTED

            if (packageName == null) {
                val packages = context.packageManager.getPackagesForUid(uid)
                if (packages == null || packages.size <= 0) {
                    return PackageManager.PERMISSION_DENIED
                }
                packageName = packages[0]
            }

            val status = if (Process.myUid() == uid && context.packageName == packageName) {
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                        // On API 29 and above the op must be allowed for the Binder calling uid
                        // first, then for this uid with the op package name. A null AppOpsManager
                        // is treated as MODE_IGNORED, which leads to -2.
                        val appOps = AppOpsApi29Helper.getAppOpsManager(context)
                        val callingUid = Binder.getCallingUid()
                        val opStatus = appOps?.checkOpNoThrow(op, callingUid, packageName)
                            ?: AppOpsManager.MODE_IGNORED
                        if (opStatus == AppOpsManager.MODE_ALLOWED) {
                            val opPackageName = AppOpsApi29Helper.getOpPackageName(context)
                            appOps?.checkOpNoThrow(op, uid, opPackageName)
                                ?: AppOpsManager.MODE_IGNORED
                        } else {
                            opStatus
                        }
                    }
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                        AppOpsApi23Helper.checkOp(
                            AppOpsApi23Helper.getAppOpsService(context) as AppOpsManager,
                            op,
                            packageName
                        )
                    }
                    else -> AppOpsManager.MODE_IGNORED
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                AppOpsApi23Helper.checkOp(
                    AppOpsApi23Helper.getAppOpsService(context) as AppOpsManager,
                    op,
                    packageName
                )
            } else {
                AppOpsManager.MODE_IGNORED
            }

            // -2: permission granted but denied by app op
            return if (status != AppOpsManager.MODE_ALLOWED) {
                -2
            } else {
                PackageManager.PERMISSION_GRANTED
            }
        }

        @JvmStatic
        fun f(lhs: Bundle, rhs: Bundle): Boolean {
            if (lhs === rhs) return true
            // Different sizes end the check early, so the loop only has to walk the keys of lhs.
            if (lhs.size() != rhs.size()) return false

            val keys = lhs.keySet()
            for (key in keys) {
                val a = lhs[key]
                val b = rhs[key]
                if (a === b || a == b) continue
                // Exactly one side is null here, because two nulls already matched the identity
                // test above.
                if (a == null || b == null) return false

                val equal = when {
                    a is Bundle && b is Bundle -> f(a, b)
                    a is Array<*> && b is Array<*> -> a.contentDeepEquals(b)
                    a is ByteArray && b is ByteArray -> Arrays.equals(a, b)
                    a is ShortArray && b is ShortArray -> Arrays.equals(a, b)
                    a is IntArray && b is IntArray -> Arrays.equals(a, b)
                    a is LongArray && b is LongArray -> Arrays.equals(a, b)
                    a is FloatArray && b is FloatArray -> Arrays.equals(a, b)
                    a is DoubleArray && b is DoubleArray -> Arrays.equals(a, b)
                    a is CharArray && b is CharArray -> Arrays.equals(a, b)
                    a is BooleanArray && b is BooleanArray -> Arrays.equals(a, b)
                    else -> a == b
                }
                if (!equal) return false
            }
            return true
        }

        @JvmStatic
        fun g(bundle: Bundle): Int {
            var result = 1
            for (key in bundle.keySet()) {
                val value = bundle[key]
                val nested = when (value) {
                    is Bundle -> g(value)
                    is Array<*> -> value.contentDeepHashCode()
                    is ByteArray -> value.contentHashCode()
                    is ShortArray -> value.contentHashCode()
                    is IntArray -> value.contentHashCode()
                    is LongArray -> value.contentHashCode()
                    is FloatArray -> value.contentHashCode()
                    is DoubleArray -> value.contentHashCode()
                    is CharArray -> value.contentHashCode()
                    is BooleanArray -> value.contentHashCode()
                    null -> 0
                    else -> value.hashCode()
                }
                result = 31 * result + nested
            }
            return result
        }

        @JvmStatic
        fun h(map: LookupMap, other: Any?): Boolean {
            if (other === map) return true
            if (other !is LookupMap || map.size != other.size) return false

            val entries = other.entries
            if (map.entries.size != entries.size) return false

            for (item in entries) {
                val entry = item as LookupEntry
                if (map.lookup(entry.entryKey()) !== entry.entryValue()) return false
            }
            return true
        }

        @JvmStatic
        fun i(context: Context): Int {
            return if (o(context)) {
                StyleResources.AlertDialog_Theme_Dark
            } else {
                StyleResources.AlertDialog_Theme_Light
            }
        }

        @JvmStatic
        fun j(context: Context): Int {
            val themeType = ThemePreferences.getThemeType(context)
            return if (r(themeType, context)) {
                StyleResources.Theme_GSAppTheme_Dark
            } else {
                StyleResources.Theme_GSAppTheme_Light
            }
        }

        @JvmStatic
        fun k(context: Context): Int {
            return if (o(context)) {
                StyleResources.FullscreenDialogTheme_Dark
            } else {
                StyleResources.FullscreenDialogTheme_Light
            }
        }

        @JvmStatic
        fun l(kClass: KClass<*>): Class<*> {
            return kClass.java
        }

        @JvmStatic
        fun m(kClass: KClass<*>): Class<*> {
            return when (val javaClass = kClass.java) {
                java.lang.Boolean.TYPE -> java.lang.Boolean::class.java
                java.lang.Byte.TYPE -> java.lang.Byte::class.java
                java.lang.Character.TYPE -> java.lang.Character::class.java
                java.lang.Double.TYPE -> java.lang.Double::class.java
                java.lang.Float.TYPE -> java.lang.Float::class.java
                java.lang.Integer.TYPE -> java.lang.Integer::class.java
                java.lang.Long.TYPE -> java.lang.Long::class.java
                java.lang.Short.TYPE -> java.lang.Short::class.java
                java.lang.Void.TYPE -> java.lang.Void::class.java
                else -> javaClass
            }
        }

        @JvmStatic
        fun n(c: Class<*>): String {
            val cache = NavigatorRegistry.nameCache
            val existing = cache[c] as String?
            if (existing != null) return existing

            val name = c.getAnnotation(NavigatorName::class.java)?.value
            // A missing annotation or an empty value is rejected with IllegalArgumentException,
            // and nothing is cached in that case.
            if (name.isNullOrEmpty()) {
                throw IllegalArgumentException("No @Navigator.Name annotation found for " + c.simpleName)
            }

            cache[c] = name
            return name
        }

        @JvmStatic
        fun o(context: Context): Boolean {
            return r(ThemePreferences.getThemeType(context), context)
        }

        @JvmStatic
        fun p(mode: Int): Boolean = (mode and 0x8000) != 0

        @JvmStatic
        fun q(mode: Int): Boolean {
            return when (mode) {
                32768 -> Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                32783 -> Build.VERSION.SDK_INT !in Build.VERSION_CODES.P..Build.VERSION_CODES.Q
                33023, 255, 15, 0 -> true
                else -> false
            }
        }

        @JvmStatic
        fun r(themeType: GsThemeType, context: Context): Boolean {
            return themeType == GsThemeType.DARK ||
                    (themeType == GsThemeType.SYSTEM_DEFAULT &&
                            (context.resources.configuration.uiMode and
                                    Configuration.UI_MODE_NIGHT_MASK) ==
                            Configuration.UI_MODE_NIGHT_YES)
        }

        @JvmStatic
        fun u(dialog: AppDialog) {
            val uiModeManager = dialog.context?.getSystemService(Context.UI_MODE_SERVICE)
                    as? UiModeManager ?: return
            if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
                dialog.setOnShowListener(DialogFocusListener(dialog))
            }
        }

        @JvmStatic
        fun z(byte: Byte): Boolean = byte > -65
    }

    open fun a(
        context: Context, looper: Looper, x: x_2, strategy: Any?,
        observer: ConnectionCallbacks, callback: ConnectionFailedListener
    ): ApiClient {
        return b(
            context, looper, x, strategy,
            observer as ConnectionListener,
            callback as ConnectionListener
        )
    }

    open fun b(
        context: Context, lifecycle: Looper, hostAccess: x_2?,
        configProvider: Any?, callback: ConnectionListener, errorHandler: ConnectionListener
    ): ApiClient {
        throw UnsupportedOperationException("buildClient must be implemented")
    }

    /**
     * Returns false unless overridden, and v does nothing unless overridden.
     */
    open fun c(): Boolean = false

    open fun v() {}

    abstract fun s(throwable: Throwable?)

    abstract fun t(result: AppComponent?)

    abstract fun w()

    abstract fun x()

    abstract fun y(data: ByteArray, offset: Int, count: Int)
}
