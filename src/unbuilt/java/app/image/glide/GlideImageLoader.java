/*
 * Builds Glide image requests for presenters tied to an activity or a fragment, alongside several
 * unrelated helpers. requestManagerFor picks the request manager from the holder, buildRequest
 * turns an ImageSource into a base request, and buildLoadRequest or buildThumbnailRequest add
 * options and an ImageRequestListener. When an ImageInfo has a fallbackImage, a request for it is
 * built recursively and chained through G. loadThumbnailInto runs that chain into the presenter's
 * view. Other members compare two scheme values, trim long stack traces, delete spans around a
 * collapsed cursor, find an FsType by prefix and rewrap named registrar components.
 */
package app.image.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.Selection;
import android.util.Log;
import android.util.SparseIntArray;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.l_2;
import com.bumptech.glide.o_2;
import com.google.firebase.components.ComponentRegistrar;
import com.evvitia.filesystems.accounts.FsType;
import com.evvitia.miravia.api.preferences.GsThemeType;

import g0.w_2;

import i.m_2;

import imagelistener.ImageRequestListener;
import imagemodel.ImageSource;
import app.image.source.ActivityImageHolder;
import app.image.source.DrawableResourceImageSource;
import app.image.source.FragmentImageHolder;
import imagesource.FullSizeImageSource;
import app.image.source.ImageInfo;
import app.image.source.PdfPageImageSource;
import app.image.source.SvgImageSource;
import app.image.source.UriImageSource;

import app.preferences.AppPreferences;

import presenter.BasePresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.ResultKt;

import q1.v_2;

public class GlideImageLoader implements E1.c_2, F0.d_2, M3.a_2, S1.a_2, q0.b_2, E1.a_2, l1.a_2, m1.c_2, m2.c_2 {
    public static GlideImageLoader fallbackInstance;
    public static GlideImageLoader sharedInstance;

    // Clears any pending load on the target's view; failures are swallowed
    public static void loadInto(BasePresenter aImageTarget) {
        // Any throwable lands here and is turned into a failure value that is then dropped. This
        // includes NoWhenBranchMatchedException from requestManagerFor for an unknown holder, and
        // ClassCastException when the view is not an ImageView.
        try {
            requestManagerFor(aImageTarget).m((ImageView) aImageTarget.view);
        } catch (Throwable th2) {
            ResultKt.createFailure(th2);
        }
    }

    /**
     * Dispatches on the source type in this order, so a source matching an earlier branch never
     * reaches a later one. Sources of no listed type are passed themselves as the model to K.
     */
    public static l_2 buildRequest(o_2 aRequestManager, ImageSource aImageSource) {
        Context context = aRequestManager.s;
        com.bumptech.glide.b_2 glideBuilder = aRequestManager.r;
        if (aImageSource instanceof DrawableResourceImageSource) {
            Integer res = ((DrawableResourceImageSource) aImageSource).resId;
            l_2 load = new l_2(glideBuilder, aRequestManager, Drawable.class, context);
            l_2 loaded = load.D(load.K(res));
            return loaded;
        }
        if (aImageSource instanceof PdfPageImageSource) {
            Uri uri = ((PdfPageImageSource) aImageSource).uri;
            l_2 load2 = new l_2(glideBuilder, aRequestManager, Drawable.class, context);
            l_2 K = load2.K(uri);
            // A URI with the android.resource scheme is passed through D, the same step the
            // drawable-resource branch applies.
            if ("android.resource".equals(uri.getScheme())) {
                K = load2.D(K);
            }
            return K;
        }
        if (aImageSource instanceof UriImageSource) {
            UriImageSource uriImageSource = (UriImageSource) aImageSource;
            Uri uri2 = uriImageSource.uri;
            l_2 load3 = new l_2(glideBuilder, aRequestManager, Drawable.class, context);
            l_2 K2 = load3.K(uri2);
            if ("android.resource".equals(uri2.getScheme())) {
                K2 = load3.D(K2);
            }
            // Only URI sources get this extra C1.d_2, built from the pair (signatureKey,
            // signatureVersion).
            z1.a_2 u = K2.u(new C1.d_2(new Pair<>(uriImageSource.signatureKey, uriImageSource.signatureVersion)));
            return (l_2) u;
        }
        l_2 K3 = new l_2(glideBuilder, aRequestManager, Drawable.class, context).K(aImageSource);
        return K3;
    }

