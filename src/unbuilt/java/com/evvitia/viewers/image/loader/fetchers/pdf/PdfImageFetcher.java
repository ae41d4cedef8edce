/*
 * Glide DataFetcher that produces a Bitmap for one PDF page source at a requested size by
 * launching a ScopedTask in its own TaskScope. Cancelling sets a volatile flag and cancels every
 * task in that scope; cleanup does exactly the same, so Glide ending a load always stops
 * outstanding work. Results are reported as local data.
 */
package com.evvitia.viewers.image.loader.fetchers.pdf;

import app.filebrowser.actions.ActionCallback;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.evvitia.filesystems.util.async.ScopedTask;
import com.evvitia.filesystems.util.async.TaskScope;

import app.image.source.PdfPageImageSource;
import app.image.source.Size;

public final class PdfImageFetcher implements DataFetcher {
    /**
     * Volatile so the write in cancel() is visible to other threads that read it.
     */
    public volatile boolean cancelled;
    public final PdfPageImageSource model;
    public final Size size;
    /**
     * One scope per fetcher, shared by every task that loadData launches.
     */
    public final TaskScope jobGroup;

    public PdfImageFetcher(PdfPageImageSource pdfPageImageSource, Size size) {
        Intrinsics.checkNotNullParameter(pdfPageImageSource, "model");
        this.model = pdfPageImageSource;
        this.size = size;
        this.jobGroup = new TaskScope();
    }

    @Override // com.bumptech.glide.load.data.DataFetcher
    public final Class getDataClass() {
        return Bitmap.class;
    }

    @Override // com.bumptech.glide.load.data.DataFetcher
    public final void cleanup() {
        // Cleanup and cancel share one path, so a finished load and an aborted one stop the same
        // work.
        cancel();
    }

    @Override // com.bumptech.glide.load.data.DataFetcher
    public final void cancel() {
        this.cancelled = true;
        this.jobGroup.cancelAll();
    }

    @Override // com.bumptech.glide.load.data.DataFetcher
    public final DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    @Override // com.bumptech.glide.load.data.DataFetcher
    public final void loadData(Priority priority, DataFetcher.DataCallback callback) {
        Intrinsics.checkNotNullParameter(priority, "priority");
        // Each call launches a new task in jobGroup, so a single cancel() stops every load this
        // fetcher has started.
        new ScopedTask(this.jobGroup, new PdfImageFetcher$loadData$1(this, callback, null), new ActionCallback(13, this, callback), null, null).launch();
    }
}
