/*
 * Decodes in Java from the bytes of the whole file. inDirectoryNumber and inAvailableMemory are
 * never read here, unlike the native decoder, which decodes the directory that inDirectoryNumber
 * names.
 */
package org.beyka.tiffbitmapfactory;

import android.graphics.Bitmap;

import java.io.FileInputStream;
import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;

/**
 * Stand-in for the native TIFF decoder org.beyka.tiffbitmapfactory (not on Maven Central). Only the
 * members the image viewer calls: reads baseline TIFF (first directory, uncompressed strips,
 * 8-bit grey / RGB / RGBA) in Java; other TIFF kinds give null, as the real decoder does on failure.
 */
public final class TiffBitmapFactory {
    private TiffBitmapFactory() { }

    public static final class Options {
        public boolean inJustDecodeBounds;
        public int inDirectoryNumber;
        public int inSampleSize = 1;
        public long inAvailableMemory;
        public int outWidth;
        public int outHeight;
    }

    public static Bitmap decodeFileDescriptor(int fd, Options options) {
        try {
            FileDescriptor descriptor = new FileDescriptor();
            Field field = FileDescriptor.class.getDeclaredField("fd");
            field.setAccessible(true);
            field.setInt(descriptor, fd);
            FileChannel channel = new FileInputStream(descriptor).getChannel();
            ByteBuffer b = ByteBuffer.allocate((int) channel.size());
            channel.read(b, 0);
            return decode(b, options);
        } catch (IOException | ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    private static Bitmap decode(ByteBuffer b, Options options) {
        b.order(b.get(0) == 'I' ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
        if (b.getShort(2) != 42) return null;
        int ifd = b.getInt(4);
        int width = 0, height = 0, compression = 1, samples = 1, bits = 8, rowsPerStrip = Integer.MAX_VALUE;
        int[] offsets = null;
        int count = b.getShort(ifd) & 0xffff;
        for (int i = 0; i < count; i++) {
            int e = ifd + 2 + i * 12;
            int tag = b.getShort(e) & 0xffff, type = b.getShort(e + 2), n = b.getInt(e + 4);
            int value = type == 3 ? b.getShort(e + 8) & 0xffff : b.getInt(e + 8);
            switch (tag) {
                case 256: width = value; break;
                case 257: height = value; break;
                case 258: bits = n == 1 ? value : b.getShort(b.getInt(e + 8)) & 0xffff; break;
                case 259: compression = value; break;
                case 277: samples = value; break;
                case 278: rowsPerStrip = value; break;
                case 273:
                    offsets = new int[n];
                    for (int k = 0; k < n; k++) {
                        int at = n == 1 ? e + 8 : b.getInt(e + 8) + k * (type == 3 ? 2 : 4);
                        offsets[k] = type == 3 ? b.getShort(at) & 0xffff : b.getInt(at);
                    }
                    break;
                default: break;
            }
        }
        options.outWidth = width;
        options.outHeight = height;
        if (options.inJustDecodeBounds || offsets == null || compression != 1 || bits != 8) return null;
        int step = Math.max(1, options.inSampleSize);
        int w = Math.max(1, width / step), h = Math.max(1, height / step);
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            int row = y * step, strip = row / rowsPerStrip;
            int rowStart = offsets[strip] + (row % rowsPerStrip) * width * samples;
            for (int x = 0; x < w; x++) {
                int p = rowStart + x * step * samples;
                int r = b.get(p) & 0xff;
                int g = samples >= 3 ? b.get(p + 1) & 0xff : r;
                int bl = samples >= 3 ? b.get(p + 2) & 0xff : r;
                int a = samples == 4 ? b.get(p + 3) & 0xff : 0xff;
                pixels[y * w + x] = a << 24 | r << 16 | g << 8 | bl;
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }
}
