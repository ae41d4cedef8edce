/*
 * Wires a share-folder dialog to its presenter. The constructor fills in the message with the
 * presenter's folder name and makes the email field's IME action call onShareFolderConfirmed. It
 * then focuses that field after a delay and observes four presenter streams tied to the dialog's
 * lifecycle owner. Confirming reads the trimmed email and the read-only checkbox and starts a
 * background share task whose error and success both go back to the presenter.
 */
package com.evvitia.filesystems.file.share.folder;

import app.observers2.FunctionObserverAdapter;

import android.content.Context;

import androidx.lifecycle.D_2;
import androidx.lifecycle.H_2;
import androidx.lifecycle.LifecycleOwner;

import com.evvitia.miravia.file.operations.tasks.share_folder.ShareFolderDialog;

import app.liveevent.EventLiveData;

import observers.ShareFolderObserver;

import presenters.ShareFolderPresenter;

import runtime.Intrinsics;

import strings.StringIds;

import app.ui.menu.CompatHelpers;

public final class ShareFolderView {
    public final ShareFolderDialog dialog;

    /**
     * Everything happens at construction, so the dialog's fragment, presenter and views must be
     * ready before this object is created.
     */
    public ShareFolderView(ShareFolderDialog shareFolderDialog) {
        this.dialog = shareFolderDialog;
        String string = getContext().getString(StringIds.IDS_Android_share_folder_message, new Object[]{shareFolderDialog.getPresenter().folderName});
        Intrinsics.d("getString(...)", string);
        shareFolderDialog.getTvMessage().setText(string);
        // Pressing the keyboard action in the email field behaves like confirming the share.
        CompatHelpers.setImeActionListener(shareFolderDialog.getEtEmail(), new ShareFolderView$initViews$1(0, this, ShareFolderView.class, "onShareFolderConfirmed", "onShareFolderConfirmed()V", 0));
        CompatHelpers.requestFocusDelayed(shareFolderDialog.getEtEmail());
        ShareFolderPresenter presenter = shareFolderDialog.getPresenter();
        EventLiveData eventLiveData = presenter.errorEvent;
        LifecycleOwner lifecycleOwner = shareFolderDialog.getLifecycleOwner();
        ShareFolderView$observeChanges$1$1 errorObserver = new ShareFolderView$observeChanges$1$1(1, this, ShareFolderView.class, "onError", "onError(Lcom/evvitia/filesystems/util/ui/TextItem;)V", 0);
        // Observing through the dialog's lifecycle owner stops delivery of error, progress, result
        // and warning updates once that owner is gone.
        eventLiveData.e(lifecycleOwner, new FunctionObserverAdapter(7, errorObserver));
        D_2 progress = presenter.progress;
        LifecycleOwner lifecycleOwner2 = shareFolderDialog.getLifecycleOwner();
        ShareFolderView$observeChanges$1$2 progressObserver = new ShareFolderView$observeChanges$1$2(1, this, ShareFolderView.class, "onShowProgress", "onShowProgress(Z)V", 0);
        progress.e(lifecycleOwner2, new FunctionObserverAdapter(7, progressObserver));
        // Share results are handled by a ShareFolderObserver holding this view, not by a method
        // reference like the other three streams.
        presenter.shareResult.e(shareFolderDialog.getLifecycleOwner(), new ShareFolderObserver(4, this));
        D_2 extraWarningEnabled = presenter.extraWarningEnabled;
        LifecycleOwner lifecycleOwner3 = shareFolderDialog.getLifecycleOwner();
        ShareFolderView$observeChanges$1$4 extraWarningObserver = new ShareFolderView$observeChanges$1$4(1, this, ShareFolderView.class, "onExtraWarningEnabled", "onExtraWarningEnabled(Z)V", 0);
        extraWarningEnabled.e(lifecycleOwner3, new FunctionObserverAdapter(7, extraWarningObserver));
    }

    /**
     * requireContext throws if the fragment is not attached, so this only works while the dialog's
     * fragment is attached.
     */
    public final Context getContext() {
        Context context = this.dialog.getFragment().requireContext();
        Intrinsics.d("requireContext(...)", context);
        return context;
    }

    public final void onShareFolderConfirmed() {
        ShareFolderDialog shareFolderDialog = this.dialog;
        ShareFolderPresenter presenter = shareFolderDialog.getPresenter();
        // Surrounding whitespace is trimmed, so an input of only spaces reaches the presenter as
        // an empty string.
        String email = CompatHelpers.trimmedText(shareFolderDialog.getEtEmail());
        // The checkbox is read at confirm time, so a change made after confirming does not affect
        // the running share.
        boolean readOnly = shareFolderDialog.getCbReadOnly().isChecked();
        presenter.getClass();
        Intrinsics.e("email", email);
        // Share in the background; errors go to the presenter, the result is posted to its live data
        presenter.taskLauncher.withTask(new ShareFolderPresenter$onShareFolderConfirmed$1(presenter, email, readOnly, null))
                .onError(new ShareFolderPresenter$onShareFolderConfirmed$2(1, presenter, ShareFolderPresenter.class, "onShareError",
                "onShareError(Ljava/lang/Throwable;)V", 0))
                .onSuccess(new ShareFolderPresenter$onShareFolderConfirmed$3(1, presenter.shareCompleted, H_2.class, "postValue",
                "postValue(Ljava/lang/Object;)V", 0)).start();
    }
}
