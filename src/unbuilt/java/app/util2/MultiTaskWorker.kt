/*
 * Packs many unrelated behaviours into one class, where the immutable kind and two untyped slots,
 * first and second, decide which methods make sense. The behaviours include preference delegation,
 * RecyclerView fast-scroll measurement, action-mode wrapping, image encode and decode hooks,
 * service and task plumbing, emoji span tracking, flow operators, a grouped LRU list, counted
 * locks and cached hex digests. Constructors put into first and second the objects that the
 * matching methods cast them to, so calling a method on an instance built for another kind fails
 * with a ClassCastException. Mutable state lives only in those two slots, and the lock map and
 * digest cache guard it with synchronized blocks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.util2

import actionmode.ActionModeCallback
import actionmode.ActionModeHolder
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.Rect
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.util.SparseIntArray
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import appdelegate.ActivityCallback
import appdelegate.AnimatorListener
import appdelegate.DelegateHolder
import bitmaps.AnimatedDrawableResource
import bitmaps.BitmapResource
import bitmaps.DecodeCallbacks
import bitmaps.ResourceWriter
import callbacks.ResultCallback
import calls.RemoteCall
import com.bumptech.glide.load.EncodeStrategy
import com.google.android.gms.auth.api.identity.AuthorizationRequest
import com.google.android.gms.common.api.ApiMetadata
import com.google.android.gms.common.api.ComplianceOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.evvitia.filesystems.util.async.AsyncRunner
import components.Component
import contexts.ContextHolder
import decoding.DecodeListener
import emoji.GlyphSpan
import emoji.SpanCallback
import emoji.SpanHolder
import emoji.TrackingSpannable
import encoding.DigestHolder
import encoding.EncodeOptions
import encoding.ResourceEncoder
import factories.ListPoolFactory
import fastscroll.ItemListener
import fastscroll.ItemListenerAdapter
import fastscroll.ScrollAdapter
import fastscroll.ScrollCallback
import fastscroll.ScrollViewHelper
import fastscroll.SectionAdapter
import identity.ParcelWriter
import identity.ServiceBinder
import identity.SessionHolder
import identity.TaskHolder
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlin.reflect.KProperty
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.SafeCollector
import listpools.ListPool
import locks.DigestEntry
import locks.LockEntry
import mapping.DefaultMapping
import pooling.BitmapPool
import pooling.KeyType
import pooling.LinkedEntry
import pools.PoolHolder
import prefs.BasePresenter
import providers.ConnectorHolder
import providers.ValueProvider
import recycler.ScrollListenerAdapter
import remoteconfig.ConfigCache
import remoteconfig.ConfigContainer
import resources.ResourceReference
import rollouts.RolloutAssignmentBuilder
import rollout.RolloutsState
import runnables.TaskRunnable
import scopes.RunnerHost
import services.ServiceHolder
import services.ServiceWrapper
import sources.DataSource
import tasks.CompletionListener
import tasks.CompletionSource
import tasks.TaskResult
import textwatch.TextWatcherFactory
import textwatch.TextWatcherHolder
import utils.ExceptionCatchingStream
import utils.HexChars
import utils.LruCache
import utils.Preconditions
import views.InsetsSupport
import views.ViewSupport
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.json.JSONException

/**
 * One class implements many callback and provider interfaces, and only those matching the kind
 * chosen at construction can be used on a given instance.
 */
class MultiTaskWorker : SpanCallback, Flow<Any?>, ValueProvider, Component, ActionModeCallback, CompletionListener, ScrollViewHelper, RemoteCall, ResourceEncoder, DecodeCallbacks {
    // Selects which of the behaviours below this instance provides.
    @JvmField
    val kind: Int

    /**
     * First slot; its type depends on kind, for example a RecyclerView for fast scrolling, the
     * sentinel head of the LRU list, or the lazily created TrackingSpannable for span handling.
     */
    @JvmField
    var first: Any? = null

    /**
     * Second slot, paired with first; it holds, for example, the reusable Rect for fast scrolling,
     * the key-to-entry map of the LRU list, or the executor for submitted tasks.
     */
    @JvmField
    var second: Any? = null

