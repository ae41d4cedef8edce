package com.evvitia.viewers.image.util;

import content.ContentBinding;

import navigation.NavigationBinding;

import intrinsics.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.PictureDrawable;
import android.text.TextUtils;

import com.bumptech.glide.e_2;
import com.bumptech.glide.j;
import com.google.android.gms.internal.measurement.G1_2;

import app.image.source.PdfPageImageSource;
import app.image.source.SvgImageSource;
import app.image.source.TiffImageSource;

import handlers.ThrowableHandler;

import decoding.ContextLoaderFactory;

import factories.SimpleLoaderFactory;

import strings.StringUtils;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import executors.ExecutorDefaults;
import executors.NamedThreadFactory;
import executors.PooledExecutor;

/**
 * Glide module that swaps in its own source executor and registers decoders for TIFF, SVG and PDF
 * page sources.
 */
public final class BaseGlideModule extends G1_2 {
    @Override
    public final void a(Context context, e_2 builder) {
        Intrinsics.checkNotNullParameter("context", context);
        int threadCount = PooledExecutor.threadCount;
        NavigationBinding threadFactory = new NavigationBinding(2);
        // Sets the shared thread count once, to at most 4 or the CPU count if that is lower.
        if (PooledExecutor.threadCount == 0) {
            PooledExecutor.threadCount = Math.min(4, Runtime.getRuntime().availableProcessors());
        }
        int updatedThreadCount = PooledExecutor.threadCount;
        ThrowableHandler handler = ExecutorDefaults.defaultHandler;
        if (TextUtils.isEmpty("Glide_Source_Executor")) {
            throw new IllegalArgumentException(StringUtils.concat("Name must be non-null and non-empty, but given: ",
                    "Glide_Source_Executor"));
        }
        // Fixed pool of 4 threads. The PriorityBlockingQueue runs queued loads by priority, not
        // arrival order, so queued tasks must be comparable.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(4, 4, 0L, TimeUnit.MILLISECONDS,
                new PriorityBlockingQueue(), new NamedThreadFactory(threadFactory, "Glide_Source_Executor", handler, false));
        builder.g = new PooledExecutor(executor);
        builder.l = 6;
    }

    @Override
    public final void n(Context context, com.bumptech.glide.b_2 glide, j registry) {
        // The factories get the application context, so they hold no reference to a single screen.
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue("getApplicationContext(...)", applicationContext);
        // Each entry maps a source model to a decoded type: TIFF to Bitmap, SVG to
        // PictureDrawable, PDF page to Bitmap.
        registry.i(TiffImageSource.class, Bitmap.class, new ContextLoaderFactory(applicationContext, 1));
        Context svgApplicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue("getApplicationContext(...)", svgApplicationContext);
        registry.i(SvgImageSource.class, PictureDrawable.class, new ContentBinding(svgApplicationContext, 1, false));
        registry.i(PdfPageImageSource.class, Bitmap.class, new SimpleLoaderFactory(21));
    }
}
