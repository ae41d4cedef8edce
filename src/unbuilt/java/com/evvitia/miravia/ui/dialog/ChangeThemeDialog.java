package com.evvitia.miravia.ui.dialog;

import preferencedialog.BasePreferenceDialog;

import app.callbacks.DialogClickListener;
import app.filebrowser.DialogDismissListener;
import app.resources4.StringIds;

import internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

import com.bumptech.glide.d_2;

import appcompat.AlertDialogBuilder;

import java.util.ArrayList;

/**
 * Theme preference whose dialog offers system default, light and dark.
 */
public final class ChangeThemeDialog extends DialogPreference {

    public static final class ThemeOptionsDialogFragment extends BasePreferenceDialog {
        @Override
        public final Dialog onCreateDialog(Bundle bundle) {
            Context requireContext = requireContext();
            Intrinsics.d("requireContext(...)", requireContext);
            AlertDialogBuilder builder = new AlertDialogBuilder(requireContext, d_2.i(requireContext));
            builder.setTitle(StringIds.IDS_Android_pref_theme_title);
            // Item indices follow this array: 0 system default, 1 light, 2 dark. ARG_INITIAL and
            // the click listener must use the same order.
            Integer[] numArr = {Integer.valueOf(StringIds.IDS_Str_Theme_SysDefault),
                    Integer.valueOf(StringIds.IDS_Str_Theme_Light),
                    Integer.valueOf(StringIds.IDS_Str_Theme_Dark)};
            ArrayList arrayList = new ArrayList(3);
            for (int i = 0; i < 3; i++) {
                arrayList.add(getString(numArr[i].intValue()));
            }
            builder.setSingleChoiceItems((CharSequence[]) arrayList.toArray(new String[0]),
                    requireArguments().getInt("ARG_INITIAL"), new DialogClickListener(0, this));
            builder.setPositiveButton(StringIds.IDS_Btn_Ok, new DialogDismissListener(2));
            return builder.create();
        }

        @Override
        public final void onDialogClosed(boolean z) {
        }
    }

    public ChangeThemeDialog(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.e("context", context);
    }
}