    /**
     * Has the shape of a property delegate's getValue; property is ignored and the key comes from
     * second. The runtime type of the default in first picks the typed getter, so a default of 5
     * reads with getInt and a default of "" reads with getString.
     */
    fun readPreference(thisRef: BasePresenter, property: KProperty<*>): Any? {
        val preferences = thisRef.preferences as SharedPreferences
        val key = second as String
        return when (val defaultValue = first) {
            is Int -> {
                preferences.getInt(key, defaultValue)
            }
            is String -> {
                preferences.getString(key, defaultValue)
            }
            is Long -> {
                preferences.getLong(key, defaultValue)
            }
            is Float -> {
                preferences.getFloat(key, defaultValue)
            }
            is Boolean -> {
                preferences.getBoolean(key, defaultValue)
            }
            is Set<*> -> {
                preferences.getStringSet(key, defaultValue as Set<String>)
            }
            else -> {
                throw UnsupportedOperationException("Unsupported type of preference")
            }
        }
    }

    /**
     * The type of the written value picks the typed putter, and the type stored under a key should
     * match the default type used in readPreference. apply() updates the in-memory preferences at
     * once and writes to disk in the background. A null value matches no branch and throws.
     */
    fun writePreference(thisRef: BasePresenter, property: KProperty<*>, value: Any?) {
        val key = second as String
        val preferences = thisRef.preferences as SharedPreferences
        if (value is Int) {
            val editor = preferences.edit()
            editor.putInt(key, value)
            editor.apply()
            return
        }
        if (value is String) {
            val editor = preferences.edit()
            editor.putString(key, value)
            editor.apply()
            return
        }
        if (value is Long) {
            val editor = preferences.edit()
            editor.putLong(key, value)
            editor.apply()
            return
        }
        if (value is Boolean) {
            val editor = preferences.edit()
            editor.putBoolean(key, value)
            editor.apply()
            return
        }
        if (value is Float) {
            val editor = preferences.edit()
            editor.putFloat(key, value)
            editor.apply()
            return
        }
        if (value !is Set<*>) {
            throw UnsupportedOperationException("Unsupported type of preference")
        }
        val editor = preferences.edit()
        editor.putStringSet(key, value as Set<String>)
        editor.apply()
    }

    /**
     * Returns the layout manager only when it is a LinearLayoutManager (GridLayoutManager
     * included) with vertical orientation, and null otherwise; the scroll math below relies on
     * this.
     */
    fun findVerticalLayoutManager(): LinearLayoutManager? {
        val layoutManager = (first as RecyclerView).layoutManager
        if (layoutManager is LinearLayoutManager) {
            val linearLayoutManager = layoutManager
            if (linearLayoutManager.orientation == 1) {
                return linearLayoutManager
            }
        }
        return null
    }

    /**
     * Uses the first child as the height of every row: 0 when there are no children, otherwise the
     * height of the shared Rect from second after it has been passed with that child to
     * RecyclerView.P. The same Rect object is reused on every call.
     */
    fun getItemHeight(): Int {
        val rect = second as Rect
        val recyclerView = first as RecyclerView
        if (recyclerView.childCount == 0) {
            return 0
        }
        val childAt = recyclerView.getChildAt(0)
        RecyclerView.P(childAt, rect)
        return rect.height()
    }

    override fun addOnTouchEventListener(listener: ItemListener) {
        (first as RecyclerView).addOnItemTouchListener(ItemListenerAdapter(0, listener))
    }

    override fun addOnScrollChangedListener(callback: ScrollCallback) {
        (first as RecyclerView).j(ScrollListenerAdapter(1, callback))
    }

