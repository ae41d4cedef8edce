package app.view3;

import app.fs.FsFileListKt;

import T7.f_2;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ViewPoolingContainer {
    public static final int poolingContainerTag = ViewTagIds.pooling_container_listener_holder_tag;
    public static final int isPoolingContainerTag = ViewTagIds.is_pooling_container_tag;

    public static final void updateContainers(View view) {
        f_2.e("<this>", view);
        for (Iterator iterator = androidx.core.view.a_2.a(view).iterator(); iterator.hasNext();) {
            View child = (View) iterator.next();
            int tagKey = poolingContainerTag;
            // The holder is created and stored under the tag on first visit, so every visited
            // child carries one afterwards.
            PoolingContainerListenerHolder holder = (PoolingContainerListenerHolder) child.getTag(tagKey);
            if (holder == null) {
                holder = new PoolingContainerListenerHolder();
                child.setTag(tagKey, holder);
            }
            ArrayList listeners = holder.listeners;
            // lastIndex is -1 for an empty list, so only views with listeners reach the branch
            // below.
            int lastIndex = FsFileListKt.lastIndex(listeners);
            if (-1 < lastIndex) {
                // Any registered listener ends in a ClassCastException.
                listeners.get(lastIndex).getClass();
                throw new ClassCastException();
            }
        }
    }
}
