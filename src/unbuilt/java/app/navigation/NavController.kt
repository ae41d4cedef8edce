/*
 * Several unrelated roles share one set of fields: lazy ViewModel lookup through value, a
 * dependency container that checks declared sets before delegating, a deep-link builder over a
 * navigation graph, a transport event sender, and a saved-state store that pushes values into
 * flows. Each constructor fills the fields for one role, and each method casts them back to the
 * types its role expects. A method that does not match how the instance was built fails with
 * ClassCastException or NullPointerException.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.TaskStackBuilder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavDeepLinkBuilder.DeepLinkDestination
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.internal.NavContext
import app.media.SelectorFunction
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.Event
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EncodedPayload
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.TransportRuntime
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.DependencyException
import com.google.firebase.components.Qualified
import com.google.firebase.components.RestrictedPublisher
import com.google.firebase.events.Publisher
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.MutableStateFlow
import savedstate.StateSaver

/**
 * Five untyped slots whose meaning depends on the constructor that filled them.
 */
class NavController: Lazy<Any?>, ComponentContainer {
  /**
   * The map constructor puts the saved-state map in dependencies and a StateSaver in destinations.
   * The navigation constructor puts the Context in dependencies and the deep-link list in
   * destinations. The lazy constructor puts the ViewModel class in dependencies, and destinations
   * later caches the ViewModel. In the container role, destinations is the backing container and
   * the other four slots are declared sets.
   */
  private var dependencies: Any? = null
  private var stackBuilder: Any? = null
  private var intent: Any? = null
  private var graph: Any? = null
  private var destinations: Any? = null

  constructor(externalDependencies: Map<String, Any?>) {
    // The caller's map is copied, so putSavedState writes never reach it.
    this.dependencies = LinkedHashMap(externalDependencies)
    this.stackBuilder = LinkedHashMap<String, Any?>()
    this.intent = LinkedHashMap<String, Any?>()
    this.graph = LinkedHashMap<String, Any?>()
    this.destinations = StateSaver(1, this)
  }

  constructor(navController: androidx.navigation.NavController) {
    val context = navController.context
    this.dependencies = context
    this.stackBuilder = NavContext(context)
    // The intent targets the class of the first non-null element that the selector sequence yields
    // from the context, cast to Activity. If there is none, it falls back to the package's launch
    // intent, or to a blank Intent when that is null.
    val et = generateSequence(context, SelectorFunction(17)).mapNotNull(SelectorFunction(18)).firstOrNull() as Activity?
    val intent: Intent = if (et != null) {
      Intent(context, et.javaClass)
    } else {
      context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent()
    }
    intent.addFlags(268468224)
    this.intent = intent
    // The list starts empty, so createDeepLink fails its check until destinations are added.
    this.destinations = ArrayList<Any?>()
    this.graph = navController.graph
  }

  constructor()

  /**
   * destinations stays null here, and value reads that as not yet created.
   */
  constructor(
    dependencies: KClass<*>,
    stackBuilder: () -> ViewModelStore,
    intent: () -> ViewModelProvider.Factory,
    graph: () -> CreationExtras
  ) {
    this.dependencies = dependencies
    this.stackBuilder = stackBuilder
    this.intent = intent
    this.graph = graph
  }

  override fun isInitialized(): Boolean {
    throw NullPointerException()
  }

  /**
   * The ViewModel is created on first read and cached in destinations, so later reads skip the
   * three factories. The key is the fixed default-key prefix plus the qualified name: a class
   * a.b.Foo is stored under the prefix followed by a.b.Foo. Local and anonymous classes have no
   * qualified name and are rejected.
   */
  override val value: Any?
    get() {
      val navControllerViewModel = destinations as ViewModel?
      if (navControllerViewModel == null) {
        val store = (stackBuilder as () -> ViewModelStore).invoke()
        val factory = (intent as () -> ViewModelProvider.Factory).invoke()
        val defaultExtras = (graph as () -> CreationExtras).invoke()

        val provider = ViewModelProvider(store, factory, defaultExtras)

        val viewModelClass = dependencies as KClass<ViewModel>
        val canonicalName = viewModelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")

        val viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName", viewModelClass)
        destinations = viewModel
        return viewModel
      }
      return navControllerViewModel
    }

