/*
 * Feeds a RecyclerView from one of two sources: an AsyncListDiffer that diffs new lists on a
 * shared two-thread pool, or a plain ArrayList replaced wholesale with notifyDataSetChanged. The
 * useDiffer flag is set on every submitList call and decides which source getItemCount, getItem
 * and both bind methods read, so they always follow the last submitted list. Each bind moves the
 * holder's own lifecycle to RESUMED before handing over the item. Recycling resets that lifecycle
 * and cancels the holder's tasks.
 */
package app.list;

import A0.u;

import F7.n_2;

import H0.c_2;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActionRunnable;
import app.browser.adapter.DiffCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

import lombok.val;

import app.heartbeat.d_2;

public abstract class BaseListAdapter extends RecyclerView.Adapter {
   public final ArrayList items;
   public boolean diffDisabled;
   public final AsyncListDiffer differ;
   public boolean useDiffer;

   @Override
   public final int getItemCount() {
      return useDiffer ? differ.getCurrentList().size() : items.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
      boolean usingDiffer = useDiffer;
      Object item;
      if (usingDiffer) {
         item = differ.getCurrentList().get(position);
      } else {
         item = items.get(position);
      }

      // The holder's registry is driven through CREATED to RESUMED before bind, so anything bind
      // ties to the holder as a LifecycleOwner starts out active.
      baseViewHolder.lifecycleHelper.reset();
      baseViewHolder.lifecycleHelper.registry.setCurrentState(Lifecycle.State.CREATED);
      baseViewHolder.lifecycleHelper.registry.setCurrentState(Lifecycle.State.RESUMED);
      baseViewHolder.bind(item);
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
      BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
      Object firstPayload = n_2.G0(payloads);
      Object item;
      if (useDiffer) {
         item = differ.getCurrentList().get(position);
      } else {
         item = items.get(position);
      }

      baseViewHolder.lifecycleHelper.reset();
      baseViewHolder.lifecycleHelper.registry.setCurrentState(Lifecycle.State.CREATED);
      baseViewHolder.lifecycleHelper.registry.setCurrentState(Lifecycle.State.RESUMED);
      // A non-null value taken from payloads selects the payload-aware bind, whose default in
      // BaseViewHolder just does a full bind; a null value falls back to a full bind.
      if (firstPayload != null) {
         baseViewHolder.bind(item, firstPayload);
      } else {
         baseViewHolder.bind(item);
      }
   }

   @Override
   public final void onViewRecycled(RecyclerView.ViewHolder holder) {
      BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
      // Cancelling the holder's tasks on recycle keeps work started for the old item from touching
      // the view once it shows another item.
      baseViewHolder.lifecycleHelper.reset();
      baseViewHolder.disposables.cancelAll();
   }

   public final Object getItem(int position) {
      val items = useDiffer
         ? differ.getCurrentList()
         : this.items;
      return n_2.C0(items, position);
   }

   public final void submitList(List newList, Function0 runnable) {
      val prevUsedDiffer = useDiffer;
      // Small lists are diffed asynchronously, large ones replace the items directly.
      val useDiffer = newList.size() < 100 && !diffDisabled;
      this.useDiffer = useDiffer;
      val prevNotCurrentUsedDiffer = (prevUsedDiffer != this.useDiffer);
      val items = this.items;
      if (useDiffer) {
         AsyncListDiffer listDiffer = this.differ;
         ActionRunnable commitCallback = null;
         if (prevNotCurrentUsedDiffer) { // switching back to the differ: clear the plain list and reset the differ
            items.clear();
            notifyDataSetChanged();
            // Submitting null first makes the differ's next diff start from an empty list rather
            // than whatever it held before the plain-list phase.
            listDiffer.submitList(null, null);
         }

         if (runnable != null) {
            commitCallback = new ActionRunnable(29, runnable);
         }

         // When a callback is given, it goes to the differ as its commit callback, so it runs only
         // after the new list is committed; on the plain path it runs right after the notify.
         listDiffer.submitList(newList, commitCallback);
      } else {
         items.clear();
         items.addAll(newList);
         notifyDataSetChanged();
         if (runnable != null) {
            runnable.invoke();
         }
      }

   }

   public BaseListAdapter(c_2 diffCallback) {
      Object executor = AsyncListDiffer.h;
      val updateCallback = new d_2(8, this);

      // Shared background executor for diffing, created once.
      synchronized (c_2.a) {
         // The null check sits inside the lock, so adapters built on several threads at once still
         // share a single pool.
         if (c_2.b == null) {
            c_2.b = Executors.newFixedThreadPool(2);
         }
      }

      ExecutorService diffExecutor = c_2.b;

      this.differ = new AsyncListDiffer(updateCallback, new u(6, diffExecutor, diffCallback, false));
      this.useDiffer = true;
      this.items = new ArrayList();
   }

   public BaseListAdapter() {
      this(new DiffCallback(3));
   }
}
