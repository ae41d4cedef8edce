/*
 * Holds one row of the roots list: a title, a description text, the FsRoot it opens and an icon
 * resource id, as built by FsRootsViewModel.createRootItem. Instances are compared by value.
 */
package com.evvitia.miravia.filesystems.roots;

import com.evvitia.filesystems.connections.FsRoot;

public final class FsRootItem {
    public final String description;
    public final int icon;
    public final FsRoot root;
    public final String title;

    public FsRootItem(String title, String description, FsRoot fsRoot, int icon) {
        T7.f_2.e("title", title);
        T7.f_2.e("root", fsRoot);
        this.title = title;
        this.description = description;
        this.root = fsRoot;
        this.icon = icon;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FsRootItem) {
                FsRootItem fsRootItem = (FsRootItem) obj;
                // Two items are equal only when all four fields match, so the same root under a
                // different title or icon counts as a different item.
                if (T7.f_2.a(this.title, fsRootItem.title) && T7.f_2.a(this.description, fsRootItem.description) && T7.f_2.a(this.root, fsRootItem.root) && this.icon == fsRootItem.icon) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return ((this.root.hashCode() + l4.a_2.a(this.title.hashCode() * 31, 31, this.description)) * 31) + this.icon;
    }

    public final String toString() {
        // Output looks like FsRootItem(title=Docs, description=, root=..., icon=5).
        StringBuilder builder = l4.a_2.d("FsRootItem(title=", this.title, ", description=", this.description, ", root=");
        builder.append(this.root);
        builder.append(", icon=");
        builder.append(this.icon);
        builder.append(")");
        return builder.toString();
    }
}
