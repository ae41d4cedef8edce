/*
 * Browser fragment tagged with its simple class name. newInstance builds its arguments from
 * connection data through FileBrowserFragment.arguments, the same helper used by
 * LocalBrowserFragment.
 */
package com.evvitia.miravia.file.browser

import com.evvitia.miravia.api.core.GSConnectionData

class RemoteBrowserFragment : FileBrowserFragment() {
    override fun getFragmentTag(): String = TAG

    companion object {
        private val TAG = RemoteBrowserFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(connectionData: GSConnectionData): RemoteBrowserFragment {
            val fragment = RemoteBrowserFragment()
            val arguments = FileBrowserFragment.arguments(connectionData)
            fragment.arguments = arguments
            return fragment
        }
    }
}
