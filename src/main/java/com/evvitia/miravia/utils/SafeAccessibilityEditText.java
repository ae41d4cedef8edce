/*
 * An EditText that changes only one thing: how accessibility set-text requests are handled on API
 * 23 and lower. There, incoming text is trimmed to the first length filter's maximum and applied
 * directly. Every other case goes to the normal handling.
 */
package com.evvitia.miravia.utils;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.appcompat.widget.AppCompatEditText;

public final class SafeAccessibilityEditText extends AppCompatEditText {
    public SafeAccessibilityEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    // On API 23 and lower, text set through accessibility is cut to the length filter's maximum.
    @Override
    public final boolean performAccessibilityAction(int action, Bundle bundle) {
        if (Build.VERSION.SDK_INT <= 23 && action == AccessibilityNodeInfo.ACTION_SET_TEXT) {
            InputFilter[] filters = getFilters();
            Intrinsics.checkNotNullExpressionValue(filters, "getFilters(...)");
            int length = filters.length;
            // Only the first LengthFilter found is used, because the method returns as soon as it
            // has applied text.
            for (int index = 0; index < length; index++) {
                InputFilter inputFilter = filters[index];
                if (inputFilter instanceof InputFilter.LengthFilter) {
                    InputFilter.LengthFilter lengthFilter = (InputFilter.LengthFilter) inputFilter;
                    int max = lengthFilter.getMax();
                    if (bundle != null) {
                        Iterable<String> keys = bundle.keySet();
                        if (keys != null) {
                            // The first key whose value is a CharSequence supplies the text. Keys
                            // are taken in whatever order keySet yields.
                            for (String key : keys) {
                                if (bundle.get(key) instanceof CharSequence) {
                                    CharSequence charSequence = bundle.getCharSequence(key);
                                    // The text is cut to the filter maximum. For example, with max
                                    // 10, a 25-character value becomes characters 0 to 9, while a
                                    // 4-character value stays whole. Returning true skips the
                                    // superclass handling.
                                    setText(charSequence != null ? charSequence.subSequence(0, Math.min(max, charSequence.length())) : null);
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        // This path handles newer APIs, other actions, no length filter, a null bundle, or no
        // CharSequence value.
        return super.performAccessibilityAction(action, bundle);
    }
}
