/*
 * Collects the device accounts whose names match Android's email address pattern, skips null
 * names, and returns those names with duplicates removed.
 */
package com.evvitia.lib_util.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.util.Patterns;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public class UserAccountsManager {
    public static List<String> getAccountEmails(Context context){
        List<String> emails = new ArrayList<>();
        AccountManager accountManager = AccountManager.get(context);
        Account[] accounts = accountManager.getAccounts();

        Pattern emailPattern = Patterns.EMAIL_ADDRESS;
        for (Account account : accounts) {
            if (account.name != null && emailPattern.matcher(account.name).matches()) {
                emails.add(account.name);
            }
        }
        // Passing the names through a HashSet drops duplicates, so the returned order follows hash
        // iteration rather than the order of the accounts.
        Set<String> unique = new HashSet<>();
        unique.addAll(emails);
        emails.clear();
        emails.addAll(unique);
        return emails;
    }
}
