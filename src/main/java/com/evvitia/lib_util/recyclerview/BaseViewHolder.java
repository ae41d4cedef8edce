/*
 * Abstract item-typed view holder that extends SectionedViewHolder and adds no members.
 */
package com.evvitia.lib_util.recyclerview;

public abstract class BaseViewHolder<T> extends SectionedViewHolder {
}
