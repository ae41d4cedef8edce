/*
 * Turns progress callbacks from a file operation into task events and a published OperationState.
 * The item-list and item overrides update shared volatile fields such as the byte total, the done
 * counter and the current file. A coroutine started at construction recomputes speed and time left
 * every second and builds a fresh state from those fields. State, success and error results go
 * both to the task publisher and to stateEvent. onCompleted or onError cancels the timer, and
 * postMutex keeps the timer's state update from interleaving with the final success or error
 * publication.
 */
package com.evvitia.miravia.operationtask.callback

import androidx.lifecycle.LiveData
import androidx.lifecycle.d0
import com.evvitia.filesystems.operations.OperationProgress
import com.evvitia.filesystems.util.lifecycle.ErrorInfoUtils
import com.evvitia.miravia.api.core.GSFile
import com.evvitia.miravia.tasks.TaskEvent
import com.evvitia.miravia.tasks.events.ItemDoneEvent
import com.evvitia.miravia.tasks.events.ItemListDoneEvent
import com.evvitia.miravia.tasks.events.ItemListStartEvent
import com.evvitia.miravia.tasks.events.ItemStartEvent
import com.evvitia.miravia.tasks.events.OperationEvent
import com.evvitia.miravia.tasks.events.StateChangedEvent
import com.evvitia.miravia.tasks.model.FileOperationTask
import com.evvitia.miravia.tasks.model.OperationType
import com.evvitia.lib_util.Logger
import com.evvitia.lib_util.SibErrorInfo
import com.evvitia.lib_util.resource.Resource
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

