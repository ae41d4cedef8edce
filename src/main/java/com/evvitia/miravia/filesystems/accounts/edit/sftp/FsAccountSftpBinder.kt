/*
 * Looks up every view of the account form under a root view and bundles them into one binding
 * object, throwing if any view is absent. Each lookup runs only after the previous one succeeded,
 * and id is reassigned just before every lookup, so when one fails, control falls out of the
 * nested ifs with id naming exactly the missing view. Included sub-layouts are passed to their own
 * binding functions as soon as they are found. Being a Function1, the object can be passed
 * wherever a View-to-binding function is expected.
 */
package com.evvitia.miravia.filesystems.accounts.edit.sftp

import android.view.View
import androidx.viewbinding.ViewBindings
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.textfield.TextInputLayout
import app.viewbinding.AdvancedOptionsBinding
import app.viewbinding.FFsAccountSftpBinding
import app.viewbinding.OptionRowBinding
import app.resources4.ViewIds

// Binds the sftp account layout; the first missing view is reported by its resource name.
object FsAccountSftpBinder : Function1<View, FFsAccountSftpBinding> {
    /**
     * The root itself must be a ScrollView; it is cast only in the final constructor call, so a
     * root of another type gives a ClassCastException rather than the missing-view error.
     */
    override fun invoke(root: View): FFsAccountSftpBinding {
        // id is the only value the error path after the nested ifs reads, so every lookup must set
        // it before calling findChildViewById.
        var id = ViewIds.etHomeFolder
        // The nullable cast lets a missing view come back as null, but a view of another type
        // under this ID still fails the cast with a ClassCastException.
        val etHomeFolder = ViewBindings.findChildViewById<View>(root, id) as AppCompatEditText?
        if (etHomeFolder != null) {
            id = ViewIds.etPassword
            val etPassword = ViewBindings.findChildViewById<View>(root, id) as AppCompatEditText?
            if (etPassword != null) {
                id = ViewIds.etServerAddress
                val etServerAddress = ViewBindings.findChildViewById<View>(root, id) as AppCompatEditText?
                if (etServerAddress != null) {
                    id = ViewIds.etUserId
                    val etUserId = ViewBindings.findChildViewById<View>(root, id) as AppCompatEditText?
                    if (etUserId != null) {
                        id = ViewIds.ilAdvancedOptions
                        val view_advancedOptions = ViewBindings.findChildViewById<View>(root, id)
                        if (view_advancedOptions != null) {
                            // The advanced-options area is a sub-layout bound by its own binding
                            // function, and the null check above ensures only a found view is
                            // passed to it.
                            val AdvancedOptionsBinding_advanced =
                                AdvancedOptionsBinding.bindAdvanced(view_advancedOptions)
                            id = ViewIds.ilHomeFolder
                            val ilHomeFolder = ViewBindings.findChildViewById<View>(root, id) as TextInputLayout?
                            if (ilHomeFolder != null) {
                                id = ViewIds.ilPassword
                                val ilPassword = ViewBindings.findChildViewById<View>(root, id) as TextInputLayout?
                                if (ilPassword != null) {
                                    id = ViewIds.ilPrivateKey
                                    val view_private_key = ViewBindings.findChildViewById<View>(root, id)
                                    if (view_private_key != null) {
                                        // The private-key row and the UTF-8 row both use
                                        // bindOptionRow, while the test-and-save bar further down
                                        // uses bindTestBar from the same binding class.
                                        val OptionRowBinding_privateKey =
                                            OptionRowBinding.bindOptionRow(view_private_key)
                                        id = ViewIds.ilServerAddress
                                        val ilServerAddress =
                                            ViewBindings.findChildViewById<View>(root, id) as TextInputLayout?
                                        if (ilServerAddress != null) {
                                            id = ViewIds.ilTestSaveBar
                                            val view_test_save_bar = ViewBindings.findChildViewById<View>(root, id)
                                            if (view_test_save_bar != null) {
                                                val OptionRowBinding_testBar =
                                                    OptionRowBinding.bindTestBar(view_test_save_bar)
                                                id = ViewIds.ilUserId
                                                val ilUserId =
                                                    ViewBindings.findChildViewById<View>(root, id) as TextInputLayout?
                                                if (ilUserId != null) {
                                                    id = ViewIds.ilUtf8
                                                    val view_utf8 = ViewBindings.findChildViewById<View>(root, id)
                                                    if (view_utf8 != null) {
                                                        val OptionRowBinding_utf8 =
                                                            OptionRowBinding.bindOptionRow(view_utf8)
                                                        id = ViewIds.tvDescription
                                                        val tvDescription =
                                                            ViewBindings.findChildViewById<View>(root, id) as TextView?
                                                        if (tvDescription != null) {
                                                            id = ViewIds.tvTitle
                                                            val tvTitle =
                                                                ViewBindings.findChildViewById<View>(root, id) as TextView?
                                                            if (tvTitle != null) {
                                                                // Reached only when all fourteen lookups found a
                                                                // view. The arguments are matched by position to the
                                                                // binding's constructor, so swapping two views of
                                                                // the same type here would still compile.
                                                                return FFsAccountSftpBinding(
                                                                    root as ScrollView,
                                                                    etHomeFolder,
                                                                    etPassword,
                                                                    etServerAddress,
                                                                    etUserId,
                                                                    AdvancedOptionsBinding_advanced,
                                                                    ilHomeFolder,
                                                                    ilPassword,
                                                                    OptionRowBinding_privateKey,
                                                                    ilServerAddress,
                                                                    OptionRowBinding_testBar,
                                                                    ilUserId,
                                                                    OptionRowBinding_utf8,
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if etServerAddress is absent, id still holds ViewIds.etServerAddress, and
        // getResourceName turns it into its package:type/entry name for the message. An ID unknown
        // to the resources makes this call throw Resources.NotFoundException instead.
        val errorName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(errorName))
    }
}
