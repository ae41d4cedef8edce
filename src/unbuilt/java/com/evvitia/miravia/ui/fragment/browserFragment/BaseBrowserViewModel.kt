/*
 * Android ViewModel base for a file browser screen that wraps a BrowserController, filters its
 * file listing by a search query, and routes storage-permission and partition-access flows. The
 * controller's file items and the local filter query are each watched with observeForever. A
 * change to either cancels the pending job and recomputes a filtered resource on the IO dispatcher
 * into fileItemsSource. fileItemsResource then passes that resource through handleBasicAuthError,
 * which may swap a basic-auth failure for a more specific exception. Subclasses must set the
 * lateinit dependencies, above all browserController, before calling initBase, and onCleared
 * removes both observers and clears the controller.
 */
package com.evvitia.miravia.ui.fragment.browserFragment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.evvitia.filesystems.partitions.DocumentPartitionAccessDeniedException
import com.evvitia.filesystems.partitions.InaccessiblePathException
import com.evvitia.filesystems.partitions.LinuxPartitionAccessDeniedException
import com.evvitia.filesystems.partitions.Partition
import com.evvitia.filesystems.partitions.PartitionException
import com.evvitia.filesystems.partitions.PartitionHandler
import com.evvitia.filesystems.partitions.PartitionsManager
import com.evvitia.filesystems.user.account.UserAccountStorage
import com.evvitia.filesystems.user.auth.UserAccountBasicAuthRequest
import com.evvitia.filesystems.util.app.AppEvent
import com.evvitia.filesystems.util.lifecycle.asReadOnly
import com.evvitia.filesystems.util.lifecycle.isBasicAuthError
import com.evvitia.filesystems.util.lifecycle.launchGlobal
import com.evvitia.miravia.R
import com.evvitia.miravia.api.ApiClient
import com.evvitia.miravia.api.core.ConnectionData
import com.evvitia.miravia.api.core.GSFile
import com.evvitia.miravia.browser.BrowserController
import com.evvitia.miravia.browser.FileItemsInfo
import com.evvitia.miravia.model.items.GSFileViewModel
import com.evvitia.miravia.ui.fragment.accounts.ServerAccountsStorage
import com.evvitia.lib_util.Logs
import com.evvitia.lib_util.SibErrorInfo
import com.evvitia.lib_util.Toasts
import com.evvitia.lib_util.data.Resource
import common.core.android.base.logging.Logger
import common.core.android.base.ui.permissions.DialogResult
import common.core.android.base.ui.permissions.PermissionsDialogController
import common.core.android.base.ui.permissions.PermissionsManager
import common.core.android.base.ui.permissions.ResultMessage
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseBrowserViewModel(
    override val app: Application,
    val connectionData: ConnectionData
) : AndroidViewModel(app), PermissionsDialogController.Host, PartitionHandler.Callback {
    val connectionName: String = connectionData.name
    /**
     * A one-element list created once per ViewModel from this connection's account.
     */
    val rootFiles = listOf(GSFile.create("", "", true, false, false, "", connectionData.account))

    var busy = false

    var isPendingUpdate = false
    var isSearchActive = false

    lateinit var titleLiveData: LiveData<String>

    lateinit var selectionModeLiveData: LiveData<Boolean>
    lateinit var selectionNumberLiveData: LiveData<Int>
    lateinit var navigationLiveData: LiveData<List<GSFile>>
    lateinit var progressMessagesLive: LiveData<String>


    /**
     * Last filtering job. Both observer callbacks share it, so whichever change arrives last
     * cancels the earlier job before that job can write a stale result.
     */
    private var currentJob: Job? = null

    private val filterQuery = MutableLiveData<String>()
    val filterQueryLive: LiveData<String> = filterQuery

    private val fileItemsSource = MutableLiveData<Resource<FileItemsInfo>?>()
    /**
     * Each new source value is mapped through handleBasicAuthError, and switchMap drops the
     * LiveData built for the previous value, so only the newest resource reaches observers.
     */
    val fileItemsResource = fileItemsSource.switchMap { handleBasicAuthError(it) }

    // Replaces a basic-auth failure with a more specific error before passing the resource on
    private fun handleBasicAuthError(resource: Resource<FileItemsInfo>?): LiveData<Resource<FileItemsInfo>?> {
        return liveData {
            val error = resource?.error
            // The order of checks decides the error: an accessible user account wins, then a
            // special-root account, then a found server account, and if none applies the original
            // error is kept. Example: with no user account and specialRoot true, the result is
            // CannotDecryptFolderException whatever the server storage holds.
            if (resource != null && error is SibErrorInfo && error.isBasicAuthError()) {
                // The storage lookups run off the main thread, and emit may still be called here
                // because the liveData builder delivers values on the main thread itself.
                withContext(Dispatchers.IO) {
                    val newError: Exception = if (canAccessUserAccount()) {
                        UserAccountBasicAuthRequest()
                    } else if (connectionData.account.specialRoot) {
                        CannotDecryptFolderException()
                    } else if (isServerAuthorized()) {
                        ServerNotAuthorizedException()
                    } else {
                        error as Exception
                    }
                    emit(resource.copy(error = newError))
                }
            } else {
                emit(resource)
            }
        }
    }

    private fun canAccessUserAccount(): Boolean {
        // Any exception from requireAccount counts as no access, so this check never throws.
        return runCatching {
            userAccountStorage.requireAccount()
        }.isSuccess
    }

    private fun isServerAuthorized(): Boolean {
        // True whenever the lookup returns without throwing, even if it returns null.
        return runCatching {
            serverAccountsStorage.getAccount(connectionData.account.accountId)
        }.isSuccess
    }

    private suspend fun getFileItemsFilteredResource(
        resource: Resource<FileItemsInfo>?,
        query: String
    ): Resource<FileItemsInfo>? {
        return withContext(Dispatchers.IO) {
            resource?.let {
                // Null data or an empty query returns the resource unchanged, and a null resource
                // yields null. Matching is a case-insensitive substring test on the file name
                // using Locale.ROOT, so the query "rep" keeps "Report.pdf" and "PREP.txt" but
                // drops "notes.md".
                if (resource.data != null && query.isNotEmpty()) {
                    val items = resource.data
                        ?.items
                        ?.filterTo(ArrayList()) {
                            it.file.name.lowercase(Locale.ROOT)
                                .contains(query.lowercase(Locale.ROOT))
                        }
                    // The filtered list is wrapped in a new FileItemsInfo that carries over the
                    // completeness and read-only flags of the unfiltered data.
                    val filteredInfo = FileItemsInfo(
                        items,
                        resource.data?.isComplete ?: true,
                        resource.data?.isReadOnly ?: false
                    )
                    resource.withData(filteredInfo)
                } else {
                    resource
                }
            }
        }
    }

    private val appEvents = MutableLiveData<AppEvent>()
    val appEventsLive: LiveData<AppEvent> = appEvents.asReadOnly()

    /**
     * Must run after browserController and the other lateinit dependencies are set, and before any
     * lateinit LiveData here is read; otherwise an UninitializedPropertyAccessException is thrown.
     */
    protected fun initBase() {
        Logs.debug(TAG, "init Base ViewModel")
        titleLiveData = browserController.titleLive
        selectionModeLiveData = browserController.selectionModeLive
        // observeForever ignores lifecycle, so this registration stays until onCleared removes it.
        browserController.fileItemsLive.observeForever(fileItemsObserver)
        progressMessagesLive = browserController.progressMessagesLive
        filterQuery.observeForever(filterQueryObserver)
        selectionNumberLiveData = browserController.selectionNumberLive
        navigationLiveData = browserController.navigationLive
        browserController.setConnection(connectionData)
        viewModelScope.launch {
            val startPath = connectionData.startFolder
            // A connection without a start folder opens at its root.
            if (startPath == null) {
                browserController.openRoot()
            } else {
                browserController.openFolder(startPath)
            }
        }
    }

    private fun onFileItemsChanged(
        resource: Resource<FileItemsInfo>?
    ) {
        currentJob?.let {
            // Any job not yet finished is cancelled before a new one starts.
            if (it.isActive || !it.isCompleted) it.cancel()
        }
        currentJob = viewModelScope.launch {
            // The value is set on viewModelScope's main dispatcher, as setValue requires, and
            // applies the current query, or an empty one when none has been set yet.
            fileItemsSource.value = getFileItemsFilteredResource(resource, filterQuery.value.orEmpty())
        }
    }

    private fun onFilterQueryChanged(query: String) {
        currentJob?.let {
            if (it.isActive || !it.isCompleted) it.cancel()
        }
        currentJob = viewModelScope.launch {
            // Refilters the controller's latest unfiltered items, so narrowing or widening a query
            // never works from an already filtered list.
            fileItemsSource.value = getFileItemsFilteredResource(browserController.fileItemsLive.value, query)
        }
    }

    /**
     * Kept as fields so the same instances can be passed to removeObserver in onCleared.
     */
    private val fileItemsObserver = Observer<Resource<FileItemsInfo>?> { onFileItemsChanged(it) }
    private val filterQueryObserver = Observer<String> { onFilterQueryChanged(it) }

    override fun onCleared() {
        super.onCleared()
        Logs.debug(TAG, "onCleared")
        // Without these removals, the controller's and filter's LiveData would keep references to
        // this ViewModel after it is cleared.
        browserController.fileItemsLive.removeObserver(fileItemsObserver)
        filterQuery.removeObserver(filterQueryObserver)
        browserController.clear()
    }

    protected lateinit var apiClient: ApiClient

    fun fileClicked(item: GSFileViewModel) {
        viewModelScope.launch {
            browserController.onFileClicked(item)
        }
    }

    fun isSelectionMode(): Boolean {
        // A null value, meaning nothing emitted yet, counts as not in selection mode.
        return selectionModeLiveData.value == true
    }

    /**
     * Built with this ViewModel as its Host, and permissionsDialogController() always returns this
     * one instance.
     */
    private val dialogController = PermissionsDialogController(this)

    lateinit var browserController: BrowserController

    lateinit var serverAccountsStorage: ServerAccountsStorage
    override lateinit var permissionsManager: PermissionsManager
    override lateinit var partitionsManager: PartitionsManager
    override lateinit var logger: Logger
    lateinit var userAccountStorage: UserAccountStorage

    val partitionHandler = PartitionHandler(this)



    //region partition and documents infrastructure
    fun handle(result: DialogResult) {
        // Results the partition handler recognises are handled in a coroutine started by
        // launchGlobal, and every other result goes to the permissions dialog controller.
        if (partitionHandler.canHandle(result)) {
            launchGlobal {
                partitionHandler.handleResult(result)
            }
        } else {
            permissionsDialogController().processResult(result)
        }
    }

    override fun storagePermissionsFallback(): String {
        return app.getString(R.string.storage_permissions_fallback)
    }

    override fun onDialogEvent(event: AppEvent) {
        // postValue accepts calls from any thread, but if several events are posted before the
        // main thread runs, only the last one is delivered.
        appEvents.postValue(event)
    }

    override fun permissionsDialogController(): PermissionsDialogController = dialogController

    override fun onPermissionsRequested() {

    }

    override fun ignoreBatteryOptimizationsReason(): String {
        return app.getString(R.string.ignore_battery_optimizations_reason)
    }

    override fun onPermissionsDenied() {

    }

    override fun onPartitionEvent(event: AppEvent) {
        appEvents.postValue(event)
    }

    override fun onAccessGranted() {
        // Reloads the listing so the newly granted access takes effect.
        browserController.refresh()
    }

    override fun allFilesAccessReason(): String {
        return app.getString(R.string.all_files_access_reason)
    }

    override fun storagePermissionsReason(): String {
        return app.getString(R.string.storage_permissions_reason)
    }

    fun handlePartitionError(error: PartitionException) {
        // Any other PartitionException subtype falls through without action.
        when (error) {
            is LinuxPartitionAccessDeniedException -> {
                permissionsDialogController().showAccessDeniedDialog(error)
            }
            is DocumentPartitionAccessDeniedException -> {
                partitionHandler.requestDocumentAccess(error)
            }
            is InaccessiblePathException -> {
                Toasts.show(app, R.string.path_inaccessible)
            }
        }
    }

    fun handleResultMessage(result: ResultMessage) {
        permissionsDialogController().processMessage(result)
    }

    override fun onPartitionMounted() {

    }

    override fun onPartitionUnmounted() {

    }

    fun mountPartition(partition: Partition) {
        partitionHandler.mount(partition)
    }

    fun navigateTo(folder: GSFile) {
        // openFolder is a suspend call, so it runs in viewModelScope and is cancelled if the
        // ViewModel is cleared.
        viewModelScope.launch { browserController.openFolder(folder) }
    }

    fun showAllFilesAccessDialog() {
        permissionsDialogController().requestAllFilesAccess()
    }

    fun showStorageAccessDialog() {
        permissionsDialogController().requestStorageAccess()
    }

    fun refresh() {
        browserController.refresh()
    }

    fun setFilterQuery(query: String) {
        // Must be called on the main thread. The new value triggers filterQueryObserver, which
        // refilters the current listing.
        filterQuery.value = query
    }

    //endregion

    class CannotDecryptFolderException :
        Exception("Can not decrypt folder")

    /**
     * Substituted by handleBasicAuthError for a basic-auth failure when no user account is
     * accessible, the account is not a special root, and a server account for this connection is
     * found.
     */
    class ServerNotAuthorizedException : Exception("Server not authorized")

    companion object {
        private const val TAG = "BaseBrowserViewModel"
    }
}
