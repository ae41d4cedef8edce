/*
 * Adapter for the image viewer pager. It creates one ImageViewHolder per page and gives every
 * holder the same activity, presenter and click callback. viewType is ignored, so all pages use
 * the same holder class.
 */
package app.viewer.image;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.list.BaseListAdapter;
import app.recycler.ItemViewHolder;

import com.evvitia.miravia.viewers.image.GsImageViewerActivity;
import com.evvitia.viewers.image.screen.ImageViewerPresenter;

public final class ImageViewerPagerAdapter extends BaseListAdapter {
   public final GsImageViewerActivity activity;
   public final Function0 clickListener;
   public final ImageViewerPresenter presenter;

   public ImageViewerPagerAdapter(GsImageViewerActivity activity, ImageViewerPresenter presenter, Function0 clickListener) {
      super();
      // Only the presenter is checked here. The activity and click callback are passed through
      // unchecked until ImageViewHolder checks them when the first page is created.
      Intrinsics.checkNotNullParameter(presenter, "presenter");
      this.activity = activity;
      this.presenter = presenter;
      this.clickListener = clickListener;
   }

   @Override
   public final ItemViewHolder createViewHolder(ViewGroup parent, int viewType) {
      return new ImageViewHolder(this.activity, this.presenter, parent, this.clickListener);
   }
}
