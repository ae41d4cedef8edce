package com.evvitia.lib_util;

import android.webkit.ValueCallback;

final class AnnouncedIn19$WebView_19$1 implements ValueCallback {

    @Override
    public void onReceiveValue(Object response) {
        String resp = (String) response;
        logWebScript(resp);
    }

    public void logWebScript(String resp) {
        Tracer.logVerbose("AnnouncedIn19:loadWebScript", resp);
    }
}
