package com.evvitia.miravia.filesystems.accounts.edit;

import android.content.res.ColorStateList;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.lifecycle.D_2;
import androidx.lifecycle.Q_2;
import androidx.lifecycle.v_2;

import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import callbacks.ViewCallbacks;
import app.liveevent.EventLiveData;
import app.main.NavBarFragment;
import app.ui.menu.CompatHelpers;
import app.ui.menu.Listener;
import observers.ClickHandler;
import app.observers.ObserverAdapter;
import app.resources4.DrawableIds;
import app.network.metrics.MessageBuilder;
import app.theme.ColorAttrResolver;
import app.viewbinding.OptionRowBinding;

/**
 * Base for account edit forms: subclasses supply the ordered field list, turn the fields into
 * account data, and fill the fields from loaded data.
 */
public abstract class FsAccountEditView {
    public final E7.c_2 lazyAccentColor;
    public final E7.c_2 lazyIconTint;
    public final E7.c_2 lazyLabelColor;
    public final NavBarFragment fragment;
    public final ScrollView scrollView;
    public final FsAccountEditViewModel viewModel;
    public final OptionRowBinding viewBinding;

    public FsAccountEditView(OptionRowBinding optionRowBinding, ScrollView scrollView, FsAccountEditViewModel fsAccountEditViewModel, NavBarFragment navBarFragment) {
        T7.f_2.e("viewBinding", optionRowBinding);
        T7.f_2.e("scrollView", scrollView);
        T7.f_2.e("viewModel", fsAccountEditViewModel);
        T7.f_2.e("fragment", navBarFragment);
        this.viewBinding = optionRowBinding;
        this.scrollView = scrollView;
        this.viewModel = fsAccountEditViewModel;
        this.fragment = navBarFragment;
        // Each colour is resolved on first use, for example the icon tint the first time an info
        // icon is set.
        this.lazyLabelColor = kotlin.a_2.a(new ColorAttrResolver(this, 0));
        this.lazyIconTint = kotlin.a_2.a(new ColorAttrResolver(this, 1));
        this.lazyAccentColor = kotlin.a_2.a(new ColorAttrResolver(this, 2));
        Button button = (Button) optionRowBinding.clearButton;
        CompatHelpers.setGone(button);
        ((Button) optionRowBinding.saveButton).setOnClickListener(new EditButtonClickListener(this, 0));
        ((Button) optionRowBinding.testButton).setOnClickListener(new EditButtonClickListener(this, 1));
        CompatHelpers.setGone(button);
        D_2 stateLive = fsAccountEditViewModel.stateView;
        v_2 viewLifecycleOwner = navBarFragment.getViewLifecycleOwner();
        T7.f_2.d("getViewLifecycleOwner(...)", viewLifecycleOwner);
        // Every observer here is bound to the fragment's view lifecycle owner rather than to the
        // fragment itself.
        stateLive.e(viewLifecycleOwner, new ObserverAdapter(23, new FsAccountEditView$observeChanges$1(1, (ProgressBar) optionRowBinding.progressBar, CompatHelpers.class, "setPresence", "setPresence(Landroid/view/View;Z)V", 1)));
        EventLiveData eventLiveData = fsAccountEditViewModel.progressView;
        v_2 viewLifecycleOwner2 = navBarFragment.getViewLifecycleOwner();
        T7.f_2.d("getViewLifecycleOwner(...)", viewLifecycleOwner2);
        eventLiveData.e(viewLifecycleOwner2, new ObserverAdapter(23, new ViewCallbacks(13, this)));
        D_2 messagesLive = fsAccountEditViewModel.messagesView;
        v_2 viewLifecycleOwner3 = navBarFragment.getViewLifecycleOwner();
        T7.f_2.d("getViewLifecycleOwner(...)", viewLifecycleOwner3);
        messagesLive.e(viewLifecycleOwner3, new ObserverAdapter(23, new FsAccountEditView$observeChanges$3(1, this, FsAccountEditView.class, "onNewMessage", "onNewMessage(Lcom/evvitia/miravia/filesystems/accounts/edit/FsAccountEditViewModel$MessageViewState;)V", 0)));
        EventLiveData eventLiveData2 = fsAccountEditViewModel.newMessageView;
        v_2 viewLifecycleOwner4 = navBarFragment.getViewLifecycleOwner();
        T7.f_2.d("getViewLifecycleOwner(...)", viewLifecycleOwner4);
        eventLiveData2.e(viewLifecycleOwner4, new ObserverAdapter(23, new FsAccountEditView$observeChanges$4(1, this, FsAccountEditView.class, "updateFields", "updateFields(Ljava/lang/Object;)V", 0)));
    }

    public abstract Object getAccountData();

    public abstract List getFields();

    /**
     * Field i is restored from the key "com.evvitia.miravia.FsAccountEditViewField#" plus i, so the
     * third field reads "#2". A field with no stored value is left as it is.
     */
    public final void restoreFields(Q_2 ssh) {
        T7.f_2.e("ssh", ssh);
        int i = 0;
        for (Object obj : getFields()) {
            int i2 = i + 1;
            // The index goes negative only if the counter overflows, and that case ends in the
            // throw branch.
            if (i >= 0) {
                Listener listener = (Listener) obj;
                Object b = ssh.b("com.evvitia.miravia.FsAccountEditViewField#" + i);
                if (b != null) {
                    listener.accept(b);
                }
                i = i2;
            } else {
                F7.o_2.m0();
                throw null;
            }
        }
    }

    /**
     * The keys must line up with restoreFields, so getFields has to return the same fields in the
     * same order every time.
     */
    public final void saveFields(Q_2 ssh) {
        T7.f_2.e("ssh", ssh);
        int i = 0;
        for (Object obj : getFields()) {
            int i2 = i + 1;
            if (i >= 0) {
                ssh.c(MessageBuilder.concat(i, "com.evvitia.miravia.FsAccountEditViewField#"), ((Listener) obj).isEnabled());
                i = i2;
            } else {
                F7.o_2.m0();
                throw null;
            }
        }
    }

    public final void setInfoIcon(TextInputLayout textInputLayout, int i) {
        T7.f_2.e("ilHost", textInputLayout);
        String string = this.fragment.getString(i);
        T7.f_2.d("getString(...)", string);
        setInfoIconWithMessage(textInputLayout, string);
    }

    public final void setInfoIconWithMessage(TextInputLayout textInputLayout, String str) {
        T7.f_2.e("ilHost", textInputLayout);
        // -1 is TextInputLayout's custom end-icon mode, which the custom drawable, tint and click
        // listener below depend on.
        textInputLayout.setEndIconMode(-1);
        textInputLayout.setEndIconDrawable(DrawableIds.ic_info_outline_white_24dp);
        textInputLayout.setEndIconTintList(ColorStateList.valueOf(((Number) this.lazyIconTint.getValue()).intValue()));
        textInputLayout.setEndIconOnClickListener(new ClickHandler(14, textInputLayout, str));
    }

    public abstract void updateFields(Object obj);
}
