/*
 * One class implementing three interfaces, with the kind field choosing what a returns; the FLAG_
 * constants give one instance for each kind from 7 to 29. a reads one configuration value per kind
 * from static holders in the measurement package. The static helpers test for the main thread and
 * turn a File or String path into a k_2 through a q8.a_2 buffer. c and b feed a ByteBuffer to
 * MediaExtractor or MediaMetadataRetriever, while o writes a buffer to a file and t picks the
 * SOURCE strategy.
 */
package app.media2;

import T7.f_2;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.util.Log;

import com.bumptech.glide.load.EncodeStrategy;
import com.google.android.gms.internal.measurement.K2_2;
import com.google.android.gms.internal.measurement.M2_2;
import com.google.android.gms.internal.measurement.P3_2;
import com.google.android.gms.internal.measurement.Q2_2;
import com.google.android.gms.internal.measurement.Q3;
import com.google.android.gms.internal.measurement.R2_2;
import com.google.android.gms.internal.measurement.R3_2;
import com.google.android.gms.internal.measurement.S2;
import com.google.android.gms.internal.measurement.i3_2;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.android.gms.internal.measurement.u3_2;
import com.google.android.gms.internal.measurement.w3_2;

import h1.h_2;
import h1.j;

import j1.t_2;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

import okio.ByteString;

import q1.A_2;
import q1.B_2;

import app.io.k_2;

import v2.r;
import v2.z_2;

public final class MediaFeatureFlags implements B_2, j, r {
    public static final MediaFeatureFlags FLAG_7 = new MediaFeatureFlags(7);
    public static final MediaFeatureFlags FLAG_8 = new MediaFeatureFlags(8);
    public static final MediaFeatureFlags FLAG_9 = new MediaFeatureFlags(9);
    public static final MediaFeatureFlags FLAG_10 = new MediaFeatureFlags(10);
    public static final MediaFeatureFlags FLAG_11 = new MediaFeatureFlags(11);
    public static final MediaFeatureFlags FLAG_12 = new MediaFeatureFlags(12);
    public static final MediaFeatureFlags FLAG_13 = new MediaFeatureFlags(13);
    public static final MediaFeatureFlags FLAG_14 = new MediaFeatureFlags(14);
    public static final MediaFeatureFlags FLAG_15 = new MediaFeatureFlags(15);
    public static final MediaFeatureFlags FLAG_16 = new MediaFeatureFlags(16);
    public static final MediaFeatureFlags FLAG_17 = new MediaFeatureFlags(17);
    public static final MediaFeatureFlags FLAG_18 = new MediaFeatureFlags(18);
    public static final MediaFeatureFlags FLAG_19 = new MediaFeatureFlags(19);
    public static final MediaFeatureFlags FLAG_20 = new MediaFeatureFlags(20);
    public static final MediaFeatureFlags FLAG_21 = new MediaFeatureFlags(21);
    public static final MediaFeatureFlags FLAG_22 = new MediaFeatureFlags(22);
    public static final MediaFeatureFlags FLAG_23 = new MediaFeatureFlags(23);
    public static final MediaFeatureFlags FLAG_24 = new MediaFeatureFlags(24);
    public static final MediaFeatureFlags FLAG_25 = new MediaFeatureFlags(25);
    public static final MediaFeatureFlags FLAG_26 = new MediaFeatureFlags(26);
    public static final MediaFeatureFlags FLAG_27 = new MediaFeatureFlags(27);
    public static final MediaFeatureFlags FLAG_28 = new MediaFeatureFlags(28);
    public static final MediaFeatureFlags FLAG_29 = new MediaFeatureFlags(29);
    /**
     * Set at construction and never changed; only a reads it, and any kind outside 7 to 28,
     * including 29, falls to its default branch.
     */
    public final int kind;

    public MediaFeatureFlags(int kind) {
        this.kind = kind;
    }

    public static final boolean isMainThread() {
        // Looper.myLooper returns null on a thread without a Looper, so such threads report false
        // rather than failing.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static k_2 fromFile(File file) {
        String separator = k_2.s;
        // The path comes from File.toString unchanged, so relative paths stay relative, and the
        // flag passed on is always false.
        String path = file.toString();
        f_2.d("toString()", path);
        return fromString(path, false);
    }

    public static k_2 fromString(String this_, boolean deviceUniqueId) {
        f_2.e("<this>", this_);

        ByteString PATH_SLASH_LENGTH_ = r8.c_2.a;

        q8.a_2 buffer = new q8.a_2();
        // The whole string, from index 0 to its length, goes into a new q8.a_2 via N, and that
        // buffer is then handed to r8.c_2.d with the given flag.
        buffer.N(0, this_.length(), this_);

        return r8.c_2.d(buffer, deviceUniqueId);
    }

