/*
 * A theme preference whose dialog offers three choices: system default, light and dark, at indexes
 * 0, 1 and 2. The nested fragment builds a single-choice AlertDialog, pre-checked from the
 * ARG_INITIAL argument. On each tap it publishes the tapped index as a fragment result to the
 * parent fragment manager. Closing the dialog does nothing further.
 */
package com.evvitia.miravia.ui.dialog;

import androidx.preference.PreferenceDialogFragmentCompat;

import app.resources4.StringIds;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

import com.bumptech.glide.CommonHelpers;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

public final class ChangeThemeDialog extends DialogPreference {

    public static final class ThemeOptionsDialogFragment extends PreferenceDialogFragmentCompat {
        @Override
        public final Dialog onCreateDialog(Bundle bundle) {
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext, CommonHelpers.getAlertDialogTheme(requireContext));
            builder.setTitle(StringIds.IDS_Android_pref_theme_title);
            // This order fixes the index each theme is reported under: tapping Dark sends 2,
            // tapping system default sends 0.
            Integer[] numArr = {Integer.valueOf(StringIds.IDS_Str_Theme_SysDefault),
                    Integer.valueOf(StringIds.IDS_Str_Theme_Light),
                    Integer.valueOf(StringIds.IDS_Str_Theme_Dark)};
            ArrayList arrayList = new ArrayList(3);
            for (int i = 0; i < 3; i++) {
                arrayList.add(getString(numArr[i].intValue()));
            }
            builder.setSingleChoiceItems((CharSequence[]) arrayList.toArray(new String[0]),
                    requireArguments().getInt("ARG_INITIAL"), (dialog, which) -> {
                        // DialogClickListener's branch 0: the chosen index, under the key that names the result.
                        Bundle d = new Bundle();
                        d.putInt("ChangeThemeDialogPreference", which);
                        // The result key and the bundle key are the same string, so a listener for
                        // that result reads the index back under it.
                        getParentFragmentManager().setFragmentResult("ChangeThemeDialogPreference", d);
                    });
            // OK has no listener and only dismisses; the choice was already sent when it was
            // tapped.
            builder.setPositiveButton(StringIds.IDS_Btn_Ok, null);
            return builder.create();
        }

        /**
         * Nothing happens on close, because every tap has already delivered its choice.
         */
        @Override
        public final void onDialogClosed(boolean z) {
        }
    }

    public ChangeThemeDialog(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
