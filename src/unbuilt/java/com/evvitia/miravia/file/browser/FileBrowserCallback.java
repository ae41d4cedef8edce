/*
 * A two-argument callback that casts its inputs to a String and a Bundle and passes them, with the
 * fragment, to a static handler chosen by type. Type 0 goes to fragment results, 1 to dialog
 * results and any other value to request results. The handler's return value comes back unchanged.
 */
package com.evvitia.miravia.file.browser;

import S7.Function2;

import android.os.Bundle;

public final class FileBrowserCallback implements Function2 {
    public final int type;
    public final GsFileBrowserFragment fragment;

    public FileBrowserCallback(GsFileBrowserFragment gsFileBrowserFragment, int i) {
        this.type = i;
        this.fragment = gsFileBrowserFragment;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        int type = this.type;
        // These casts throw ClassCastException when other types arrive, while null values pass
        // through to the handler.
        String str = (String) obj;
        Bundle bundle = (Bundle) obj2;
        switch (type) {
            case 0:
                return GsFileBrowserFragment.onFragmentResult(this.fragment, str, bundle);
            case 1:
                return GsFileBrowserFragment.onDialogResult(this.fragment, str, bundle);
            default:
                return GsFileBrowserFragment.onRequestResult(this.fragment, str, bundle);
        }
    }
}