    /**
     * Linear scan over FsType entries that returns the first whose prefix equals aPrefix, or null
     * when none does. A null aPrefix matches nothing.
     */
    public static FsType findFsTypeByPrefix(String aPrefix) {
        F7.f_2 entries = (F7.f_2) FsType.$ENTRIES;
        F7.c_2 it2 = new F7.c_2(0, entries);
        while (true) {
            if (!it2.hasNext()) {
                return null;
            }
            Object next = it2.next();
            if (((FsType) next).prefix.equals(aPrefix)) {
                return (FsType) next;
            }
        }
    }

    /**
     * Each call builds a fresh AppPreferences on the given context.
     */
    public static GsThemeType getThemeType(Context context) {
        return new AppPreferences(context).getColorTheme();
    }

    /**
     * Deletes text around a collapsed cursor, widened to cover every w_2 span found in that range.
     * It returns false and leaves the text untouched on null text, negative counts, no selection,
     * a non-empty selection, a broken surrogate pair in letterwise mode, or no w_2 span in range.
     */
    public static boolean deleteSpansAt(i0.b_2 aHandler, Editable aText, int aBeforeChars, int aAfterChars, boolean aLetterwise) {
        if (aText == null || aBeforeChars < 0 || aAfterChars < 0) {
            return false;
        }
        int selectionStart = Selection.getSelectionStart(aText);
        int selectionEnd = Selection.getSelectionEnd(aText);
        if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
            return false;
        }
        if (aLetterwise) {
            // Step back over whole code points; a broken surrogate pair gives -1
            int selectionStart3 = selectionStart;
            // Counts code points rather than chars. For example, with text "a😀b" and the cursor at
            // 3, one before-step sees the low surrogate at 2 and then the high surrogate at 1, so
            // the start becomes 1 and the whole emoji counts as one letter.
            int max = Math.max(aBeforeChars, 0);
            int length = aText.length();
            if (selectionStart3 < 0 || length < selectionStart3) {
                selectionStart3 = -1;
            } else {
                boolean inPair = false;
                while (max != 0) {
                    selectionStart3--;
                    if (selectionStart3 < 0) {
                        // Running past the start clamps to 0 when fewer letters exist than asked
                        // for, unless the scan stopped between two halves of a pair.
                        selectionStart3 = inPair ? -1 : 0;
                        break;
                    }
                    char charAt = aText.charAt(selectionStart3);
                    if (inPair) {
                        if (!Character.isHighSurrogate(charAt)) {
                            selectionStart3 = -1;
                            break;
                        }
                        max--;
                        inPair = false;
                    } else if (!Character.isSurrogate(charAt)) {
                        max--;
                    } else if (Character.isHighSurrogate(charAt)) {
                        selectionStart3 = -1;
                        break;
                    } else {
                        inPair = true;
                    }
                }
            }
            // Step forward over whole code points; a broken surrogate pair gives -1
            int selectionEnd2 = selectionEnd;
            int max2 = Math.max(aAfterChars, 0);
            int length2 = aText.length();
            if (selectionEnd2 < 0 || length2 < selectionEnd2) {
                selectionEnd2 = -1;
            } else {
                boolean inPair = false;
                while (max2 != 0) {
                    if (selectionEnd2 >= length2) {
                        // Likewise, running past the end clamps to the length unless a high
                        // surrogate was left without its low half.
                        selectionEnd2 = inPair ? -1 : length2;
                        break;
                    }
                    char charAt2 = aText.charAt(selectionEnd2);
                    if (inPair) {
                        if (!Character.isLowSurrogate(charAt2)) {
                            selectionEnd2 = -1;
                            break;
                        }
                        max2--;
                        selectionEnd2++;
                        inPair = false;
                    } else if (!Character.isSurrogate(charAt2)) {
                        max2--;
                        selectionEnd2++;
                    } else if (Character.isLowSurrogate(charAt2)) {
                        selectionEnd2 = -1;
                        break;
                    } else {
                        selectionEnd2++;
                        inPair = true;
                    }
                }
            }
            if (selectionStart3 == -1 || selectionEnd2 == -1) {
                return false;
            }
            selectionStart = selectionStart3;
            selectionEnd = selectionEnd2;
        } else {
            // Here the counts are UTF-16 units clamped to the text. With the cursor at 2 and
            // aBeforeChars 5, the start becomes 0.
            selectionStart = Math.max(selectionStart - aBeforeChars, 0);
            selectionEnd = Math.min(selectionEnd + aAfterChars, aText.length());
        }
        w_2[] spans = aText.getSpans(selectionStart, selectionEnd, w_2.class);
        if (spans == null || spans.length <= 0) {
            return false;
        }
        // Takes the union with every found span, so a span that only partly overlaps the range is
        // deleted whole.
        for (w_2 span : spans) {
            int spanStart = aText.getSpanStart(span);
            int spanEnd = aText.getSpanEnd(span);
            selectionStart = Math.min(spanStart, selectionStart);
            selectionEnd = Math.max(spanEnd, selectionEnd);
        }
        // Clamped again because span bounds widened the range beyond what the earlier clamping
        // covered.
        int max4 = Math.max(selectionStart, 0);
        int min = Math.min(selectionEnd, aText.length());
        // The deletion is wrapped in a begin/end batch pair on aHandler so it is reported as one
        // edit.
        aHandler.beginBatchEdit();
        aText.delete(max4, min);
        aHandler.endBatchEdit();
        return true;
    }

    /**
     * Any holder other than an activity or fragment holder throws NoWhenBranchMatchedException.
     */
    public static o_2 requestManagerFor(BasePresenter aImageHolder) {
        if (aImageHolder instanceof ActivityImageHolder) {
            m_2 activity = ((ActivityImageHolder) aImageHolder).activity;
            D1.g_2.c("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).",
                    activity);
            o_2 requestManager = com.bumptech.glide.b_2.a(activity).v.e(activity);
            return requestManager;
        }
        if (!(aImageHolder instanceof FragmentImageHolder)) {
            throw new NoWhenBranchMatchedException();
        }
        Fragment fragment = ((FragmentImageHolder) aImageHolder).fragment;
        // getContext() is null for an unattached fragment, and that null is what D1.g_2.c receives
        // with the message.
        Context context = fragment.getContext();
        D1.g_2.c("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).",
                context);
        o_2 requestManager = com.bumptech.glide.b_2.a(context).v.d(fragment);
        return requestManager;
    }

    @Override
    public void a(h1.d_2 aResource, A.c_2 aProvider) {
    }

    @Override
    public void b(Object aPackageName) {
    }

    @Override
    public File c(h1.d_2 aWm) {
        return null;
    }

    public void onAttach(Activity context) {
    }

    /**
     * Stores both scheme values and derives c from them. c is 0 when both are 0, -1 when f >= n
     * (so 3 and 3 give -1), and 1 otherwise (so 1 and 2 give 1).
     */
    @Override
    public l1.f_2 e(Context context, String aUri, m2.b_2 aScheme) {
        l1.f_2 status = new l1.f_2();
        int f = aScheme.f(context, aUri);
        status.a = f;
        int n = aScheme.n(context, aUri, true);
        status.b = n;
        status.c = (f == 0 && n == 0) ? 0 : f >= n ? -1 : 1;
        return status;
    }

    @Override
    public long f() {
        return System.currentTimeMillis();
    }

    @Override
    public void h(Throwable aThrowable) {
        // Logs only when the GlideExecutor tag is loggable at level 6, Log.ERROR.
        if (Log.isLoggable("GlideExecutor", 6)) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", aThrowable);
        }
    }

    /**
     * Recurses once per link of the fallbackImage chain, so the chain must end. Each fallback
     * request is built with the same callbacks and then has f() applied before being chained
     * through G.
     */
    public l_2 buildLoadRequest(FragmentImageHolder aFragment, ImageInfo aImageInfo, S7.a_2 aSuccess, S7.l_2 aError) {
        o_2 requestManagerFor = requestManagerFor(aFragment);
        ImageSource source = aImageInfo.source;
        DrawableResourceImageSource fallbackSource = aImageInfo.placeholderSource;
        z1.a_2 buildRequest = buildRequest(requestManagerFor, source);
        q1.m_2 m_2Var = q1.m_2.d;
        z1.a_2 aa = (l_2) buildRequest.t(q1.m_2.g, m_2Var);
        // Both transformations are combined into one h1.e_2 and passed to x together.
        h1.k_2[] transformation = {new q1.h_2(), new v_2()};
        z1.a_2 aa2 = (l_2) aa.x(new h1.e_2(transformation), true);
        if (aImageInfo.source instanceof DrawableResourceImageSource) {
            aa2 = (l_2) aa2.f();
        }
        z1.a_2 apply;
        // A null result from o or h keeps the previous request rather than replacing it.
        if (fallbackSource != null && (apply = (l_2) aa2.o(fallbackSource.resId)) != null) {
            aa2 = apply;
        }
        if (fallbackSource != null) {
            Integer res = fallbackSource.resId;
            z1.a_2 apply2 = (l_2) aa2.h(res);
            if (apply2 != null) {
                aa2 = apply2;
            }
        }
        // The listener gets this loader and both callbacks, so success and error reach the caller
        // for every request in the chain.
        l_2 listener = ((l_2) aa2.e(j1.h_2.b)).J(new ImageRequestListener(aImageInfo, this, aError, aSuccess));
        Number number;
        if (fallbackSource != null) {
            number = fallbackSource.resId;
        } else {
            number = null;
        }
        ImageInfo fallbackImage = aImageInfo.fallbackImage;
        // The placeholder id is applied through g only when there is no fallbackImage. Otherwise
        // the chained fallback request is used instead.
        if (fallbackImage == null) {
            if (number != null) {
                l_2 errorRequest = (l_2) listener.g(number.intValue());
                if (errorRequest != null) {
                    return errorRequest;
                }
            }
            return listener;
        }
        z1.a_2 f = buildLoadRequest(aFragment, fallbackImage, aSuccess, aError).f();
        l_2 G = listener.G((l_2) f);
        return G;
    }

    /**
     * SVG sources only get f(). Full-size sources get r with q1.i_2. All others also get n at
     * twice the view size, so a 150x100 view gives 300x200, and a view not yet laid out gives 0x0.
     */
    public l_2 buildThumbnailRequest(BasePresenter aImageTarget, S7.a_2 aSuccess, S7.l_2 aError, ImageInfo aImageInfo) {
        z1.a_2 request = buildRequest(requestManagerFor(aImageTarget), aImageInfo.source);
        ImageView imageView = (ImageView) aImageTarget.view;
        ImageSource source = aImageInfo.source;
        z1.a_2 aa = source instanceof SvgImageSource ? (l_2) request.f() : source instanceof FullSizeImageSource ? (l_2) request.r(q1.m_2.c, new q1.i_2(), true) : (l_2) ((l_2) request.r(q1.m_2.c, new q1.i_2(), true)).n(imageView.getWidth() * 2, imageView.getHeight() * 2);
        l_2 l_2Var = (l_2) aa.e(j1.h_2.b);
        l_2 listener = l_2Var.J(new ImageRequestListener(aImageInfo, this, aError, aSuccess));
        ImageInfo fallbackImage = aImageInfo.fallbackImage;
        // Fallback images are chained recursively with the same target and callbacks until
        // fallbackImage is null.
        return fallbackImage != null ? (l_2) listener.G(buildThumbnailRequest(aImageTarget, aSuccess, aError, fallbackImage)) : listener;
    }

    @Override
    public Object k() {
        // Returns a new j1.s_2 on every call, never a shared one.
        return new j1.s_2();
    }

    // Overlong traces keep only their first and last 512 frames
    @Override
    public StackTraceElement[] l(StackTraceElement[] aElements) {
        // A trace of exactly 1024 frames is returned as the same array. For 3000 frames, indices 0
        // to 511 and 2488 to 2999 are kept.
        if (aElements.length <= 1024) {
            return aElements;
        }
        StackTraceElement[] trimmed = new StackTraceElement[1024];
        System.arraycopy(aElements, 0, trimmed, 0, 512);
        System.arraycopy(aElements, aElements.length - 512, trimmed, 512, 512);
        return trimmed;
    }

    @Override
    public void o() {
    }

    public SparseIntArray[] getArrays() {
        return null;
    }

    @Override
    public void r(int aTag, Object aLayoutManager) {
    }

    // Components that carry a name get a copy whose factory is wrapped with that name
    public List wrapComponentRegistrar(ComponentRegistrar registrar) {
        ArrayList arrayList = new ArrayList<>();
        for (x3.b_2 component : (List<x3.b_2>) registrar.getComponents()) {
            String name = component.a;
            if (name != null) {
                C4.a_2 factory = new C4.a_2(0, name, component);
                component = new x3.b_2(name, component.b, component.c, component.d, component.e, factory, component.g);
            }
            arrayList.add(component);
        }
        return arrayList;
    }

    public SparseIntArray[] getActivityArrays(Activity appContext) {
        return null;
    }

    public void loadThumbnailInto(BasePresenter aImageTarget, S7.a_2 aSuccess, S7.l_2 aError, ImageInfo aImageInfo) {
        if (!(aImageInfo.source instanceof FullSizeImageSource)) {
            loadInto(aImageTarget);
        }
        l_2 buildThumbnailRequest = buildThumbnailRequest(aImageTarget, aSuccess, aError, aImageInfo);
        buildThumbnailRequest.I((ImageView) aImageTarget.view);
    }

    public SparseIntArray[] getDefaultArrays() {
        return null;
    }
}
