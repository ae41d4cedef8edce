/*
 * Shows a bottom sheet that lists the file-system types it is given. The list arrives as a
 * Parcelable ScreenArgs under an argument key. setupDialog inflates the layout and feeds the list
 * to a FileSystemsAdapter. When a row is picked, the sheet publishes that type as a fragment
 * result on the parent fragment manager and closes. ScreenArgs writes a count followed by enum
 * names, and ScreenArgsCreator reads them back in that order, so the two must change together.
 */
package com.evvitia.miravia.filesystems.accounts.dialogs;


import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import app.resources4.LayoutIds;
import app.resources4.StyleResources;
import app.resources4.ViewIds;

import com.evvitia.filesystems.accounts.FsType;

import java.util.Iterator;
import java.util.List;

public final class AddFsAccountDialog extends BottomSheetDialogFragment {

    public static final class ScreenArgs implements Parcelable {
        public static final Parcelable.Creator<ScreenArgs> CREATOR = new ScreenArgsCreator();
        public final List<FsType> addableAccounts;

        /**
         * Rejects a null list through Intrinsics and stores the same reference it was given.
         */
        public ScreenArgs(List list) {
            Intrinsics.checkNotNullParameter(list, "addableAccounts");
            this.addableAccounts = list;
        }

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public final void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "dest");
            List<FsType> list = this.addableAccounts;
            // The size goes first so the reader knows how many names follow; for example, a
            // two-element list is written as 2 followed by two name strings.
            parcel.writeInt(list.size());
            Iterator<FsType> it = list.iterator();
            while (it.hasNext()) {
                parcel.writeString(it.next().name());
            }
        }
    }

    @Override
    public final int getTheme() {
        return StyleResources.BottomSheetDialogTheme;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Context requireContext = requireContext();
        return new BottomSheetDialog(requireContext, StyleResources.BottomSheetDialogTheme);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Context activity = getActivity();
        Resources resources = activity != null ? activity.getResources() : null;
        Configuration configuration = resources != null ? resources.getConfiguration() : null;
        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE; the sheet is narrowed only in
        // landscape on a screen wider than 450dp.
        if (configuration != null && configuration.orientation == 2) {
            float f = configuration.screenWidthDp;
            if (f > 450.0f) {
                Dialog dialog = getDialog();
                Window window = dialog != null ? dialog.getWindow() : null;
                if (window == null) {
                    return;
                }
                // Converts 450dp to pixels with rounding: at density 2.0 this gives 900 + 0.5,
                // truncated to 900. The -1 in setLayout is MATCH_PARENT, so the height fills the
                // window.
                int i = (int) ((450 * Resources.getSystem().getDisplayMetrics().density) + 0.5f);
                window.setLayout(i, -1);
            }
        }
    }

    @Override
    public final void setupDialog(Dialog dialog, int i) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.setupDialog(dialog, i);
        View inflate = View.inflate(getContext(), LayoutIds.d_bottom_file_systems, null);
        dialog.setContentView(inflate);
        // A picked type goes back to the accounts screen as the fragment result, and the sheet closes.
        Function1<FsType, Unit> onTypeSelected = type -> {
            Bundle result = new Bundle();
            // The same tag string serves as both the result key and the bundle key, so the
            // parent's listener must read the type back under that key.
            result.putSerializable("file_systems_bottom_sheet_dialog_fragment_tag", type);
            getParentFragmentManager().setFragmentResult("file_systems_bottom_sheet_dialog_fragment_tag", result);
            dismiss();
            return Unit.INSTANCE;
        };
        FileSystemsAdapter baseListAdapter = new FileSystemsAdapter(this, onTypeSelected);
        Bundle arguments = getArguments();
        // A missing argument bundle or missing ScreenArgs leaves screenArgs null, and the sheet
        // then dismisses itself without showing a list.
        ScreenArgs screenArgs = arguments != null ? (ScreenArgs) arguments.getParcelable("file_systems_bottom_sheet_dialog_fragment_tag_arg_key") : null;
        if (screenArgs == null) {
            screenArgs = null;
        }
        if (screenArgs == null) {
            dismiss();
            return;
        }
        baseListAdapter.submitList(screenArgs.addableAccounts, null);
        LinearLayout linearLayout = (LinearLayout) inflate;
        int i2 = ViewIds.rvFileSystems;
        // Both the RecyclerView and the title TextView must exist. i2 holds the id currently being
        // checked, so the exception below names whichever view is missing.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i2);
        if (recyclerView != null) {
            i2 = ViewIds.tvDialogTitle;
            if (((TextView) ViewBindings.findChildViewById(inflate, i2)) != null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
                recyclerView.setAdapter(baseListAdapter);
                return;
            }
        }
        // Reached only when a required view is absent; the message carries the resource name of
        // the id in i2.
        throw new NullPointerException("Missing required view with ID: ".concat(linearLayout.getResources().getResourceName(i2)));
    }
}
