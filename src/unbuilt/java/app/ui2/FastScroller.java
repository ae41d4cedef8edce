/*
 * Base for attaching a fast-scroll scrollbar to a scrollable view group. Track and thumb
 * drawables, two theme colors and two dp sizes come from ResourceSupplier instances keyed by
 * index, held in ValueHolder fields. attach fills a builder with tinted defaults, then replaces
 * track and thumb with the held drawables and the popup styler with an AccountsAdapter. It then
 * lets the subclass set its scroll helper and animation through configure, picks a helper by view
 * type if none was set, and builds the ScrollbarController. The builder's slots r, s, t, u and v
 * carry helper, track, thumb, popup styler and animation.
 */
package app.ui2;

import J1.u;

import app.meta.ValueHolder;

import app.style.PopupStyler;

import app.util2.MultiTaskWorker;

import app.fastscroll.DefaultScrollbarAnimation;
import app.fastscroll.NestedScrollContainer;
import app.fastscroll.ScrollContainer;
import app.fastscroll.ScrollHelper;
import app.fastscroll.ScrollHelperProvider;
import app.fastscroll.ScrollbarAnimation;
import app.fastscroll.ScrollbarController;
import app.fastscroll.ScrollerAttrIds;
import app.fastscroll.ScrollerDefaults;
import app.fastscroll.ScrollerDrawableIds;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FastScroller
{
    public final ValueHolder thumb;
    public final ValueHolder track;
    public final ViewGroup view;
    public final ValueHolder onPrimaryColor;
    /**
     * Index 4 supplier: 8 dp in whole pixels, for example 16 at density 2.
     */
    public final ValueHolder minThumbDp;
    public final ValueHolder primaryColor;
    /**
     * Index 5 supplier: 24 dp in whole pixels, for example 72 at density 3.
     */
    public final ValueHolder trackDp;

    public FastScroller(android.view.ViewGroup view) {
        this.view = view;
        this.track = kotlin.a_2.a(new ResourceSupplier(this, 0));
        this.thumb = kotlin.a_2.a(new ResourceSupplier(this, 1));
        this.primaryColor = kotlin.a_2.a(new ResourceSupplier(this, 2));
        this.onPrimaryColor = kotlin.a_2.a(new ResourceSupplier(this, 3));
        this.minThumbDp = kotlin.a_2.a(new ResourceSupplier(this, 4));
        this.trackDp = kotlin.a_2.a(new ResourceSupplier(this, 5));
    }

    /**
     * Context of the wrapped view, which ResourceSupplier uses to load drawables, colors and
     * display metrics.
     */
    public final Context getContext2() {
        Context context = this.view.getContext();
        T7.f_2.d("getContext(...)", context);
        return context;
    }

    // Builds and attaches the scrollbar; does nothing below API 22.
    public final void attach() {
        if (Build.VERSION.SDK_INT < 22) {
            return;
        }

        u builder = new u();
        ViewGroup viewGroup = this.view;
        Context context = viewGroup.getContext();
        builder.s = ScrollerDefaults.tintedDrawable(ScrollerDrawableIds.afs_track, ScrollerAttrIds.colorControlNormal, context);
        builder.t = ScrollerDefaults.tintedDrawable(ScrollerDrawableIds.afs_thumb, ScrollerAttrIds.colorControlActivated, context);
        builder.u = ScrollerDefaults.popupStyle;
        // These later assignments are the values that reach the controller for track and thumb.
        builder.s = (Drawable) this.track.getValue();
        builder.t = (Drawable) this.thumb.getValue();
        // Minimum thumb size in pixels as a float, passed with the host into AccountsAdapter,
        // which becomes the popup styler in slot u.
        float intValue = (float) ((Number) this.minThumbDp.getValue()).intValue();
        builder.u = new AccountsAdapter(this, intValue);
        // The subclass hook runs after every default is set, so anything it writes to the builder
        // takes precedence.
        configure(builder);
        ScrollHelper helper = (ScrollHelper) builder.r;

        // Fallback when configure left no helper. A view supplying its own helper uses it, a
        // RecyclerView gets a MultiTaskWorker, and NestedScrollView, ScrollView, WebView and every
        // other type throw UnsupportedOperationException naming the replacement.
        if (helper == null) {
            if (viewGroup instanceof ScrollHelperProvider) {
                helper = ((ScrollHelperProvider) viewGroup).getViewHelper();
            } else if (viewGroup instanceof RecyclerView) {
                helper = new MultiTaskWorker((RecyclerView) viewGroup);
            } else if (viewGroup instanceof NestedScrollView) {
                throw new UnsupportedOperationException("Please use " + NestedScrollContainer.class.getSimpleName() + " instead of NestedScrollView" + "for fast scroll");
            } else if (viewGroup instanceof ScrollView) {
                throw new UnsupportedOperationException("Please use " + ScrollContainer.class.getSimpleName() + " instead of ScrollView" + "for fast scroll");
            } else if (viewGroup instanceof WebView) {
                throw new UnsupportedOperationException("Please use FastScrollWebView instead of WebView" + "for fast scroll");
            } else {
                throw new UnsupportedOperationException(viewGroup.getClass().getSimpleName() + " is not supported for fast scroll");
            }
        }

        Drawable drawable = (Drawable) builder.s;
        Drawable drawable2 = (Drawable) builder.t;
        PopupStyler popupStyler = (PopupStyler) builder.u;
        ScrollbarAnimation animation = (ScrollbarAnimation) builder.v;
        // Without an animation from configure, a default one bound to the same view is used.
        if (animation == null) {
            animation = new DefaultScrollbarAnimation(viewGroup);
        }
        // The controller is not stored in any field here.
        new ScrollbarController(viewGroup, helper, drawable, drawable2, popupStyler, animation);
    }

    /**
     * Called once per attach with the partly filled builder; implementations set slot r for the
     * helper and may set v for the animation.
     */
    public abstract void configure(u builder);
}