  /**
   * These class-based helpers wrap the class with Qualified.unqualified and call the Qualified
   * overloads, so the same declared-set checks apply.
   */
  fun <T> getDeferredByClass(klass: Class<T>): Deferred<T> {
    return getDeferred(Qualified.unqualified(klass))
  }
  override fun <T> getProvider(anInterface: Class<T>): Provider<T> {
    return getProvider(Qualified.unqualified(anInterface))
  }
  fun <T> getSetByClass(klass: Class<T>): Set<T> {
    return setOf(Qualified.unqualified(klass))
  }
  /**
   * For Publisher, the container's result is fetched and cast, but a new RestrictedPublisher is
   * returned in its place.
   */
  override fun <T> get(anInterface: Class<T>): T {
    if (!(this.dependencies as Set<*>).contains(Qualified.unqualified(anInterface))) {
      val msg = "Attempting to request an undeclared dependency $anInterface."
      throw DependencyException(msg)
    }
    val ret = (this.destinations as ComponentContainer).get(anInterface)
    if (anInterface != Publisher::class.java) {
      return ret
    }
    ret as Publisher
    return RestrictedPublisher() as T
  }
  /**
   * Each Qualified overload checks its own declared set: setOf uses graph, get uses dependencies,
   * getProvider uses stackBuilder and getDeferred uses intent. An undeclared request throws
   * DependencyException before the container is asked.
   */
  override fun <T> setOf(anInterface: Qualified<T>): Set<T> {
    if (!(this.graph as Set<*>).contains(anInterface)) {
      throw DependencyException("Attempting to request an undeclared dependency Set<$anInterface>.")
    }
    return (this.destinations as ComponentContainer).setOf(anInterface)
  }
  override fun <T> get(anInterface: Qualified<T>): T {
    if (!(this.dependencies as Set<*>).contains(anInterface)) {
      throw DependencyException("Attempting to request an undeclared dependency $anInterface.")
    }
    return (this.destinations as ComponentContainer).get(anInterface)
  }
  override fun <T> getProvider(anInterface: Qualified<T>): Provider<T> {
    if (!(this.stackBuilder as Set<*>).contains(anInterface)) {
      throw DependencyException("Attempting to request an undeclared dependency Provider<$anInterface>.")
    }
    return (this.destinations as ComponentContainer).getProvider(anInterface)
  }
  override fun <T> getDeferred(anInterface: Qualified<T>): Deferred<T> {
    if (!(this.intent as Set<*>).contains(anInterface)) {
      throw DependencyException("Attempting to request an undeclared dependency Deferred<$anInterface>.")
    }
    return (this.destinations as ComponentContainer).getDeferred(anInterface)
  }