    /**
     * Estimates the pixel offset as rows above the first child times row height, plus top padding,
     * minus the first child's rect top. For example, a first child at adapter position 7 in a
     * 3-span grid is row 2; with rows 100 high, paddingTop 16 and rect top -30, the result is
     * 2*100+16+30 = 246.
     */
    override fun getScrollOffset(): Int {
        val recyclerView = first as RecyclerView
        val childCount = recyclerView.childCount
        var top = -1
        var position = if (childCount != 0) {
            val childAt = recyclerView.getChildAt(0)
            findVerticalLayoutManager()?.getPosition(childAt) ?: -1
        } else {
            -1
        }
        val manager = findVerticalLayoutManager()
        // Without a vertical linear manager the position is forced to -1, so the offset becomes 0.
        if (manager == null) {
            position = -1
        } else if (manager is GridLayoutManager) {
            // Grid positions are turned into row indices so that each row counts once.
            position /= manager.spanCount
        }
        if (position == -1) {
            return 0
        }
        val itemHeight = getItemHeight()
        val rect = second as Rect
        if (recyclerView.childCount != 0) {
            RecyclerView.P(recyclerView.getChildAt(0), rect)
            top = rect.top
        }
        return position * itemHeight + recyclerView.paddingTop - top
    }

    /**
     * Returns the section text for the first visible child's adapter position. It returns null
     * when there are no children, the manager is not vertical, or the adapter is not a
     * SectionAdapter.
     */
    override fun getPopupText(): CharSequence? {
        val recyclerView = first as RecyclerView
        val adapter = recyclerView.adapter
        if (adapter is SectionAdapter) {
            val adapterPosition = if (recyclerView.childCount == 0) -1 else (recyclerView.getChildAt(0).let {
                findVerticalLayoutManager()?.getPosition(it) ?: -1
            })
            if (adapterPosition != -1) {
                return adapter.getSectionText(recyclerView, adapterPosition)
            }
        }
        return null
    }

    override fun addOnPreDrawListener(callback: ScrollCallback) {
        (first as RecyclerView).i(ScrollAdapter(0, callback))
    }

    /**
     * Total scrollable height is rows times row height plus top and bottom padding. For example,
     * 10 items in a 3-span grid give (9/3)+1 = 4 rows; with rows 100 high and 16 padding on each
     * side that is 432.
     */
    override fun getScrollRange(): Int {
        val startLinearLayoutManager = findVerticalLayoutManager()
        return (if (startLinearLayoutManager != null) {
            val itemCount = startLinearLayoutManager.itemCount
            if (itemCount != 0) {
                if (startLinearLayoutManager is GridLayoutManager) {
                    val spanCount: Int = startLinearLayoutManager.spanCount
                    ((itemCount - 1) / spanCount) + 1
                } else {
                    itemCount
                }
            } else {
                0
            }
        } else {
            0
        }).let {
            if (it == 0) {
                0
            } else {
                val itemHeight = getItemHeight()
                // A zero row height, seen when no child is laid out, makes the range 0 instead of
                // the padding alone.
                if (itemHeight == 0) {
                    0
                } else {
                    itemHeight * it + (first as RecyclerView).paddingTop + (first as RecyclerView).paddingBottom
                }
            }
        }
    }

    /**
     * Reverses getScrollOffset: it finds the whole row at the offset and how far into that row the
     * offset falls. For example, offset 246 with paddingTop 16 and rows 100 high gives content
     * offset 230, row 2 and item offset -30, which becomes position 6 in a 3-span grid with offset
     * -46.
     */
    override fun scrollTo(offset: Int) {
        val recyclerView = first as RecyclerView
        recyclerView.t0()
        val offsetInContent = offset - recyclerView.paddingTop
        val itemHeight = getItemHeight()
        // Clamps the row to 0, so offsets inside the top padding scroll to the first row.
        val max = Math.max(0, offsetInContent / itemHeight)
        val itemOffset = itemHeight * max - offsetInContent
        val gridLayoutManager = findVerticalLayoutManager() ?: return
        if (gridLayoutManager is GridLayoutManager) {
            gridLayoutManager.scrollToPositionWithOffset(max * gridLayoutManager.spanCount, itemOffset - recyclerView.paddingTop)
        } else {
            gridLayoutManager.scrollToPositionWithOffset(max, itemOffset - recyclerView.paddingTop)
        }
    }

