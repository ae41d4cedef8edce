/*
 * A base RecyclerView adapter that shows either a diffed list or a plain list, choosing between
 * them on each submitList. Lists under 100 items go through an AsyncListDiffer, so only changed
 * rows update. Larger lists are copied into the internal items list and redrawn with
 * notifyDataSetChanged. currentList, getItem and getItemCount all read whichever store the
 * useDiffer flag selects, and binding hands the item plus the first payload to AppViewHolder.bind.
 */
package com.evvitia.filesystems.util.ui.list

import androidx.annotation.CallSuper
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * The default PrimitiveDiffCallback compares items only by equality, so any changed field counts
 * as a different item.
 */
abstract class AppListAdapter<ItemType : Any, ViewHolderType : AppViewHolder<ItemType>>(
    diffCallback: DiffUtil.ItemCallback<ItemType> = PrimitiveDiffCallback()
) : RecyclerView.Adapter<ViewHolderType>() {
    private val items: MutableList<ItemType> = mutableListOf()
    val currentList: List<ItemType>
        get() = if (useDiffer) {
            differ.currentList
        } else {
            items
        }

    fun getItemOrNull(position: Int) = currentList.getOrNull(position)

    protected open fun getItem(position: Int) = if (useDiffer) differ.currentList[position] else items[position]

    /**
     * The differ's updates are dispatched straight to this adapter through
     * AdapterListUpdateCallback.
     */
    private val differ = AsyncListDiffer(AdapterListUpdateCallback(this), AsyncDifferConfig.Builder(diffCallback).build())

    private var useDiffer = true
    private var diffDisabled = false

    /**
     * Does not use DiffUtil if the [newList] contains 100 or more items and calls
     * [RecyclerView.Adapter.notifyDataSetChanged] instead.
     * @param newList new list to be shown
     * @param commitCallback callback executed after the [newList] is shown
     */
    fun submitList(newList: List<ItemType>, commitCallback: (() -> Unit)? = null) {
        // With diffDisabled false, a 99-item list takes the differ path and a 100-item list takes
        // the plain path.
        val shouldUseDiffer = newList.size < 100 && !this.diffDisabled
        // True only when the mode flips, not when the list content changes.
        val listChanged = (this.useDiffer != shouldUseDiffer)
        this.useDiffer = shouldUseDiffer

        if (this.useDiffer) {
            if (listChanged) {
                // On entering differ mode, the plain list is emptied and the view notified so no
                // rows from the old store remain. The differ is then reset, so newList is inserted
                // in full.
                items.clear()
                notifyDataSetChanged()
                differ.submitList(null)
            }

            // The differ computes the diff off the main thread, so the callback may run after this
            // method returns, once newList is committed.
            differ.submitList(newList, if (commitCallback != null) Runnable { commitCallback() } else null)
        } else {
            // Leaving differ mode empties the differ and drops any diff still pending.
            if (listChanged) differ.submitList(null)
            // The items are copied, so later changes to newList are not seen here.
            this.items.clear()
            this.items.addAll(newList)

            notifyDataSetChanged()
            // On this path the callback runs synchronously, before submitList returns.
            commitCallback?.invoke()
        }
    }

    @CallSuper
    override fun onBindViewHolder(holder: ViewHolderType, position: Int) {
        bindItem(holder, position, null)
    }

    override fun onBindViewHolder(holder: ViewHolderType, position: Int, payloads: MutableList<Any>) {
        // Only the first payload reaches the holder. An empty payload list gives null, the same as
        // a full bind.
        bindItem(holder, position, payloads.firstOrNull())
    }

    private fun bindItem(holder: ViewHolderType, position: Int, payload: Any?) {
        val item = getItem(position)
        holder.bind(item, payload)
    }

    @CallSuper
    override fun onViewRecycled(holder: ViewHolderType) {
        // Tells the holder it is being recycled. Subclasses that override this must call super.
        holder.recycled()
    }

    override fun getItemCount(): Int {
        return if (useDiffer) differ.currentList.size else items.size
    }
}
