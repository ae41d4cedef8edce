/*
 * Renders one PDF page to a Bitmap for Glide. loadData runs the model's renderer on a TaskScope
 * task at targetSize and reports the result through Glide's callback. cancel and cleanup set a
 * volatile flag and cancel the scope, so a result that arrives later is dropped.
 */
package com.evvitia.viewers.image.loader.fetchers.pdf

import android.graphics.Bitmap
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.evvitia.filesystems.util.async.TaskScope
import com.evvitia.viewers.image.model.PdfPageImageSource
import com.evvitia.viewers.image.model.Size

class PdfImageFetcher(
    private val model: PdfPageImageSource,
    private val targetSize: Size
) : DataFetcher<Bitmap> {

    @Volatile
    private var cancelled = false
    private val scope = TaskScope()

    override fun getDataClass(): Class<Bitmap> = Bitmap::class.java

    override fun getDataSource(): DataSource = DataSource.LOCAL

    override fun cleanup() {
        cancel()
    }

    override fun cancel() {
        cancelled = true
        scope.cancel()
    }

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Bitmap>) {
        scope.newTask {
            val bitmap = model.renderer.renderPage(model.page, targetSize.width, targetSize.height)
            if (!cancelled) callback.onDataReady(bitmap)
        }.onError {
            // Throwables that are not Exceptions are wrapped, because onLoadFailed only accepts an
            // Exception.
            if (!cancelled) callback.onLoadFailed(it as? Exception ?: Exception(it))
        }.start()
    }
}
