/*
 * Diffs items by equality alone, so the identity and content checks always agree. An edited item
 * therefore shows as a removal plus an insertion, not an in-place change.
 */
package com.evvitia.filesystems.util.ui.list

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

class PrimitiveDiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem == newItem
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem == newItem
    }
}
