/*
 * Raises the file cache limit to make room for the given files, then retries the open-with or
 * share action that needed the room. The new limit is written to preferences, applied to the file
 * cacher and announced in a message, in that order, before the retry. The cacheResized flag splits
 * failures into those raised before the retry and those raised by the retry itself.
 */
package com.evvitia.filesystems.file.browser

import com.evvitia.filesystems.file.operations.FsFile
import com.evvitia.filesystems.file.operations.tasks.FileTask.Type
import com.evvitia.filesystems.util.app.ShowToast as MessageEvent
import app.resources4.StringIds as StringResources
import com.evvitia.filesystems.util.ui.TextString as PlainText
import com.evvitia.filesystems.util.ui.TextRes as ResourceText
import com.evvitia.miravia.R
import kotlin.math.roundToInt
import kotlin.coroutines.cancellation.CancellationException

internal class IncreaseCacheAndRepeat(private val viewModel:FileBrowserViewModelWithFileActions, private val type:Type?, private val files:List<FsFile>) {
    suspend fun invokeWithScope() {
        var cacheResized = false
        try {
            // Size of the files in MB with a 1.5x margin, added to the current cache size
            var totalNeededMb = files.sumOf { it.sizeBytes }.toDouble() / 1048576L * 1.5
            totalNeededMb += viewModel.preferences.maxCacheSizeMb.toDouble()
            val newCacheSizeMb = totalNeededMb.roundToInt()
            viewModel.preferences.edit { putString(viewModel.app.getString(R.string.max_cache_size_key), newCacheSizeMb.toString()) }
            viewModel.fileCacher.resizeCache(newCacheSizeMb)
            // The flag is set only after both the preference write and resizeCache return. An
            // exception from either of them leaves it false.
            cacheResized = true
            val dialogModel = MessageEvent(PlainText(viewModel.app.getString(StringResources.IDS_Android_cache_increased_to_mb, newCacheSizeMb.toString())), 0)
            viewModel.postDialog(dialogModel)
            when (type) {
                // single() throws unless files holds exactly one element. Because the cache was
                // already resized, that exception is only logged.
                Type.OpenWith -> viewModel.cacheFileToOpen(files.single(), false)
                Type.Share -> viewModel.cacheFilesToShare(files)
                else -> null

            }

        } catch (e: Throwable) {
            // Cancellation goes to the caller. A failure before the size was set shows this dialog;
            // one from the retry after it is only logged.
            if (e is CancellationException) throw e
            if (cacheResized) viewModel.logger.logError("FBVM:FA", "Cannot repeat after increasing cache", e)
            else viewModel.postDialog(MessageEvent(ResourceText(StringResources.IDS_Android_cannot_increase_cache), 0))
        }

    }

}
