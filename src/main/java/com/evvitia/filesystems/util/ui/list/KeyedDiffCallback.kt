/*
 * Diffs KeyedItem lists: items with equal keys are treated as the same row, and that row is
 * redrawn only when equals reports changed content.
 */
package com.evvitia.filesystems.util.ui.list

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

open class KeyedDiffCallback<T : KeyedItem> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem.key == newItem.key
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem == newItem
    }
}
