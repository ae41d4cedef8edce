package app.viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import c1.a_2;

/**
 * Holds seven views, including a nested ContentBinding. The rootView parameter is stored as
 * constraintLayout. There is no bind method, so the caller finds and passes every view.
 */
public final class MediaPlayerBinding implements a_2 {
    @NonNull public final Button btBackward;
    @NonNull public final ContentBinding content;
    @NonNull public final ProgressBar pbProgress;
    @NonNull public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final View vAnchor;
    @NonNull public final TextView tvCurrentSong;

    public MediaPlayerBinding(@NonNull Button btBackward,
                              @NonNull ContentBinding content,
                              @NonNull ProgressBar pbProgress,
                              @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
                              @NonNull RecyclerView recyclerView,
                              @NonNull View vAnchor,
                              @NonNull TextView tvCurrentSong) {
        this.btBackward = btBackward;
        this.content = content;
        this.pbProgress = pbProgress;
        this.constraintLayout = rootView;
        this.recyclerView = recyclerView;
        this.vAnchor = vAnchor;
        this.tvCurrentSong = tvCurrentSong;
    }

}
