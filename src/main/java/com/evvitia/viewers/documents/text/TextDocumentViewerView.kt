/*
 * Shows a text document by loading its URI into a WebView during construction. Links open inside
 * the same WebView, and below API 26 the default text encoding is set to windows-1251.
 */
package com.evvitia.viewers.documents.text

import android.net.Uri
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class TextDocumentViewerView(webView: WebView, documentUri: Uri) {

    init {
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Let the WebView load every URL itself.
                return false
            }
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            webView.settings.defaultTextEncodingName = "windows-1251"
        }

        // Loading starts only after the client and encoding are set, so the first page already
        // uses them.
        webView.loadUrl(documentUri.toString())
    }

}
