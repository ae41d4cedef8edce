/*
 * Fragment that shows app details and clickable links, and closes its activity when the home
 * action is chosen. onCreate turns on the options menu and injects infoHolder. onCreateView
 * inflates the binding. onViewCreated then fills the views, which needs both of those steps to
 * have run first.
 */
package com.evvitia.miravia.ui.fragment

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evvitia.miravia.api.dagger.Dependencies
import com.evvitia.miravia.api.util.setHtmlText
import com.evvitia.miravia.app.AppInfoHolder
import com.evvitia.miravia.databinding.FAboutBinding
import com.evvitia.miravia.ui.GSActivity
import javax.inject.Inject

class AboutFragment : BaseGSFragment() {

    @Inject
    lateinit var infoHolder: AppInfoHolder

    private lateinit var viewBinding: FAboutBinding

    /**
     * Taken from getActivity in onAttach. It is null when the host is not a GSActivity, and then
     * finishActivity does nothing.
     */
    private var activity: GSActivity? = null

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // After it finishes the activity, the call still goes on to the superclass, and its
            // result is returned.
            android.R.id.home -> finishActivity()
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each of these four text views gets a string from getString, set with setHtmlText.
        setHtmlText(viewBinding.learnMoreTextView, getString(2131886483))
        setHtmlText(viewBinding.plaMarkerLinkTextView, getString(2131886444))
        setHtmlText(viewBinding.tvFaq, getString(2131886389))
        setHtmlText(viewBinding.tvReleaseNotes, getString(2131886810))

        val textViews: List<TextView> = listOf(viewBinding.learnMoreTextView, viewBinding.plaMarkerLinkTextView, viewBinding.tvFaq, viewBinding.tvReleaseNotes)

        // LinkMovementMethod makes the links in these texts respond to taps.
        for (textView in textViews) {
            textView.movementMethod = LinkMovementMethod.getInstance()
        }

        // Each of the four text views is given one infoHolder field, matched as written here.
        viewBinding.summaryText.setText(infoHolder.appVersion)
        viewBinding.linkText2.setText(infoHolder.sockVersion)
        viewBinding.versionText.setText(infoHolder.buildDateTime)
        viewBinding.titleText.setText(infoHolder.androidRelease)

    }


    override fun onAttach(context: Context) {
        activity = getActivity() as? GSActivity
        super.onAttach(context)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onOptionsItemSelected is not called for menu items.
        setHasOptionsMenu(true)
        // Injection takes place here, before onViewCreated reads infoHolder.
        Dependencies.appComponent.inject(this)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = FAboutBinding.inflate(inflater, container, false)
        return viewBinding?.root
    }


    private fun finishActivity() {
        activity?.finish()
    }


    override fun getFragmentTag(): String {
        return "AboutFragment"
    }


    companion object {

        fun newInstance(): AboutFragment {
            return AboutFragment()
        }

    }

}
