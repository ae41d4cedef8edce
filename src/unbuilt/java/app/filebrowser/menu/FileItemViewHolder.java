/*
 * View holder for a path row. It binds one FsFile to an icon and a label, and sets a click handler
 * that carries the adapter and that file. An entry whose URL path is empty is shown as a root: its
 * icon is hidden and the label falls back from the root name to the account name to a lazily
 * computed default. Any other entry shows the icon and the file's display name.
 */
package app.filebrowser.menu;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.db.ActionRunner;
import app.list.BaseViewHolder;
import app.observers.ClickHandler;
import app.resources4.LayoutIds;
import app.resources4.ViewIds;
import app.ui.menu.CompatHelpers;
import app.viewbinding.IconLabelBinding;

import com.evvitia.filesystems.connections.FsUrl;
import com.evvitia.filesystems.file.operations.FsFile;

public final class FileItemViewHolder extends BaseViewHolder {
    public final FileItemAdapter adapter;
    public final IconLabelBinding binding;
    public final Lazy defaultRootName;

    public FileItemViewHolder(FileItemAdapter fileItemAdapter, ViewGroup viewGroup) {
        // The base holder inflates the v_path_item layout for the adapter's fragment.
        super(fileItemAdapter.fragment, viewGroup, LayoutIds.v_path_item, false);
        this.adapter = fileItemAdapter;
        View itemView = this.itemView;
        // id always holds the view being looked up, so the error below names the first child that
        // was missing.
        int id = ViewIds.chevronImageView;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(itemView, id);
        if (iconView != null) {
            id = ViewIds.titleTextView;
            TextView labelView = (TextView) ViewBindings.findChildViewById(itemView, id);
            if (labelView != null) {
                LinearLayout layout = (LinearLayout) itemView;
                this.binding = new IconLabelBinding(iconView, labelView);
                // The default root name is computed only on first use, so rows that never show a
                // root never compute it.
                this.defaultRootName = LazyKt.lazy(new ActionRunner(9, fileItemAdapter));
                return;
            }
        }
        // Reached when either child view is absent; the message carries the resource name of that
        // id.
        String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void bind(Object obj) {
        FsFile fsFile = (FsFile) obj;
        Intrinsics.checkNotNullParameter(fsFile, "item");
        // A new handler on each bind, so a recycled row acts on the file it shows now and not on
        // the one it showed before.
        this.itemView.setOnClickListener(new ClickHandler(7, this.adapter, fsFile));
        IconLabelBinding iconLabelBinding = this.binding;
        // An empty path marks a root entry.
        if (fsFile.getUrl().getPath().length() == 0) {
            CompatHelpers.setGone(iconLabelBinding.iconView);
            FsUrl rootUrl = fsFile.getRootUrl();
            String rootName = rootUrl != null ? rootUrl.getRootName() : null;
            // An empty name counts as missing, just as null does, so the next fallback is tried.
            if (rootName == null || rootName.length() == 0) {
                rootName = rootUrl != null ? rootUrl.getAccountName() : null;
            }
            if (rootName == null || rootName.length() == 0) {
                rootName = (String) this.defaultRootName.getValue();
            }
            iconLabelBinding.labelView.setText(rootName);
            return;
        }
        // The icon is made visible again because a recycled holder may have hidden it while
        // showing a root.
        CompatHelpers.setVisible(iconLabelBinding.iconView);
        iconLabelBinding.labelView.setText(fsFile.getDisplayName());
    }
}
