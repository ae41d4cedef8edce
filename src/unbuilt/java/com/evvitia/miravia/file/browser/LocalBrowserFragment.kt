/*
 * Browser fragment tagged with its simple class name. newInstance builds its arguments from
 * connection data through FileBrowserFragment.arguments, the same helper used by
 * RemoteBrowserFragment.
 */
package com.evvitia.miravia.file.browser

import com.evvitia.miravia.api.core.GSConnectionData

class LocalBrowserFragment : FileBrowserFragment() {

    override fun getFragmentTag(): String = TAG

    companion object {
        private val TAG = LocalBrowserFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(connectionData: GSConnectionData): LocalBrowserFragment {
            val fragment = LocalBrowserFragment()
            val arguments = FileBrowserFragment.arguments(connectionData)
            fragment.arguments = arguments
            return fragment
        }
    }
}
