/*
 * Shows one image item in an ImageViewHolder. The constructor wires click and touch handling on
 * the holder's views, bind displays an item, and showError swaps the image for an error panel with
 * a matching message. bind handles three item kinds. A placeholder only hides the image view, and
 * a Uri item loads as a thumbnail through the Glide-based loader, with a source type chosen from
 * the file extension. A file item shows a loading state and starts a cancellable load task whose
 * result goes to a callback that holds this controller.
 */
package com.evvitia.viewers.image.screen;

import app.filesystem.LocalRootUtils;
import app.filesystem.ObserverAdapter;

import app.viewbinding.KeypadBinding;

import app.viewer.image.ImageViewHolder;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.H_2;

import com.google.android.material.textfield.g_2;
import com.evvitia.filesystems.connections.FsUrl;
import com.evvitia.filesystems.file.operations.FileOperationUtils;
import com.evvitia.filesystems.file.operations.FsFile;
import com.evvitia.lib_util.SibErrorInfo;
import com.evvitia.viewers.image.loader.ImageLoader;
import com.evvitia.viewers.image.util.FetchImageException;
import com.evvitia.viewers.image.util.NotFileImageException;
import com.evvitia.viewers.image.util.TooLargeImageException;

import app.image.source.ActivityImageHolder;
import app.image.source.ExternalUriImageSource;
import app.image.source.ImageInfo;
import app.image.source.SvgImageSource;
import app.image.source.TiffImageSource;

import imagemodel.ImageSourceBase;

import app.viewer.DelayedClickListener;
import app.viewer.FileImage;
import app.viewer.ImageSource;
import app.viewer.PlaceholderImage;
import app.viewer.UriImage;
import app.viewer.ViewerClickListener;

import app.filebrowser.actions.ActionCallback;

import app.image.glide.GlideImageLoader;

import options.ImageLoadOptions;

import app.resources2.StringIds;

import app.ui.menu.CompatHelpers;

import java.util.concurrent.CancellationException;

import kotlin.NoWhenBranchMatchedException;

public final class ImageViewerItemController {
    public final ImageViewHolder view;

    public ImageViewerItemController(ImageViewHolder imageViewHolder) {
        this.view = imageViewHolder;
        // Each ViewerClickListener gets this controller and an index: 0 for the image, 1 for the
        // loading panel and 2 for the error panel.
        imageViewHolder.getImageView().setOnClickListener(new ViewerClickListener(this, 0));
        KeypadBinding binding = imageViewHolder.binding;
        ((LinearLayout) binding.loadingPanel).setOnClickListener(new ViewerClickListener(this, 1));
        ((LinearLayout) binding.errorPanel).setOnClickListener(new ViewerClickListener(this, 2));
        imageViewHolder.getImageView().setOnTouchListener(new g_2(1, this));
        imageViewHolder.getImageView().setMaxZoom(5.0f);
    }

