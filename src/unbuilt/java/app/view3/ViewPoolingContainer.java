/*
 * For each view returned by a_2.a(view), this makes sure a PoolingContainerListenerHolder is
 * stored under the listener-holder tag, then calls onRelease on every listener that holder
 * contains. A view with no holder gets a new, empty one attached and receives no callbacks.
 */
package app.view3;

import app.fs.FsFileListKt;

import T7.f_2;

import android.view.View;

import androidx.customview.poolingcontainer.PoolingContainerListener;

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
            // getTag returns null when nothing is stored under the key. The cast throws
            // ClassCastException if another type of object is stored there.
            PoolingContainerListenerHolder holder = (PoolingContainerListenerHolder) child.getTag(tagKey);
            if (holder == null) {
                holder = new PoolingContainerListenerHolder();
                child.setTag(tagKey, holder);
            }
            ArrayList listeners = holder.listeners;
            // lastIndex is -1 for an empty list; listeners are released from the last one added.
            for (int i = FsFileListKt.lastIndex(listeners); -1 < i; i--) {
                ((PoolingContainerListener) listeners.get(i)).onRelease();
            }
        }
    }
}
