package com.evvitia.miravia.user.onboarding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.c_2
import com.evvitia.miravia.databinding.FWelcomeBinding
import app.resources4.ViewIds

internal object WelcomeBinder : (View) -> FWelcomeBinding {
    override fun invoke(rootView: View): FWelcomeBinding {
        // Each id is set before its lookup, so the error at the end names the first view that came
        // back null.
        var id = ViewIds.btnRegistration
        (c_2.h(rootView, id) as Button?)?.let { button ->
            id = ViewIds.btnSignIn
            (c_2.h(rootView, id) as Button?)?.let { button2 ->
                id = ViewIds.btnSkip
                (c_2.h(rootView, id) as Button?)?.let { button3 ->
                    id = ViewIds.titleTextView
                    (c_2.h(rootView, id) as ImageView?)?.let {
                        // titleTextView is required as an ImageView but not kept, and a root that
                        // is not a LinearLayout throws ClassCastException.
                        rootView as LinearLayout
                        return FWelcomeBinding(button, button2, button3)
                    }
                }
            }
        }
        val missingViewName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingViewName")
    }
}