    public final void bind(ImageSource item) {
        Intrinsics.checkNotNullParameter(item, "item");
        ImageViewHolder imageViewHolder = this.view;
        KeypadBinding binding = imageViewHolder.binding;
        // The error panel is hidden for every item first, so an error from an earlier bind is not
        // left showing.
        CompatHelpers.setGone((LinearLayout) binding.errorPanel);
        if (item instanceof PlaceholderImage) {
            CompatHelpers.setInvisible(imageViewHolder.getImageView());
            return;
        }
        if (item instanceof UriImage) {
            ImageLoader imageLoader = imageViewHolder.presenter.dependencies.imageLoader;
            Uri uri = ((UriImage) item).uri;
            ActivityImageHolder imageTarget = imageViewHolder.loader;
            imageLoader.getClass();
            Intrinsics.checkNotNullParameter(imageTarget, "imageTarget");
            LocalRootUtils companion = FsUrl.Companion;
            String path = uri.getPath();
            // A Uri without a path falls back to its full string before the path is normalized.
            if (path == null) {
                path = uri.toString();
                Intrinsics.checkNotNullExpressionValue(path, "toString(...)");
            }
            companion.getClass();
            String filePath = LocalRootUtils.normalizePath(path);
            FsFile.Companion.getClass();
            String extension = FileOperationUtils.getExtension(filePath);
            ExternalUriImageSource uriSource = new ExternalUriImageSource(uri);
            ImageSourceBase imageSource = uriSource;
            // Format ordinal 14 wraps the source as an SvgImageSource and ordinal 15 as a
            // TiffImageSource; every other format loads from the plain Uri source.
            int ordinal = FileOperationUtils.getFormatByExtension(extension).ordinal();
            if (ordinal != 14) {
                if (ordinal == 15) {
                    imageSource = new TiffImageSource(uriSource);
                }
            } else {
                imageSource = new SvgImageSource(uriSource);
            }

            ImageInfo imageInfo = new ImageInfo(imageSource, filePath, null, 12);
            GlideImageLoader glideImageLoader = imageLoader.loader;
            ActionCallback actionCallback = new ActionCallback(12, imageLoader, filePath);
            glideImageLoader.loadThumbnailInto(imageTarget, new ImageLoadOptions(10), actionCallback, imageInfo);
            return;
        }
        // Only PlaceholderImage, UriImage and FileImage are handled; any other ImageSource throws.
        if (!(item instanceof FileImage)) {
            throw new NoWhenBranchMatchedException();
        }
        FileImage fileImage = (FileImage) item;
        // The image and loading panel start invisible, and the progress bar restarts at 0 in
        // indeterminate mode.
        CompatHelpers.setInvisible(imageViewHolder.getImageView());
        CompatHelpers.setInvisible((LinearLayout) binding.loadingPanel);
        imageViewHolder.getProgressBar().setProgress(0);
        imageViewHolder.getProgressBar().setIndeterminate(true);
        imageViewHolder.getActionButton().setOnClickListener(new DelayedClickListener(imageViewHolder, this, fileImage));
        H_2 liveData = new H_2();
        // The task runs in the holder's taskScope and starts at once; liveData goes both to the
        // task and, below, together with the result callback.
        imageViewHolder.taskScope.launchCancellable(new ImageViewerItemView$loadFileImage$1$2(imageViewHolder, fileImage, liveData, null)).start();
        // ActionCallback 15 carries this controller and the file item and is wrapped in an
        // ObserverAdapter.
        ActionCallback resultCallback = new ActionCallback(15, this, fileImage);
        liveData.e(imageViewHolder, new ObserverAdapter(10, resultCallback));
    }

    public final void showError(Exception exception, FsFile file) {
        ImageViewHolder imageViewHolder = this.view;
        KeypadBinding binding = imageViewHolder.binding;
        CompatHelpers.setGone((LinearLayout) binding.loadingPanel);
        CompatHelpers.setInvisible(imageViewHolder.getImageView());
        CompatHelpers.setVisible((LinearLayout) binding.errorPanel);
        // The action button is enabled and focused so it can be reached as soon as the error panel
        // appears.
        imageViewHolder.getActionButton().setEnabled(true);
        imageViewHolder.getActionButton().requestFocus();
        int messageId = StringIds.IDS_Android_cant_render_image;
        // Checks run in order: too large first, then cancelled, then failures on non-local files;
        // anything else keeps the can't-render message.
        if (exception instanceof TooLargeImageException) {
            messageId = StringIds.IDS_Android_image_too_large;
        }
        else if ((exception instanceof CancellationException) || exception instanceof SibErrorInfo && ((SibErrorInfo) exception).isStoppedByUser()) {
            messageId = StringIds.IDS_Android_image_caching_cancelled;
        }
        else {
            // file is read only here, after the earlier cases miss; for example, a
            // FetchImageException keeps the can't-render message for a local file but shows
            // can't-cache for a non-local one.
            if (!file.getFsType().isLocal() && (exception instanceof NotFileImageException || exception instanceof FetchImageException || exception instanceof SibErrorInfo)) {
                messageId = StringIds.IDS_Android_cant_cache_image;
            }
        }

        ((TextView) binding.message).setText(messageId);
    }
}
