/*
 * One view holder class that serves three row layouts: a server partition row, a connected user
 * row and a playlist cover. Each constructor inflates its layout through BaseViewHolder, looks up
 * the required child views on itemView and wraps them in the binding it stores. It also records in
 * viewType (0, 1 or 2) which layout it built. bind switches on viewType and casts both the item
 * and the binding to the matching types, so an item must match the constructor that made the
 * holder or the casts throw ClassCastException.
 */
package app.view2;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.covers.CoverItem;
import app.list.BaseViewHolder;
import app.player.PlaylistCoverAdapter;
import app.resources4.DrawableIds;
import app.resources4.LayoutIds;
import app.resources4.ViewIds;
import app.server.adapter.ServerPageAdapter;
import app.server.state.ConnectedUserInfo;
import app.server.state.ServablePartition;
import app.viewbinding.ButtonImageBinding;
import app.viewbinding.MediaTimeBinding;
import app.viewbinding.SimpleViewBinding;

import com.bumptech.glide.c_2;
import com.evvitia.miravia.media.audio.screen.AudioPlayerActivity;

import T7.f_2;

public final class ItemViewHolder extends BaseViewHolder {
    /**
     * Set once in each constructor and read by bind; any value other than 0 or 1 is handled as a
     * cover row.
     */
    public final int viewType;
    public final c1.a_2 binding;

    /**
     * Partition row: tvName, tvPath and tvRwMode must all exist, and the root must be a
     * ConstraintLayout or the cast throws.
     */
    public ItemViewHolder(ServerAdapter fragmentType, ViewGroup viewGroup) {
        super(fragmentType.fragment, viewGroup, LayoutIds.v_server_partition, false);
        this.viewType = 0;

        View root = itemView;
        // viewId always holds the last id tried, so when a lookup returns null the exception below
        // names exactly that view; if tvPath is missing, the nested checks fall through with
        // viewId set to ViewIds.tvPath.
        int viewId = ViewIds.tvName;
        TextView textView = (TextView) c_2.h(root, viewId);

        if (textView != null) {

            viewId = ViewIds.tvPath;
            TextView textView2 = (TextView) c_2.h(root, viewId);

            if (textView2 != null) {

                viewId = ViewIds.tvRwMode;
                TextView textView3 = (TextView) c_2.h(root, viewId);

                if (textView3 != null) {
                    ConstraintLayout layout = (ConstraintLayout) root;
                    binding = new ButtonImageBinding(textView, textView2, textView3);
                    return;
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));

    }

    /**
     * Connected-user row: divider and ivLogo are only checked for presence and are not kept, while
     * tvUserDescription and tvUserInfo go into the MediaTimeBinding.
     */
    public ItemViewHolder(ServerPageAdapter fragmentType, ViewGroup viewGroup) {
        super(fragmentType.fragment, viewGroup, LayoutIds.v_connected_user, false);
        this.viewType = 1;

        View root = itemView;
        int viewId = ViewIds.divider;
        View view = c_2.h(root, viewId);

        if (view != null) {

            viewId = ViewIds.ivLogo;
            ImageView imageView = (ImageView) c_2.h(root, viewId);

            if (imageView != null) {

                viewId = ViewIds.tvUserDescription;
                TextView textView = (TextView) c_2.h(root, viewId);

                if (textView != null) {

                    viewId = ViewIds.tvUserInfo;
                    TextView textView2 = (TextView) c_2.h(root, viewId);

                    if (textView2 != null) {
                        ConstraintLayout layout = (ConstraintLayout) root;
                        binding = new MediaTimeBinding(textView, textView2);
                        return;
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));

    }

    /**
     * Cover row: the host comes from adapter.activity, and the root must be a FrameLayout that
     * contains imageCover.
     */
    public ItemViewHolder(PlaylistCoverAdapter adapter, ViewGroup viewGroup) {
        super(adapter.activity, viewGroup, LayoutIds.v_playlist_cover);
        viewType = 2;
        AudioPlayerActivity audioPlayerActivity = adapter.activity;
        f_2.e("activity", audioPlayerActivity);
        int viewId = ViewIds.imageCover;
        View root = itemView;
        FrameLayout layout = (FrameLayout) root;
        ImageView imageView = (ImageView) c_2.h(root, viewId);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
        }
        binding = new SimpleViewBinding(imageView);

    }

    @Override
    public final void bind(Object obj) {
        switch (viewType) {
            case 0:
                ServablePartition servablePartition = (ServablePartition) obj;
                f_2.e("item", servablePartition);
                // The binding fields named root, updateButton and closeImage hold the three
                // TextViews, which show the display name, the absolute path, and RW or RO taken
                // from writable.
                ButtonImageBinding buttonImageBinding = (ButtonImageBinding) binding;
                ((TextView) buttonImageBinding.root).setText(servablePartition.partitionDisplayName);
                ((TextView) buttonImageBinding.updateButton).setText(servablePartition.absolutePath);
                ((TextView) buttonImageBinding.closeImage).setText(servablePartition.writable ? "RW" : "RO");
                return;
            case 1:
                ConnectedUserInfo connectedUserInfo = (ConnectedUserInfo) obj;
                f_2.e("item", connectedUserInfo);
                MediaTimeBinding mediaTimeBinding = (MediaTimeBinding) binding;
                // userId and userDescription go to the two TextViews. The description view is
                // shown (0, VISIBLE) only when its text is not blank and is otherwise removed from
                // layout (8, GONE).
                mediaTimeBinding.totalTimeText.setText(connectedUserInfo.userId);
                TextView textView = mediaTimeBinding.currentTimeText;
                String str = connectedUserInfo.userDescription;
                textView.setText(str);
                textView.setVisibility(!kotlin.text.a_2.isBlank(str) ? 0 : 8);
                return;
            default:
                CoverItem coverItem = (CoverItem) obj;
                SimpleViewBinding simpleViewBinding = (SimpleViewBinding) binding;
                f_2.e("item", coverItem);
                // A null bitmap falls back to the default album cover drawable; both branches set
                // an image, so a recycled holder never keeps the previous item's picture.
                Bitmap bitmap = coverItem.bitmap;
                if (bitmap != null) {
                    ((ImageView) simpleViewBinding.root).setImageBitmap(bitmap);
                    return;
                } else {
                    ((ImageView) simpleViewBinding.root).setImageResource(DrawableIds.ic_default_album_cover);
                    return;
                }
        }
    }
}
