/*
 * Listener registered on an activity that runs setup once the activity has a context. The index
 * chooses the work: for most indexes it casts the stored activity to one specific viewer or main
 * activity type and calls its inject method, while index 3 configures the AppCompat delegate
 * instead.
 */
package app.pdfviewer;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.evvitia.miravia.main.Hilt_MainActivity;
import com.evvitia.miravia.media.video.Hilt_GsVideoPlayerActivity;
import com.evvitia.miravia.viewers.document.pdf.Hilt_GsPdfViewerActivity;
import com.evvitia.miravia.viewers.document.text.Hilt_GsTextViewerActivity;
import com.evvitia.miravia.viewers.image.Hilt_GsImageViewerActivity;

public final class ActivityInjector implements OnContextAvailableListener {
    public final int index;
    public final AppCompatActivity activity;

    public ActivityInjector(AppCompatActivity appCompatActivity, int index) {
        this.index = index;
        this.activity = appCompatActivity;
    }

    @Override public final void onContextAvailable(Context context) {
        // The index must match the activity's real type, or the cast throws ClassCastException;
        // any index outside 0 to 4 is treated as the video player activity.
        switch (this.index) {
            case 0:
                ((Hilt_GsPdfViewerActivity) this.activity).inject();
                return;
            case 1:
                ((Hilt_GsTextViewerActivity) this.activity).inject();
                return;
            case 2:
                ((Hilt_GsImageViewerActivity) this.activity).inject();
                return;
            case 3:
                // Sets up the AppCompat delegate once the activity has a context.
                AppCompatActivity appCompatActivity = this.activity;
                AppCompatDelegate delegate = appCompatActivity.getDelegate();
                delegate.installViewFactory();
                // State saved under the appcompat key is taken out of the saved-state registry and
                // handed to the delegate's onCreate; it is null when nothing was saved.
                Bundle savedState = appCompatActivity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
                delegate.onCreate(savedState);
                return;
            case 4:
                ((Hilt_MainActivity) this.activity).inject();
                return;
            default:
                ((Hilt_GsVideoPlayerActivity) this.activity).inject();
                return;
        }
    }
}
