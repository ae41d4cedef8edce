/*
 * Builds an FWelcomeBinding from the welcome layout. It looks up three buttons and an image view
 * in a fixed order, and the root becomes the binding's LinearLayout. The id variable is updated
 * before each lookup, so a missing view raises a NullPointerException that carries that view's
 * resource name.
 */
package com.evvitia.miravia.user.onboarding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.evvitia.miravia.databinding.FWelcomeBinding
import app.resources4.ViewIds

internal object WelcomeBinder : (View) -> FWelcomeBinding {
    override fun invoke(rootView: View): FWelcomeBinding {
        var id = ViewIds.btnRegistration
        // The buttons are passed to the binding by position: registration first, then sign-in,
        // then skip.
        ViewBindings.findChildViewById<Button>(rootView, id)?.let { button ->
            id = ViewIds.btnSignIn
            ViewBindings.findChildViewById<Button>(rootView, id)?.let { button2 ->
                id = ViewIds.btnSkip
                ViewBindings.findChildViewById<Button>(rootView, id)?.let { button3 ->
                    id = ViewIds.titleTextView
                    (ViewBindings.findChildViewById<ImageView>(rootView, id))?.let { logo ->
                        // A root that is not a LinearLayout throws ClassCastException.
                        return FWelcomeBinding(rootView as LinearLayout, button, button2, button3, logo)
                    }
                }
            }
        }
        // This is reached only when a lookup returned null, and id then still holds the id that
        // failed.
        val missingViewName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingViewName")
    }
}
