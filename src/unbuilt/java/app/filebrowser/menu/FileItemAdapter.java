/*
 * List adapter for path rows. It holds the owning fragment and a callback for its view holders,
 * diffs items with one shared DiffCallback, and creates a FileItemViewHolder for each row whatever
 * the view type.
 */
package app.filebrowser.menu;

import kotlin.jvm.functions.Function1;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.browser.adapter.DiffCallback;
import app.list.BaseListAdapter;

import com.evvitia.miravia.file.browser.GsFileBrowserFragment;

public final class FileItemAdapter extends BaseListAdapter {
    /**
     * One instance shared by every adapter.
     */
    public static final DiffCallback DIFF_CALLBACK = new DiffCallback(1);
    public final GsFileBrowserFragment fragment;
    public final Function1 callbacks;

    public FileItemAdapter(GsFileBrowserFragment gsFileBrowserFragment, Function1 function1) {
        super(DIFF_CALLBACK);
        this.fragment = gsFileBrowserFragment;
        this.callbacks = function1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is ignored, so every row gets the same holder type.
        return new FileItemViewHolder(this, viewGroup);
    }
}