open class FileOperationNativeCallback(
    private val task: FileOperationTask,
    private val taskEventPublisher: d0<TaskEvent>
) : OperationProgress() {
    companion object {
        private const val TAG = "FileOperationNativeCall"
    }

    /**
     * Setting a new total starts a fresh count: the done counter and the speed checkpoint both go
     * back to zero, so each item list is measured on its own.
     */
    @Volatile
    private var totalBytes = 0L
        set(value) {
            field = value
            totalBytesCounter.set(0L)
            lastSpeedCheckingBytesDone = 0L
        }
    /**
     * AtomicLong so increments from progress callbacks and reads from the timer coroutine see one
     * consistent count.
     */
    private val totalBytesCounter = AtomicLong(0L)
    private val totalBytesDone: Long
        get() = totalBytesCounter.get()
    @Volatile
    private var averageSpeed = 0L
    @Volatile
    private var timeLeft = 0L
    @Volatile
    private var lastSpeedCheckingBytesDone = 0L
    @Volatile
    private var itemBytesDone = 0L
    @Volatile
    private var currentOperationType: OperationType = OperationType.NOPE
    @Volatile
    private var currentFile: GSFile? = null

    /**
     * Exponential smoothing over bytes moved since the previous tick. With the timer running once
     * a second, the result is roughly bytes per second. Example: a previous average of 1000 and
     * 2000 new bytes give 0.3*2000 + 0.7*1000 = 1300.
     */
    private fun calculateAverageSpeed() {
        // If the done count overshoots the total, speed reads as zero and the checkpoint is not
        // advanced.
        if (totalBytesDone > totalBytes) {
            averageSpeed = 0
            return
        }

        val bytesSinceLastCheck = totalBytesDone - lastSpeedCheckingBytesDone
        averageSpeed = (bytesSinceLastCheck * speedSmoothingFactor + (1 - speedSmoothingFactor) * averageSpeed).toLong()

        lastSpeedCheckingBytesDone = totalBytesDone
    }

    /**
     * Remaining bytes divided by the smoothed speed, using integer division. Example: 5000 bytes
     * left at 1300 per tick gives 3. With no speed or nothing left, the result is 0.
     */
    private fun calculateTimeLeft() {
        timeLeft = if (averageSpeed > 0 && totalBytes > totalBytesDone) {
            (totalBytes - totalBytesDone) / averageSpeed
        } else 0L
    }

    /**
     * The percentage is truncated, so 1 of 3 bytes gives 33. A zero total yields 0 to avoid
     * dividing by zero, and an overshoot is capped at 100.
     */
    private fun progressPercent() = when {
        totalBytes == 0L -> 0
        totalBytesDone > totalBytes -> 100
        else -> {
            (totalBytesDone.toDouble() * 100 / totalBytes.toDouble()).toInt()
        }
    }

    private fun handleEvent(event: OperationEvent) {
        Logger.debug(TAG, "operationEvent: $event ")
        taskEventPublisher.m(TaskEvent(task, Resource.progress(event)))
    }

    @Volatile
    var state = OperationState(
        currentOperationType,
        "",
        0,
        0,
        0,
        task,
        0,
        0
    )
        private set

    private val stateBehaviorEvent = d0<Resource<OperationState>>()
    val stateEvent: LiveData<Resource<OperationState>> = stateBehaviorEvent

    // Both ends are remote, so every item is transferred twice
    private val doubleTransfer =
        task.settings.transferOptions.throughDevice && !task.info.sourceUrl.fsType.isLocal &&
                task.info.destinationUrl?.fsType?.isLocal == false

    /**
     * States with operation type NOPE are stored but neither published as an event nor posted to
     * stateEvent.
     */
    private fun onStateChanged(newState: OperationState) {
        Logger.debug(TAG, "onStateChanged $newState")
        state = newState
        if (newState.operationType != OperationType.NOPE) {
            handleEvent(StateChangedEvent(task.info, newState))
            stateBehaviorEvent.m(Resource.progress(newState))
        }
    }

    private val speedSmoothingFactor: Float = 0.3f
    private val postMutex = Mutex()
    // Recalculates speed and publishes the task state once per second
    @Volatile
    private var speedTimerJob = GlobalScope.launch(Dispatchers.Default) {
        // Runs from construction until onCompleted or onError cancels it; both isActive and delay
        // let cancellation end the loop.
        while (isActive) {
            // Time left is computed before the speed update, so it uses the speed from the
            // previous tick.
            calculateTimeLeft()
            calculateAverageSpeed()
            postMutex.withLock {
                updateTaskState()
            }
            delay(1000)
        }
    }

    private fun publishError(info: SibErrorInfo) {
        taskEventPublisher.m(TaskEvent(task, Resource.error(null, info)))
        stateBehaviorEvent.m(Resource.error(null, info))
    }

    private fun publishSuccess() {
        taskEventPublisher.m(TaskEvent(task, Resource.success(null)))
        stateBehaviorEvent.m(Resource.success(null))
    }

    private fun updateTaskState() {
        onStateChanged(
            OperationState(
                currentOperationType,
                currentFile?.name ?: "",
                progressPercent(),
                averageSpeed,
                timeLeft,
                task,
                totalBytesDone,
                totalBytes
            )
        )
    }

    suspend fun onCompleted() {
        postMutex.withLock {
            speedTimerJob.cancel()
        }
        Logger.debug(TAG, "onCompleted: ")
        // Any failure recorded by onItemDone turns completion into an error result carrying the
        // first recorded message.
        if (task.errors.isEmpty()) {
            publishSuccess()
        } else {
            onError(SibErrorInfo(task.errors.first()))
        }
    }

    suspend fun onError(error: SibErrorInfo) {
        // This cancels outside the mutex; a tick already holding postMutex finishes its state
        // update before the error below is published.
        speedTimerJob.cancel()
        var info = error
        // Only generic errors are enriched with the task's details; specific ones pass through
        // unchanged.
        if (ErrorInfoUtils.isGeneric(info)) {
            info = task.withTaskDetails(info)
        }
        postMutex.withLock {
            publishError(info)
        }
    }

    override fun onItemDone(itemType: Int, success: Boolean, errorMessage: String) {
        Logger.debug(TAG, "onItemDone $itemBytesDone $totalBytesDone")
        // Failures are recorded on the task only for operation types whose reportsErrors is set.
        // The done event is emitted either way.
        if (OperationType.fromCode(itemType).reportsErrors && !success) task.addError(errorMessage)
        handleEvent(ItemDoneEvent(task.info, itemType, success, errorMessage, currentFile))
        // Cleared so the next item's cumulative progress starts from zero and is not attributed to
        // this file.
        currentFile = null
        itemBytesDone = 0L
    }

    override fun onItemListDone() {
        Logger.debug(TAG, "onItemListDone")
        handleEvent(ItemListDoneEvent(task.info))
    }

    override fun onItemListStart(
        itemType: Int,
        destinationPath: String,
        itemCount: Int,
        totalBytes: Long
    ) {
        Logger.debug(TAG, "onItemListStart $itemCount $totalBytes")
        // Assigning through the setter also resets the done counter and the speed checkpoint.
        this.totalBytes = totalBytes
        itemBytesDone = 0L
        currentOperationType = OperationType.fromCode(itemType)
        handleEvent(ItemListStartEvent(task.info, itemType, destinationPath)
        )
        updateTaskState()
    }

    override fun onItemProgress(bytes: Long) {
        Logger.debug(TAG, "onItemProgress $bytes ${currentFile?.name}")
        // Progress values are cumulative per item. Zero, negative or backward values are ignored,
        // and only the increase is counted. Example: reports of 400 then 1000 add 400 and then
        // 600. With doubleTransfer, the 600 counts as 300, since every byte crosses twice.
        if (bytes <= 0L || bytes < itemBytesDone) return
        val bytesDelta = bytes - itemBytesDone

        totalBytesCounter.addAndGet(
            if (doubleTransfer) (bytesDelta.toDouble() / 2).toLong() else bytesDelta
        )
        itemBytesDone = bytes
        Logger.debug(
            TAG,
            "onTotalProgress $bytesDelta ${totalBytesDone} ${totalBytes}"
        )
    }

    override fun onItemStart(
        itemType: Int,
        file: GSFile,
        sourcePath: String,
        destinationPath: String
    ) {
        Logger.debug(
            TAG,
            "onItemStart $itemType $sourcePath $destinationPath ${file.folder} ${file.name}"
        )
        handleEvent(ItemStartEvent(task.info, itemType, file, sourcePath, destinationPath))
        currentOperationType = OperationType.fromCode(itemType)
        currentFile = file
        // Reset because the first onItemProgress for this file reports bytes from the start of the
        // item.
        itemBytesDone = 0L
        updateTaskState()
    }
}
