package app.filebrowser

import androidx.lifecycle.Observer
import com.evvitia.filesystems.file.browser.FileBrowserViewModelWithFileList
import com.evvitia.filesystems.file.browser.FileBrowserList
import com.evvitia.filesystems.file.operations.FsFile
import kotlin.coroutines.cancellation.CancellationException
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer whose behaviour is chosen by variant: 0 turns each delivered page into a posted list
 * state, and any other value stores the delivered file and stops observing.
 */
class ViewModelObserver(
    val viewModel: FileBrowserViewModelWithFileList,
    val variant: Int
) : Observer<Any?>, FunctionAdapter {
    /**
     * Variant 0 maps to sortAndFilterItems and every other variant to stopObserving, so two
     * observers of the same kind on the same view model compare equal.
     */
    override fun getFunctionDelegate(): Function<*>
        {
            when (this.variant) {
                0 -> {
                    return this.viewModel::sortAndFilterItems
                }
            }
            return this.viewModel::stopObserving
        }

    override fun onChanged(value: Any?) {
        when (this.variant) {
            0 -> {
                var fileBrowserPage1: FileBrowserPage = value as FileBrowserPage
                // The flag is raised before the work and cleared after it, and refreshState runs
                // each time only while isLoading is false.
                this.viewModel.isRefreshing = true
                if (!this.viewModel.isLoading) {
                    this.viewModel.refreshState()
                }
                runCatching(
                    fun() {
                        if (!fileBrowserPage1.lastPage) {
                            this.viewModel.logger.debug("FBVM:FL", "Processing " + fileBrowserPage1)
                        }
                        var items = this.viewModel.sortAndFilterItems(fileBrowserPage1)
                        // The second argument is true while more pages follow, so a page with
                        // lastPage false posts true.
                        this.viewModel.postViewState(FileBrowserList(items, !fileBrowserPage1.lastPage, null))
                    }).onFailure(
                    fun(throwable: Throwable) {
                        // Cancellation is swallowed rather than reported, and every other failure
                        // goes to handleError; either way, the flag below is still cleared.
                        if (throwable !is CancellationException) {
                            this.viewModel.handleError(throwable)
                        }
                    })
                this.viewModel.isRefreshing = false
                if (!this.viewModel.isLoading) {
                    this.viewModel.refreshState()
                }
            }
            else -> {
                // The delivered value may be null and is stored as is.
                this.viewModel.ssh.set("SSH_FOLDER", (value as FsFile?))
                this.viewModel.stopObserving()
            }
        }
    }

    /**
     * Accepts any observer that also exposes a function delegate, and compares delegates rather
     * than variants.
     */
    override fun equals(any: Any?): Boolean {
        if (any !is Observer<*>) return false
        if (any !is FunctionAdapter) return false
        var function1 = (any as FunctionAdapter).functionDelegate
        return (functionDelegate as Any) == (function1 as Any)
    }

    override fun hashCode(): Int {
        var obj: Any = functionDelegate.hashCode()
        return obj as Int
    }
}