  fun createDeepLink(): TaskStackBuilder {
    val destinations = this.destinations as ArrayList<*>
    val deepLinkIntent = intent as Intent
    val graph = graph as NavGraph?
    checkNotNull(graph) { "You must call setGraph() before constructing the deep link" }
    check(destinations.isNotEmpty()) {
      "You must call setDestination() or addDestination() before constructing the deep link"
    }
    val deepLinkIds = mutableListOf<Int>()
    val deepLinkArgs = mutableListOf<Bundle?>()
    var previousDestination: NavDestination? = null
    destinations.forEach {
      it as DeepLinkDestination
      val destinationId = it.destinationId
      val arguments = it.arguments
      // Throw if we can't find the destinationId in the graph.
      val node = requireNotNull(findDestination(destinationId)) {
        "Navigation destination ${NavDestination.getDisplayName(stackBuilder as NavContext, destinationId)} cannot be" +
            " found in the navigation graph $graph"
      }
      // Each id a node contributes is paired with that destination's arguments, so both lists stay
      // the same length. For example, A giving [1, 5] and then B giving [7] yields ids [1, 5, 7]
      // and args [argsA, argsA, argsB].
      node.buildDeepLinkIds(previousDestination).forEach { id ->
        deepLinkIds.add(id)
        deepLinkArgs.add(arguments)
      }
      previousDestination = node
    }
    // The extras are written onto the stored intent itself, so a later call overwrites them.
    deepLinkIntent.putExtra(
      "android-support-nav:controller:deepLinkIds",
      deepLinkIds.toIntArray()
    )
    deepLinkIntent.putParcelableArrayListExtra(
      "android-support-nav:controller:deepLinkArgs",
      deepLinkArgs as ArrayList<Bundle?>
    )
    // The stack is built from a copy of the intent plus its parent stack, and then each intent in
    // it gets the original intent as an extra.
    val taskStackBuilder = TaskStackBuilder.create(dependencies as Context)
      .addNextIntentWithParentStack(Intent(deepLinkIntent))
    for (i in 0 until taskStackBuilder.intentCount) {
      taskStackBuilder.editIntentAt(i)
        ?.putExtra("android-support-nav:controller:deepLinkIntent", deepLinkIntent)
    }
    return taskStackBuilder
  }

  /**
   * This is a breadth-first search from the root graph. The root is tested first, nested graphs
   * enqueue their children, and the first matching id wins. It returns null when nothing matches,
   * and a null graph makes the !! throw.
   */
  fun findDestination(destinationId: Int): NavDestination? {
    val possibleDestinations = ArrayDeque<NavDestination>()
    val currentGraph = graph as NavGraph?
    possibleDestinations.addLast(currentGraph!!)
    while (!possibleDestinations.isEmpty()) {
      val destination = possibleDestinations.removeFirst()
      if (destination.id == destinationId) {
        return destination
      }
      if (destination is NavGraph) {
        destination.iterator().forEach {
          possibleDestinations.addLast(it)
        }
      }
    }
    return null
  }

  /**
   * The event is stamped with the runtime's wall and uptime clocks, and its payload is encoded by
   * the transformer under the stored encoding. It is scheduled with the event's priority applied
   * to the transport context. A null name or transformer throws before anything is scheduled.
   */
  fun send(event: Event<Any?>, callback: TransportScheduleCallback) {
    val runtime = destinations as TransportRuntime
    val transportContext = dependencies as TransportContext
    val transportName = stackBuilder as String? ?: throw NullPointerException("Null transportName")
    val transformer = graph as Transformer<Any?, ByteArray>? ?: throw NullPointerException("Null transformer")
    val encoding = intent as Encoding
    val scheduler = runtime.scheduler
    val prioritizedContext = transportContext.withPriority(event.priority)
    val eventInternal = EventInternal.builder()
      .setEventMillis(runtime.eventClock.time)
      .setUptimeMillis(runtime.uptimeClock.time)
      .setTransportName(transportName)
      .setEncodedPayload(EncodedPayload(encoding, transformer.apply(event.payload)))
      .setCode(event.code)
      .build()
    scheduler.schedule(prioritizedContext, eventInternal, callback)
  }

  /**
   * The backing map always takes the value. The flow maps only update flows that already exist for
   * the key and never create one.
   */
  fun putSavedState(key: String, value: Any?) {
    (dependencies as MutableMap<String, Any?>)[key] = value
    (intent as LinkedHashMap<String, MutableStateFlow<Any?>>)[key]?.value = value
    (graph as LinkedHashMap<String, MutableStateFlow<Any?>>)[key]?.value = value
  }

  /**
   * This runs the same graph lookup as createDeepLink without building anything, and throws
   * IllegalArgumentException at the first missing id.
   */
  fun validateDestinations() {
    (this.destinations as ArrayList<*>).forEach {
      it as DeepLinkDestination
      requireNotNull(findDestination(it.destinationId)) {
        "Navigation destination ${NavDestination.getDisplayName(stackBuilder as NavContext, it.destinationId)} cannot be" +
            " found in the navigation graph ${graph as NavGraph?}"
      }
    }
  }

}
