/*
 * Abstract RecyclerView adapter, typed by item, whose holders are BaseViewHolder; it declares no
 * members.
 */
package com.evvitia.lib_util.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
}
