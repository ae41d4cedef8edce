/*
 * Glide data fetcher that decodes the first directory of a TIFF image into a Bitmap sized near a
 * target Size. loadData runs decodeBitmap on the calling thread, and decodeBitmap makes two passes
 * through decodeFromSource: one that reads only the bounds, then one with a computed power-of-two
 * sample size and a memory cap. Success goes to onDataReady and any throwable goes to
 * onLoadFailed. cancel and cleanup are empty, so a decode that has started runs to completion.
 */
package app.image;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import app.image.source.ExternalUriImageSource;
import app.image.source.FileImageSource;
import app.image.source.Size;
import app.image.source.TiffImageSource;
import app.image.source.UriImageSource;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.google.android.gms.internal.measurement.W1_2;
import com.evvitia.viewers.image.util.TooLargeImageException;

import java.io.IOException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.b_2;

import org.beyka.tiffbitmapfactory.TiffBitmapFactory;

public final class TiffThumbnailFetcher implements DataFetcher {
    public final Context context;

    public final TiffImageSource model;

    public final Size size;

    public TiffThumbnailFetcher(Context context, TiffImageSource tiffImageSource, Size size) {

        super();
        Intrinsics.checkNotNullParameter(tiffImageSource, "model");

        this.context = context;
        this.model = tiffImageSource;
        this.size = size;
    }

    @Override
    public final Class getDataClass() {
        return Bitmap.class;
    }

    @Override
    public final void cleanup() {
    }

    /**
     * Opens the source's Uri read-only through the content resolver; only UriImageSource and
     * ExternalUriImageSource are handled, and any other subtype throws
     * NoWhenBranchMatchedException. A null descriptor yields a null bitmap rather than an error.
     */
    public final Bitmap decodeFromSource(
            FileImageSource fileImageSource,
            TiffBitmapFactory.Options options) throws IOException {

        ParcelFileDescriptor openFileDescriptor;
        Context context = this.context;
        Bitmap bitmap = null;
        if (fileImageSource instanceof UriImageSource) {
            openFileDescriptor = context.getContentResolver().openFileDescriptor(((UriImageSource) fileImageSource).uri, "r");
        } else {

            if (!(fileImageSource instanceof ExternalUriImageSource)) {
                throw new NoWhenBranchMatchedException();
            }
            openFileDescriptor = context.getContentResolver().openFileDescriptor(((ExternalUriImageSource) fileImageSource).uri, "r");
        }

        if (openFileDescriptor != null) {
            Bitmap decoded;
            try {
                // If decoding throws, the finally block hands the descriptor and the error to
                // W1_2.d before the same throwable propagates. On success the descriptor is closed
                // explicitly before the bitmap is returned.
                decoded = TiffBitmapFactory.decodeFileDescriptor(openFileDescriptor.getFd(), options);

            } catch (Throwable exc) {
                try {
                    throw exc;
                } finally {
                    W1_2.d(openFileDescriptor, exc);
                }
            }
            openFileDescriptor.close();
            bitmap = decoded;
        }

        return bitmap;
    }

    @Override
    public final void cancel() {
    }

    public final Bitmap decodeBitmap() throws TooLargeImageException, IOException {
        Size size = this.size;

        int height = size.height;
        int width = size.width;
        TiffBitmapFactory.Options options = new TiffBitmapFactory.Options();


        // The first pass fills only outWidth and outHeight; any bitmap it does return is recycled
        // straight away.
        options.inJustDecodeBounds = true;

        options.inDirectoryNumber = 0;

        FileImageSource fileImageSource = this.model
                .fileModel;

        Bitmap bounds = decodeFromSource(fileImageSource, options);
        if (bounds != null) {
            bounds.recycle();
        }

        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        int sampleSize = 1;

        // Double the sample size while both halved dimensions still exceed the target size.
        if (outHeight > height || outWidth > width) {
            // For a 200x200 target and a 1600x1200 image, the halves are 800 and 600. The sample
            // size goes from 1 to 2 to 4, then stops because 600/4 = 150 is not above 200, so the
            // decode uses 4 and gives about 400x300. Images no larger than the target keep 1.
            int halfHeight = outHeight / 2;
            int halfWidth = outWidth / 2;

            while (halfHeight / sampleSize > height && halfWidth / sampleSize > width) {
                sampleSize *= 2;
            }
        }

        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        // Caps the decoder at 67108864 bytes, which is 64 MiB.
        options.inAvailableMemory = 67108864L;

        String string;
        // The Uri string is taken before the second decode so that the exception below can name
        // the source.
        if (fileImageSource instanceof UriImageSource) {
            string = ((UriImageSource) fileImageSource).uri.toString();
        } else {
            if (!(fileImageSource instanceof ExternalUriImageSource)) {
                throw new NoWhenBranchMatchedException();
            }
            string = ((ExternalUriImageSource) fileImageSource).uri.toString();
        }
        Bitmap bitmap = decodeFromSource(fileImageSource, options);


        // A null here, whether from a null descriptor or from a decode that gave no bitmap, is
        // reported as TooLargeImageException.
        if (bitmap == null) {
            Intrinsics.checkNotNull(string);
            throw new TooLargeImageException("Image is too large for decoding: ".concat(string), null);
        }


        return bitmap;
    }


    @Override
    public final DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback callback) {
        Intrinsics.checkNotNullParameter(priority, "priority");
        Object result;
        try {
            result = decodeBitmap();
        } catch (Throwable th) {
            result = b_2.a(th);
        }
        if (!(result instanceof Result.Failure)) {

            callback.onDataReady((Bitmap) result);
        }

        Throwable error = Result.a(result);
        if (error != null) {
            callback.onLoadFailed(error instanceof Exception ? (Exception) error : new Exception(error));
        }
    }
}
