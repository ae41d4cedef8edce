/*
 * Holds one page of the image viewer. The constructor stores the presenter, parent group and click
 * callback, then looks up six child views in the gallery image layout. From these it builds a
 * KeypadBinding, an ActivityImageHolder around the touch image view, and an
 * ImageViewerItemController that is given this holder. bind passes each ImageSource to that
 * controller. The getters read the retry button, image view and progress bar back out of the
 * binding.
 */
package app.viewer.image;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function0;
import app.image.source.ActivityImageHolder;
import kotlin.jvm.internal.Intrinsics;
import app.list.BaseViewHolder;
import app.resources4.LayoutIds;
import app.resources4.ViewIds;
import app.viewbinding.KeypadBinding;
import app.viewer.ImageSource;

import com.ortiz.touchview.TouchImageView;
import com.evvitia.miravia.viewers.image.GsImageViewerActivity;
import com.evvitia.viewers.image.screen.ImageViewerItemController;
import com.evvitia.viewers.image.screen.ImageViewerPresenter;

public final class ImageViewHolder extends BaseViewHolder {
   public final KeypadBinding binding;
   public final Function0 clickListener;
   public final ImageViewerItemController adapter;
   public final ActivityImageHolder loader;
   public final ImageViewerPresenter presenter;
   public final ViewGroup group;

   public ImageViewHolder(GsImageViewerActivity activity, ImageViewerPresenter presenter, ViewGroup group, Function0 clickListener) {
      super(activity, group, LayoutIds.v_gallery_image);
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(presenter, "presenter");
      // The null-check message names the argument onClickListener, not clickListener.
      Intrinsics.checkNotNullParameter(clickListener, "onClickListener");
      this.presenter = presenter;
      this.group = group;
      this.clickListener = clickListener;
      View root = this.itemView;
      // Look up each child view; the first one missing is reported by its resource name.
      int viewId = ViewIds.btRetry;
      Button retryButton = (Button)com.bumptech.glide.c_2.h(root, viewId);
      if (retryButton != null) {
         viewId = ViewIds.ivImage;
         TouchImageView imageView = (TouchImageView)com.bumptech.glide.c_2.h(root, viewId);
         if (imageView != null) {
            viewId = ViewIds.llFail;
            LinearLayout failLayout = (LinearLayout)com.bumptech.glide.c_2.h(root, viewId);
            if (failLayout != null) {
               viewId = ViewIds.llProgress;
               LinearLayout progressLayout = (LinearLayout)com.bumptech.glide.c_2.h(root, viewId);
               if (progressLayout != null) {
                  viewId = ViewIds.progressBar;
                  ProgressBar progressBar = (ProgressBar)com.bumptech.glide.c_2.h(root, viewId);
                  if (progressBar != null) {
                     viewId = ViewIds.tvFail;
                     TextView failText = (TextView)com.bumptech.glide.c_2.h(root, viewId);
                     if (failText != null) {
                        ConstraintLayout layout = (ConstraintLayout)root;
                        // The binding takes its views by position, and the getters below depend on
                        // that order: the retry button is read from rootLayout, the image from
                        // nextButton, and the progress bar from prevButton.
                        this.binding = new KeypadBinding(retryButton, imageView, failLayout, progressLayout, progressBar, failText);
                        // The loader gets the same TouchImageView that was placed in the binding,
                        // so both work on one view.
                        this.loader = new ActivityImageHolder(imageView, activity);
                        // The controller is created last and gets this holder, so binding and
                        // loader are already set if the controller reads them.
                        this.adapter = new ImageViewerItemController(this);
                        return;
                     }
                  }
               }
            }
         }
      }

      // viewId still holds the id of the first lookup that returned null, so the message names
      // that view's resource.
      String resourceName = root.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void bind(Object item) {
      // Items must be ImageSource instances; any other type throws ClassCastException.
      this.adapter.bind((ImageSource)item);
   }

   public final Button getBtRetry() {
      // The binding's rootLayout slot holds the retry button, as passed first to its constructor.
      Button button = (Button)this.binding.rootLayout;
      Intrinsics.checkNotNullExpressionValue(button, "btRetry");
      return button;
   }

   public final TouchImageView getIvImage() {
      TouchImageView imageView = (TouchImageView)this.binding.nextButton;
      Intrinsics.checkNotNullExpressionValue(imageView, "ivImage");
      return imageView;
   }

   public final ProgressBar getProgressBar() {
      ProgressBar progressBar = (ProgressBar)this.binding.prevButton;
      Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
      return progressBar;
   }
}