    /**
     * Forwards to the wrapped callback in first; the DelegateHolder in second is only involved
     * when preparing and destroying.
     */
    override fun onCreateActionMode(mode: ActionModeHolder, menu: Menu) = (first as ActionModeCallback).onCreateActionMode(mode, menu)

    override fun onPrepareActionMode(mode: ActionModeHolder, menu: Menu): Boolean {
        // Insets are requested on the sub-decor before the wrapped callback prepares the menu.
        InsetsSupport.requestApplyInsets((second as DelegateHolder).subDecor)
        return (first as ActionModeCallback).onPrepareActionMode(mode, menu)
    }

    /**
     * Runs the wrapped callback first, then tears down the delegate's action-mode UI: it drops a
     * pending popup show, fades out the bar view, notifies the activity, clears actionMode, and
     * refreshes insets and state.
     */
    override fun onDestroyActionMode(mode: ActionModeHolder) {
        (first as ActionModeCallback).onDestroyActionMode(mode)
        val delegate = second as DelegateHolder
        if (delegate.actionModePopup != null) {
            delegate.window.decorView.removeCallbacks(delegate.showActionModePopup)
        }
        if (delegate.actionModeView != null) {
            // Cancels any running fade so that only the new animator drives the view's alpha.
            delegate.fadeAnimator?.cancel()
            val animator = ViewSupport.animate(delegate.actionModeView)
            animator.alpha(0.0f)
            delegate.fadeAnimator = animator
            // The listener gets this worker, so it can reach the same delegate when the fade ends.
            animator.setListener(AnimatorListener(2, this))
        }
        (delegate.appCompatCallback as ActivityCallback).onSupportActionModeFinished(delegate.actionMode)
        // actionMode is cleared only after onSupportActionModeFinished has received it.
        delegate.actionMode = null
        InsetsSupport.requestApplyInsets(delegate.subDecor)
        delegate.updateState()
    }

    override fun onActionItemClicked(mode: ActionModeHolder, item: MenuItem) = (first as ActionModeCallback).onActionItemClicked(mode, item)

    override fun getEncodeStrategy(options: EncodeOptions): EncodeStrategy = EncodeStrategy.TRANSFORMED

