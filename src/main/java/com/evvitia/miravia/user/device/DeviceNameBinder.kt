/*
 * Turns an inflated device-name layout into an FDeviceNameBinding and fails fast if any required
 * child view is absent. The nested let blocks look up each id in a fixed order. Before each lookup
 * the id is written to the shared variable, so on a miss it names the view that failed. The title
 * and subtitle must exist for the binding to be built, but they are not passed to it.
 */
package com.evvitia.miravia.user.device

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputLayout
import com.evvitia.miravia.databinding.FDeviceNameBinding
import app.resources4.ViewIds

internal object DeviceNameBinder : (View) -> FDeviceNameBinding {
    override fun invoke(rootView: View): FDeviceNameBinding {
        // This variable always holds the id currently being looked up, so the failure path below
        // can report which view was not found.
        var id = ViewIds.btNext
        (ViewBindings.findChildViewById<View>(rootView, id) as Button?)?.let { button ->
            id = ViewIds.cbServe
            (ViewBindings.findChildViewById<View>(rootView, id) as CheckBox?)?.let { checkBox ->
                id = ViewIds.etDeviceName
                (ViewBindings.findChildViewById<View>(rootView, id) as AppCompatEditText?)?.let { editText ->
                    id = ViewIds.ilDeviceName
                    (ViewBindings.findChildViewById<View>(rootView, id) as TextInputLayout?)?.let { textInputLayout ->
                        rootView as ScrollView
                        // The root must be a ScrollView, or the cast throws ClassCastException
                        // before the remaining lookups run.
                        id = ViewIds.tvSubtitle
                        (ViewBindings.findChildViewById<View>(rootView, id) as TextView?)?.let {
                            id = ViewIds.tvTitle
                            (ViewBindings.findChildViewById<View>(rootView, id) as TextView?)?.let {
                                return FDeviceNameBinding(button, checkBox, editText, textInputLayout)
                            }
                        }
                    }
                }
            }
        }
        // This maps the last attempted id to its full resource name, for example a
        // package:id/entry form such as tvTitle under the app package.
        val missingViewName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingViewName")
    }
}
