/*
 * Base for account actions, carrying the string resource id of each action's label.
 */
package com.evvitia.miravia.filesystems.accounts;

public abstract class AccountAction {
    public final int labelRes;

    public AccountAction(int labelRes) {
        this.labelRes = labelRes;
    }
}