    @Override // v2.r
    public final Object a() {
        // Return types differ by kind: 7 to 9 give Boolean; 10, 13 and 25 give String; 11, 12, 16,
        // 22, 23, 26, 27 and the default give int; the rest give Long. Callers must know which
        // kind they hold.
        switch (kind) {
            case 7:
                ((S2) (R2_2) Q2_2.s.r.get()).getClass();
                // new Boolean makes a fresh box on each call, so an identity comparison against
                // Boolean.TRUE will not match; compare with equals.
                return new Boolean((Boolean) S2.b.b());
            case 8:
                ((k3_2) (j3_2) i3_2.s.r.get()).getClass();
                return new Boolean((Boolean) k3_2.a.b());
            case 9:
                List collect = z_2.a;
                ((R3_2) (Q3) P3_2.s.r.get()).getClass();
                Boolean b = (Boolean) R3_2.a.b();
                // getClass throws NullPointerException when the stored value is null, so a null
                // never leaves this branch.
                b.getClass();
                return b;
            case 10:
                List collect1 = z_2.a;
                ((M2_2) K2_2.s.get()).getClass();
                return (String) M2_2.e.b();
            case 11:
                List collect2 = z_2.a;
                ((M2_2) K2_2.s.get()).getClass();
                // The Long is narrowed to its low 32 bits, so 4294967297L becomes 1, and a null
                // value throws while unboxing.
                return (int) ((Long) M2_2.o0.b()).longValue();
            case 12:
                List collect3 = z_2.a;
                ((M2_2) K2_2.s.get()).getClass();
                return (int) ((Long) M2_2.r.b()).longValue();
            case 13:
                List collect4 = z_2.a;
                ((M2_2) K2_2.s.get()).getClass();
                return (String) M2_2.M.b();
            case 14:
                List collect5 = z_2.a;
                ((M2_2) K2_2.s.get()).getClass();
                Long b2 = (Long) M2_2.A.b();
                b2.getClass();
                return b2;
            case 15:
                List collect6 = z_2.a;
                ((M2_2) K2_2.s.get()).getClass();
                Long b3 = (Long) M2_2.L.b();
                b3.getClass();
                return b3;
            case 16:
                List collect7 = z_2.a;
                ((M2_2) K2_2.s.get()).getClass();
                return (int) ((Long) M2_2.O.b()).longValue();
            case 17:
                List collect8 = z_2.a;
                ((M2_2) K2_2.s.get()).getClass();
                Long b4 = (Long) M2_2.Q.b();
                b4.getClass();
                return b4;
            case 18:
                List collect9 = z_2.a;
                ((M2_2) K2_2.s.get()).getClass();
                Long b5 = (Long) M2_2.f0.b();
                b5.getClass();
                return b5;
            case 19:
                List collect10 = z_2.a;
                ((M2_2) K2_2.s.get()).getClass();
                Long b6 = (Long) M2_2.E.b();
                b6.getClass();
                return b6;
            case 20:
                List collect11 = z_2.a;
                ((M2_2) K2_2.s.get()).getClass();
                Long b7 = (Long) M2_2.y.b();
                b7.getClass();
                return b7;
            case 21:
                List collect12 = z_2.a;
                ((M2_2) K2_2.s.get()).getClass();
                Long b8 = (Long) M2_2.g0.b();
                b8.getClass();
                return b8;
            case 22:
                List collect13 = z_2.a;
                ((M2_2) K2_2.s.get()).getClass();
                return (int) ((Long) M2_2.s0.b()).longValue();
            case 23:
                List collect14 = z_2.a;
                ((M2_2) K2_2.s.get()).getClass();
                return (int) ((Long) M2_2.o.b()).longValue();
            case 24:
                List collect15 = z_2.a;
                ((M2_2) K2_2.s.get()).getClass();
                Long b9 = (Long) M2_2.H.b();
                b9.getClass();
                return b9;
            case 25:
                List collect16 = z_2.a;
                ((M2_2) K2_2.s.get()).getClass();
                return (String) M2_2.g.b();
            case 26:
                List collect17 = z_2.a;
                ((w3_2) u3_2.s.get()).getClass();
                return (int) ((Long) w3_2.d.b()).longValue();
            case 27:
                List collect18 = z_2.a;
                ((M2_2) K2_2.s.get()).getClass();
                return (int) ((Long) M2_2.u.b()).longValue();
            case 28:
                List collect19 = z_2.a;
                ((M2_2) K2_2.s.get()).getClass();
                Long b10 = (Long) M2_2.d0.b();
                b10.getClass();
                return b10;
            default:
                List collect20 = z_2.a;
                ((M2_2) K2_2.s.get()).getClass();
                return (int) ((Long) M2_2.x.b()).longValue();
        }
    }

    @Override // q1.B_2
    public final void c(MediaExtractor extractor, Object obj) throws IOException {
        // obj must be a ByteBuffer or the cast throws ClassCastException; the extractor reads
        // through an A_2 wrapper around it, and any IOException from setDataSource propagates.
        extractor.setDataSource(new A_2((ByteBuffer) obj));
    }

    @Override // q1.B_2
    public final void b(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        // Same wrapping as c, used for metadata retrieval; nothing is declared thrown here.
        mediaMetadataRetriever.setDataSource(new A_2((ByteBuffer) obj));
    }

    @Override // h1.j
    public final boolean o(Object obj, File file, h_2 accountsAdapter) {
        u1.b_2 drawable = (u1.b_2) ((t_2) obj).get();
        try {
            // asReadOnlyBuffer gives a view with its own position and limit, so writing it to the
            // file leaves the source buffer's position and contents untouched.
            D1.b_2.d(((u1.f_2) drawable.r.b).a.d.asReadOnlyBuffer(), file);
            return true;
        } catch (IOException e) {
            // Level 5 is Log.WARN; the failure is logged only when that level is enabled for the
            // tag, and false is returned either way. Exceptions other than IOException propagate.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            return false;
        }
    }

    @Override // h1.j
    public final EncodeStrategy t(h_2 accountsAdapter) {
        // The argument is ignored: every instance, whatever its kind, asks Glide to cache the
        // original source data.
        return EncodeStrategy.SOURCE;
    }
}
