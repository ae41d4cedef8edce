/*
 * Keeps a list of log lines and a SeekBar in step, fed by the presenter's reading LiveData. New
 * lists go through onLogsChanged, which resizes the bar and updates the adapter. Dragging the bar
 * scrolls the list, and scrolling the list moves the bar through calculateProgress. The tracking
 * flag stops the scroll side from moving the bar while the thumb is held.
 */
package com.evvitia.filesystems.util.log.screen

import android.content.Context
import android.widget.SeekBar
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class LogLinesView(private val holder: LogLinesView.Holder) {
    private var tracking = false
    private var autoScroll = false

    private val presenter = holder.presenter
    private val lifecycleOwner = holder.lifecycleOwner
    private val adapter = LogLinesAdapter(holder.context)
    private var firstLoad = true

    private val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Progress set by the scroll listener comes back here with fromUser false and is
            // ignored, so it never triggers another scroll.
            if (!fromUser) return
            // The bar's max equals the line count, so progress can reach itemCount, which is not a
            // valid position.
            if (progress < 0 || progress >= adapter.itemCount) return

            holder.recyclerView.scrollToPosition(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            tracking = true
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            tracking = false
        }

    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Zero means no update, so the bar keeps its position.
            calculateProgress(recyclerView, dy).takeIf { it > 0 }
                    ?.let {
                        holder.seekBar.progress = it
                    }
        }
    }

    init {
        setupRecyclerView()
        observeChanges()
    }

    private fun setupRecyclerView() {
        holder.recyclerView.layoutManager = LinearLayoutManager(holder.context, LinearLayoutManager.VERTICAL, false)
        holder.recyclerView.adapter = adapter
        holder.recyclerView.addOnScrollListener(scrollListener)
        holder.seekBar.setOnSeekBarChangeListener(seekBarListener)
    }

    private fun observeChanges() {
        presenter.reading.observe(lifecycleOwner, this::onLogsChanged)
    }

    private fun onLogsChanged(list: List<String>) {
        // Only a change in line count refreshes the list and the bar.
        if (list.size != adapter.itemCount) {
            holder.seekBar.max = if (list.size > 0) list.size else 0
            adapter.setLogLines(list)
            if (autoScroll && list.isNotEmpty()) {
                // The first automatic scroll jumps to the end, and later ones animate.
                if (firstLoad) {
                    firstLoad = false
                    holder.recyclerView.scrollToPosition(list.size - 1)
                } else {
                    holder.recyclerView.smoothScrollToPosition(list.size - 1)
                }
                holder.seekBar.progress = holder.seekBar.max
            }
        }
    }

    // Maps the edge item visible in the scroll direction onto the seek bar range
    private fun calculateProgress(rv: RecyclerView, dy: Int): Int {
        if (tracking) return 0
        if (dy == 0) return 0
        val lm = rv.layoutManager as LinearLayoutManager
        // Scrolling up reads the top visible item and scrolling down reads the bottom one.
        val progress = if (dy < 0) lm.findFirstVisibleItemPosition() else lm.findLastVisibleItemPosition()
        val max = holder.seekBar.max
        val itemCount = adapter.itemCount
        if (itemCount == 0) return 0
        // Scales the position to the bar's range: position 99 of 200 items with max 100 gives
        // 49.5, which rounds to 50.
        val result = progress.toDouble() / itemCount * max.toDouble()
        if (result > max) {
            return 0
        }
        return result.roundToInt()
    }

    /**
     * Supplies the views, the data source and the lifecycle that bounds the LiveData observation.
     */
    interface Holder {
        val recyclerView: RecyclerView
        val seekBar: SeekBar
        val presenter: LogsPresenter
        val context: Context
        val lifecycleOwner: LifecycleOwner
    }
}
