/*
 * Holds what one account row shows: an icon resource, a title and subtitle, the actions the user
 * may run on the account, and the account itself. Equality and hashing cover all five fields, so
 * two states built from equal values compare equal and hash alike. toString lists the same fields
 * in the same order.
 */
package com.evvitia.miravia.filesystems.accounts;

import app.network.metrics.MessageBuilder;

import com.evvitia.miravia.core.filesystem.MiraViaAccount;

import java.util.ArrayList;

public final class FsAccountUiState {

    /**
     * Raw list of AccountAction values; AccountLongClickListener consumes a long click only when
     * this list is empty.
     */
    public final ArrayList availableActions;

    public final MiraViaAccount account;
    public final int iconRes;

    public final String subtitle;

    public final String title;

    /**
     * The list is stored as given, not copied, so later changes to the caller's list show through
     * availableActions and change equals and hashCode.
     */
    public FsAccountUiState(int iconRes, String title, String subtitle, ArrayList availableActions, MiraViaAccount account) {
        this.iconRes = iconRes;
        this.title = title;
        this.subtitle = subtitle;
        this.availableActions = availableActions;
        this.account = account;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FsAccountUiState)) {
            return false;
        }
        FsAccountUiState fsAccountUiState = (FsAccountUiState) obj;
        // title, subtitle, availableActions and account are each called directly, so all four must
        // be non-null for equals to run.
        return this.iconRes == fsAccountUiState.iconRes && this.title.equals(fsAccountUiState.title) && this.subtitle.equals(fsAccountUiState.subtitle) && this.availableActions.equals(fsAccountUiState.availableActions) && this.account.equals(fsAccountUiState.account);
    }

    @Override
    public final int hashCode() {
        // iconRes, title and subtitle are folded with factor 31 through MessageBuilder.hashStep,
        // then actions and account. Keep the fields in step with equals.
        return this.account.hashCode() + ((this.availableActions.hashCode() + MessageBuilder.hashStep(MessageBuilder.hashStep(this.iconRes * 31, 31, this.title), 31, this.subtitle)) * 31);
    }

    @Override
    public final String toString() {
        // Builds FsAccountUiState(iconRes=..., title=..., subtitle=..., availableActions=...,
        // account=...), with the list and the account rendered by their own toString.
        int i2 = this.iconRes;
        String str = this.title;
        String str2 = this.subtitle;
        ArrayList<AccountAction> arrayList = this.availableActions;
        MiraViaAccount miraViaAccount = this.account;
        StringBuilder sbLocalStringBuilder = new StringBuilder("FsAccountUiState(iconRes=");
        sbLocalStringBuilder.append(i2);
        sbLocalStringBuilder.append(", title=");
        sbLocalStringBuilder.append(str);
        sbLocalStringBuilder.append(", subtitle=");
        sbLocalStringBuilder.append(str2);
        sbLocalStringBuilder.append(", availableActions=");
        sbLocalStringBuilder.append(arrayList);
        sbLocalStringBuilder.append(", account=");
        sbLocalStringBuilder.append(miraViaAccount);
        sbLocalStringBuilder.append(")");
        return sbLocalStringBuilder.toString();
    }
}
