/*
 * Lazily yields a color int for the account edit view. It reads the context from the view's
 * fragment only when invoked, so the fragment has to be attached by then.
 */
package app.theme;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;
import app.resources4.ColorIds;
import kotlin.jvm.internal.Intrinsics;

import com.evvitia.miravia.R;
import com.evvitia.miravia.filesystems.accounts.edit.FsAccountEditView;

/**
 * Resolves a color for the edit view. Variant 0 resolves R.attr.newOnPrimary, variant 1 resolves
 * R.attr.newOnPrimaryVariant, and any other value resolves ColorIds.error.
 */
public final class ColorAttrResolver implements Function0 {
    public final FsAccountEditView fragment;
    public final int variant;

    public ColorAttrResolver(FsAccountEditView fsAccountEditView, int variant) {
        this.variant = variant;
        this.fragment = fsAccountEditView;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                int onPrimaryAttr = R.attr.newOnPrimary;
                // requireContext throws IllegalStateException when the fragment is not attached.
                Context contextRequireContext = this.fragment.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
                TypedValue typedValue = new TypedValue();
                // Passing true follows references, so data holds the final color value when the
                // attribute resolves to a plain color rather than holding a resource id.
                contextRequireContext.getTheme().resolveAttribute(onPrimaryAttr, typedValue, true);
                // The int is boxed to Integer because Function0 returns Object.
                return typedValue.data;
            case 1:
                int onPrimaryVariantAttr = R.attr.newOnPrimaryVariant;
                Context contextRequireContext2 = this.fragment.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(contextRequireContext2, "requireContext(...)");
                TypedValue typedValue2 = new TypedValue();
                contextRequireContext2.getTheme().resolveAttribute(onPrimaryVariantAttr, typedValue2, true);
                return typedValue2.data;
            default:
                int errorColor = ColorIds.error;
                Context contextRequireContext3 = this.fragment.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(contextRequireContext3, "requireContext(...)");
                // This branch reads a color resource id directly rather than a theme attribute.
                return ContextCompat.getColor(contextRequireContext3, errorColor);
        }
    }
}
