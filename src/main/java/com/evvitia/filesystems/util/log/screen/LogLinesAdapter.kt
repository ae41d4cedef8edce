/*
 * Shows log lines in a RecyclerView, with one plain TextView per line created from the given
 * themed context. Callers replace the whole list through setLogLines, and every row is rebound
 * because nothing is diffed.
 */
package com.evvitia.filesystems.util.log.screen

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class LogLinesAdapter(private val themedContext: Context) :
    RecyclerView.Adapter<LogLinesAdapter.LogLineViewHolder>() {

    private var logLines: List<String> = emptyList()

    class LogLineViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    fun setLogLines(logLines: List<String>) {
        // The list is kept by reference, not copied, so changing it later without calling this
        // again leaves the rows out of step.
        this.logLines = logLines
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogLineViewHolder {
        val textView = TextView(themedContext)

        return LogLineViewHolder(textView)
    }

    override fun onBindViewHolder(holder: LogLineViewHolder, position: Int) {
        holder.textView.text = logLines[position]
    }

    override fun getItemCount() = logLines.size
}