    /**
     * Takes the bitmap out of the referenced BitmapDrawable and wraps it with the pool from first.
     * Writing is delegated to the ResourceWriter in second.
     */
    override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
        val resource = data as ResourceReference<*>
        return (second as ResourceWriter).encode(BitmapResource((resource.get() as BitmapDrawable).bitmap, first as BitmapPool), file, options)
    }

    /**
     * If the exception-catching stream in second recorded a failure, the decoded bitmap goes back
     * to the pool before the exception is rethrown, so it is not left unused.
     */
    override fun onDecodeComplete(bitmap: Bitmap?, pool: BitmapPool) {
        val exception = (second as ExceptionCatchingStream).exception
        if (exception != null) {
            if (bitmap != null) {
                pool.put(bitmap)
            }
            throw exception
        }
    }

    /**
     * Builds a new ServiceHolder on each call from the context behind first and a fresh value from
     * the provider in second.
     */
    override fun get(): Any {
        val context: Context = ((first as com.bumptech.glide.g_2).s as ContextHolder).context
        val config = (second as ValueProvider).get()
        return ServiceHolder(context, config as ServiceWrapper)
    }

    /**
     * Sends a Binder transaction to the service of the session client. The Parcel carries the
     * interface token, the ResultCallback binder that completes the CompletionSource, then the
     * typed AuthorizationRequest and ApiMetadata. The write order is what the receiving side
     * reads, so it must not change.
     */
    override fun accept(client: Any?, completionSource: Any?) {
        val taskHolder = first as TaskHolder
        val source = completionSource as CompletionSource
        val serviceClient: ServiceClient = client as SessionHolder
        val callback = ResultCallback(taskHolder, source)
        val service: com.google.android.gms.internal.measurement.w_2 = serviceClient.getService() as ServiceBinder
        val request = second as AuthorizationRequest
        val connectionConfiguration: ComplianceOptions = ComplianceOptions(-1, -1, 0, true)
        val requestMetadata: ApiMetadata = ApiMetadata(connectionConfiguration)
        val obtain: Parcel = Parcel.obtain()
        obtain.writeInterfaceToken(service.g)
        obtain.writeStrongBinder(callback)
        ParcelWriter.writeTyped(obtain, request)
        ParcelWriter.writeTyped(obtain, requestMetadata)
        service.b(obtain, 1)
    }

    override fun onComplete(task: TaskResult) {
        val tracker = first as ConnectorHolder
        val source = second as CompletionSource
        // Removal happens under the tracker's lock, so concurrent completions and registrations do
        // not corrupt pendingSources.
        synchronized(tracker.lock) {
            tracker.pendingSources.remove(source)
        }
    }

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Same as the primary constructor but takes second before first; the Boolean only picks this
     * overload.
     */
    constructor(kind: Int, second: Any?, first: Any?, reversed: Boolean) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    /**
     * Leaves both slots null, for kinds whose methods fill them lazily, as handleSpan does with
     * first.
     */
    constructor(kind: Int, unused: Boolean) {
        this.kind = kind
    }

    /**
     * Fast-scroll helper over the RecyclerView, with a Rect that getItemHeight and getScrollOffset
     * reuse.
     */
    constructor(recyclerView: RecyclerView) : this(17, recyclerView, Rect())

    /**
     * Pairs the DataSource with a map wrapped by Collections.synchronizedMap, so each map call is
     * synchronized.
     */
    constructor(source: DataSource) : this(26, source, Collections.synchronizedMap(HashMap<Any?, Any?>()))

    /**
     * Always returns true. Glyphs with flag bit 4 set are skipped; all others get a GlyphSpan over
     * start to end with flag value 33.
     */
    override fun handleSpan(text: CharSequence, start: Int, end: Int, glyph: SpanHolder): Boolean {
        if ((glyph.flags and 4) > 0) {
            return true
        }
        if ((first as TrackingSpannable?) == null) {
            // The TrackingSpannable is created on the first span only, so text without spans
            // leaves first null and getResult returns null.
            first = TrackingSpannable(if (text is Spannable) text else SpannableString(text))
        }
        val span = GlyphSpan(glyph)
        (first as TrackingSpannable).setSpan(span, start, end, 33)
        return true
    }

    /**
     * Behaviour depends on kind: 3 runs a start action, 4 routes upstream errors to a handler, 5
     * wraps the collector in c_2 with a fresh BooleanRef and the function in second, and every
     * other kind collects the upstream through the g8.e_2 wrapper.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            3 -> {
                // Runs the start action first, then the upstream flow.
                val safeCollector = SafeCollector(collector, coroutineContext)
                try {
                    (first as suspend (FlowCollector<Any?>) -> Unit).invoke(safeCollector)
                } finally {
                    // The SafeCollector is released even if the start action throws, and the
                    // upstream is then collected with the original collector.
                    safeCollector.releaseIntercepted()
                }
                (second as Flow<Any?>).collect(collector)
            }
            4 -> {
                // Hands an upstream failure to the error handler.
                val exception = (first as Flow<Any?>).catchImpl(collector)
                if (exception != null) {
                    (second as suspend (FlowCollector<Any?>, Throwable) -> Unit).invoke(collector, exception)
                }
            }
            5 -> {
                (first as MultiTaskWorker).collect(kotlinx.coroutines.flow.c_2(Ref.BooleanRef(), collector, second as Function2<*, *, *>))
            }
            else -> {
                // Collects the upstream until the predicate stops it.
                val upstream = first as MultiTaskWorker
                val emitterWrapper = g8.e_2(second as Function2<*, *, *>, collector)
                try {
                    upstream.collect(emitterWrapper)
                } catch (e: AbortFlowException) {
                    // Only an abort raised by this wrapper ends collection quietly; aborts owned
                    // by other operators propagate.
                    if (e.owner !== emitterWrapper) {
                        throw e
                    }
                    // If the coroutine was cancelled meanwhile, its cancellation is rethrown
                    // instead of returning normally.
                    coroutineContext.ensureActive()
                }
            }
        }
    }

    /**
     * Kind 13 sets up the LRU list's sentinel head and key map, kind 14 the lock map and h_2(11)
     * used by releaseLock, and kind 15 a 1000-entry LruCache with the pool that computeHexDigest
     * takes from second. Any other kind gets a SparseIntArray and DefaultMapping.DEFAULT.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            13 -> {
                first = LinkedEntry(null)
                second = HashMap<Any?, Any?>()
            }
            14 -> {
                first = HashMap<Any?, Any?>()
                second = com.bumptech.glide.h_2(11)
            }
            15 -> {
                first = LruCache(1000L)
                second = ListPool.create(10, ListPoolFactory(27))
            }
            else -> {
                val defaultMapping = DefaultMapping.DEFAULT
                first = SparseIntArray()
                second = defaultMapping
            }
        }
    }

    /**
     * Attaches a TextWatcherHolder to the field and installs one shared editable factory on it.
     */
    constructor(editText: EditText) : this(10, editText, null) {
        val watcher = TextWatcherHolder(editText)
        second = watcher
        editText.addTextChangedListener(watcher)
        // Double-checked locking: the factory is created once across threads, and the second null
        // check inside the lock stops two threads from both creating it.
        if (TextWatcherFactory.instance == null) {
            synchronized(TextWatcherFactory.LOCK) {
                if (TextWatcherFactory.instance == null) {
                    val factory = TextWatcherFactory()
                    try {
                        // Looks up the platform class reflectively; on failure changeWatcherClass
                        // stays unset and the factory is still installed.
                        TextWatcherFactory.changeWatcherClass = Class.forName("android.text.DynamicLayout\$ChangeWatcher", false, TextWatcherFactory::class.java.classLoader)
                    } catch (ignored: Throwable) {
                    }
                    TextWatcherFactory.instance = factory
                }
            }
        }
        editText.setEditableFactory(TextWatcherFactory.instance)
    }

    /**
     * While holding the stream's monitor, sets t to the current size of r.
     */
    override fun onObtainBounds() {
        (this.first as com.bumptech.glide.load.resource.bitmap.a_2).let { stream ->
            synchronized(stream) {
                stream.t = stream.r.size
            }
        }
    }

    /**
     * Returns the spannable that handleSpan built, or null if no span was added.
     */
    override fun getResult(): Any? {
        return first as TrackingSpannable?
    }

    /**
     * Tasks go to the executor in second; with the single-thread pool from the Function1
     * constructor they run one at a time, in submission order.
     */
    fun submitTask(action: Function0<*>) {
        (second as ExecutorService).submit(TaskRunnable(18, this, action))
    }

    fun createRunner(): AsyncRunner {
        return AsyncRunner(first as RunnerHost)
    }

    /**
     * Kind 22: the listener in first and a new one-thread executor in second.
     */
    constructor(listener: Function1<*, *>) : this(22, listener, Executors.newFixedThreadPool(1))

    /**
     * Appends the item to the value list of the key's entry. A new key is linked just before the
     * head, at the end that pollLruEntry drains first. An existing entry keeps its place, and
     * offer is called on the passed key.
     */
    fun addToLruList(key: KeyType, item: Any?) {
        val keyToEntry = second as HashMap<Any?, Any?>
        var entry = keyToEntry[key] as LinkedEntry?
        if (entry == null) {
            entry = LinkedEntry(key)
            entry.prev = entry
            val head = first as LinkedEntry
            entry.prev = head.prev
            entry.next = head
            head.prev = entry
            entry.prev.next = entry
            keyToEntry[key] = entry
        } else {
            key.offer()
        }
        // The value list is created on first use, so entries made by takeValue may have none.
        if (entry.values == null) {
            entry.values = ArrayList<Any?>()
        }
        entry.values.add(item)
    }

    fun releaseLock(key: String) {
        val lockEntry = synchronized(this) {
            val obj = (first as HashMap<Any?, Any?>)[key]
            Preconditions.checkNotNull("Argument must not be null", obj)
            val bVar = obj as LockEntry
            val i: Int = bVar.interestedThreads
            if (i < 1) {
                throw IllegalStateException("Cannot release a lock that is not held, safeKey: " + key + ", interestedThreads: " + bVar.interestedThreads)
            }
            bVar.interestedThreads = i - 1
            if (bVar.interestedThreads == 0) {
                val remove = (first as HashMap<Any?, Any?>).remove(key) as LockEntry
                if (remove != bVar) {
                    throw IllegalStateException("Removed the wrong lock, expected to remove: " + bVar + ", but actually removed: " + remove + ", safeKey: " + key)
                }
                (second as com.bumptech.glide.h_2).u(remove)
            }
            bVar
        }
        lockEntry.lock.unlock()
    }

    /**
     * Walks backward from head.prev and returns the last value of the first entry that has one.
     * Emptied entries on the way are unlinked, dropped from the map and have offer called on their
     * key. It returns null once the walk reaches the head again.
     */
    fun pollLruEntry(): Any? {
        val head = first as LinkedEntry
        var entry = head.prev
        while (true) {
            if (entry == head) {
                return null
            }
            val key = entry.key
            var itemAtIndex: Any? = null
            val size = entry.values?.size ?: 0
            if (size > 0) {
                itemAtIndex = entry.values.removeAt(size - 1)
            }
            if (itemAtIndex != null) {
                return itemAtIndex
            }
            val prev = entry.prev
            prev.next = entry.next
            entry.next.prev = prev
            (second as HashMap<Any?, Any?>).remove(key)
            (key as KeyType).offer()
            entry = entry.prev
        }
    }

    /**
     * Digests the input with a pooled DigestEntry, which is always returned to the pool in
     * finally. Each byte becomes two characters: for byte 0xAB (-85), (e and 0xFF) ushr 4 gives
     * index 10 and e and 15 gives index 11 into DIGITS.
     */
    fun computeHexDigest(digester: DigestHolder): String {
        val container = (second as PoolHolder).acquire() as DigestEntry
        return try {
            digester.updateDigest(container.digest)
            val bytes = container.digest.digest()
            // BUFFER is shared, so it is filled and turned into a String under its own lock.
            synchronized(HexChars.BUFFER) {
                for (i in bytes.indices) {
                    val e = bytes[i].toInt()
                    val bArr = HexChars.BUFFER
                    val i2 = i * 2
                    val cArr = HexChars.DIGITS
                    bArr[i2] = cArr[(e and 0xFF) ushr 4]
                    bArr[i2 + 1] = cArr[e and 15]
                }
                String(HexChars.BUFFER)
            }
        } finally {
            (second as PoolHolder).release(container)
        }
    }

    /**
     * The cache is only locked for the lookup and the put; the digest is computed outside the
     * lock, so two threads may compute the same key at once. The put also runs on a hit.
     */
    fun getOrComputeKey(digester: DigestHolder): String {
        val str: String? = synchronized(first as LruCache) {
            (first as LruCache).get(digester) as String?
        }
        val computeHexDigest = if (str == null) computeHexDigest(digester) else str
        synchronized(first as LruCache) {
            (first as LruCache).put(digester, computeHexDigest)
            return computeHexDigest
        }
    }

    /**
     * Looks up the key's entry, creating and mapping an empty one on a miss. It moves the entry to
     * just after the head, the end pollLruEntry reaches last, and returns its most recently added
     * value, or null if there is none.
     */
    fun takeValue(key: KeyType): Any? {
        val keyToEntry = second as HashMap<Any?, Any?>
        var obj = keyToEntry[key] as LinkedEntry?
        if (obj == null) {
            obj = LinkedEntry(key)
            keyToEntry[key] = obj
        } else {
            key.offer()
        }
        val prev = obj.prev
        prev.next = obj.next
        obj.next.prev = prev
        val head = first as LinkedEntry
        obj.prev = head
        obj.next = head.next
        obj.next.prev = obj
        obj.prev.next = obj
        val size = obj.values?.size ?: 0
        if (size > 0) {
            return obj.values.removeAt(size - 1)
        }
        return null
    }

    /**
     * Only kind 13 prints the list, from head.next onward, for example GroupedLinkedMap( {a:2},
     * {b:0} ); the trailing ", " is removed when there are entries.
     */
    override fun toString(): String {
        return if (this.kind != 13) {
            super.toString()
        } else {
            val head = first as LinkedEntry
            val sb = StringBuilder("GroupedLinkedMap( ")
            var current = head.next
            var hasEntries = false
            while (current != head) {
                sb.append('{')
                sb.append(current.key)
                sb.append(':')
                sb.append(current.values?.size ?: 0)
                sb.append("}, ")
                current = current.next
                hasEntries = true
            }
            if (hasEntries) {
                sb.delete(sb.length - 2, sb.length)
            }
            sb.append(" )").toString()
        }
    }

    @Throws(FirebaseRemoteConfigClientException::class)
    fun parseRolloutsState(container: ConfigContainer): RolloutsState {
        val jSONArray = container.rolloutMetadata
        val timestamp: Long = container.templateVersion
        val existingActiveRollouts = HashSet<Any?>()
        var i = 0
        while (i < jSONArray.length()) {
            try {
                val activeRolloutJson = jSONArray.getJSONObject(i)
                val rolloutId = activeRolloutJson.getString("rolloutId")
                val affectedParams = activeRolloutJson.getJSONArray("affectedParameterKeys")
                if (affectedParams.length() > 1) {
                    Log.w("FirebaseRemoteConfig", String.format("Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s", rolloutId, affectedParams))
                }
                // Only the first affected key is used; an empty key array gives "".
                val affectedParameter = affectedParams.optString(0, "")
                // The value comes from the active configs in first, then from the defaults in
                // second, and is "" when neither has the key.
                val activeConfigs = (first as ConfigCache).getBlocking()
                var parameterValue: String? = null
                if (activeConfigs != null) {
                    parameterValue = try {
                        activeConfigs.configs.getString(affectedParameter)
                    } catch (e: JSONException) {
                        null
                    }
                }
                if (parameterValue == null) {
                    val defaultConfigs = (second as ConfigCache).getBlocking()
                    var defaultValue: String? = null
                    if (defaultConfigs != null) {
                        try {
                            defaultValue = defaultConfigs.configs.getString(affectedParameter)
                        } catch (e: JSONException) {
                        }
                    }
                    parameterValue = defaultValue ?: ""
                }
                val builder = RolloutAssignmentBuilder()
                if (rolloutId == null) {
                    throw NullPointerException("Null rolloutId")
                }
                builder.rolloutId = rolloutId
                val variantId = activeRolloutJson.getString("variantId")
                if (variantId == null) {
                    throw NullPointerException("Null variantId")
                }
                builder.variantId = variantId
                if (affectedParameter == null) {
                    throw NullPointerException("Null parameterKey")
                }
                builder.parameterKey = affectedParameter
                builder.parameterValue = parameterValue
                // Each assignment carries the container's templateVersion, and bit 1 of the
                // builder flags is set before build().
                builder.templateVersion = timestamp
                builder.flags = (builder.flags.toInt() or 1).toByte()
                existingActiveRollouts.add(builder.build())
                i++
            } catch (e: JSONException) {
                throw FirebaseRemoteConfigClientException("Exception parsing rollouts metadata to create RolloutsState.", e)
            }
        }
        return RolloutsState(existingActiveRollouts)
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimatedDrawable(source: ImageDecoder.Source, width: Int, height: Int, options: EncodeOptions): AnimatedDrawableResource {
            val drawable: Drawable = ImageDecoder.decodeDrawable(source, DecodeListener(width, height, options))
            return drawable.let {
                if (it is AnimatedImageDrawable) {
                    AnimatedDrawableResource(2, it)
                } else {
                    throw IOException("Received unexpected drawable type for animated image, failing: $it")
                }
            }
        }
    }
}
