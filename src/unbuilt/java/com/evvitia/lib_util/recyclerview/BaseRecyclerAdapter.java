package com.evvitia.lib_util.recyclerview;

import android.support.v7.widget.RecyclerView;

/**
 * Adapter for items of type T whose holders are BaseViewHolder, which is itself a
 * SectionedViewHolder.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
}
