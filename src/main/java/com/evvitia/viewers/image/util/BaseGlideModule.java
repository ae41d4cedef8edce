/*
 * Configures Glide for this app: applyOptions sizes the thread pool for source loads and limits
 * Glide's logging to errors, and registerComponents adds three model types. Glide calls both
 * methods when it initialises. Each append maps a source model class to a decoded resource class
 * through a loader factory, so a TiffImageSource or PdfPageImageSource load yields a Bitmap and an
 * SvgImageSource load yields a PictureDrawable.
 */
package com.evvitia.viewers.image.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.PictureDrawable;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.module.AppGlideModule;

import com.evvitia.viewers.image.loader.fetchers.pdf.PdfPageImageLoaderFactory;
import com.evvitia.viewers.image.loader.fetchers.svg.SvgImageLoaderFactory;
import com.evvitia.viewers.image.loader.fetchers.tiff.TiffImageLoaderFactory;
import com.evvitia.viewers.image.model.PdfPageImageSource;
import com.evvitia.viewers.image.model.SvgImageSource;
import com.evvitia.viewers.image.model.TiffImageSource;

public final class BaseGlideModule extends AppGlideModule {
    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
        // Fixed pool of 4 threads (at most the CPU count); Glide's source executor runs queued
        // loads by priority, not arrival order.
        int threadCount = Math.min(4, Runtime.getRuntime().availableProcessors());
        // Worked example: on a 2-core device threadCount is 2, and on an 8-core device it is 4.
        builder.setSourceExecutor(GlideExecutor.newSourceBuilder()
                .setThreadCount(threadCount).setName("Glide_Source_Executor").build());
        builder.setLogLevel(Log.ERROR);
    }

    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        // The factories are given the application context, which lives as long as the process, so
        // the Glide registry does not keep a shorter-lived context.
        Context applicationContext = context.getApplicationContext();
        // append places these loaders after Glide's built-in ones for the same model and resource
        // classes.
        registry.append(TiffImageSource.class, Bitmap.class, new TiffImageLoaderFactory(applicationContext));
        registry.append(SvgImageSource.class, PictureDrawable.class, new SvgImageLoaderFactory(applicationContext));
        registry.append(PdfPageImageSource.class, Bitmap.class, new PdfPageImageLoaderFactory());
    }
}
