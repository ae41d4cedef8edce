/*
 * Builds a view-binding object for one of several screen layouts when invoked, choosing the layout
 * by the integer screen code. Each case casts the host activity to the type that case expects,
 * finds the root view by viewId and checks that it is not null. It then either hands the root to a
 * static bind method or looks up each required child with ViewBindings.findChildViewById, casting
 * it to its widget type. The first required child that is missing stops the lookup with a
 * NullPointerException naming that id's resource name. The constructor only stores its three
 * values and every lookup happens on each invoke, so invoke must run after the host's content view
 * exists, or the root check throws.
 */
package app.binding;

import app.resources4.ViewIds;
import app.viewbinding.ActionRowBinding;
import app.viewbinding.AudioPlayerPanelBinding;
import app.viewbinding.CoordinatorListBinding;
import app.viewbinding.CoordinatorToolbarBinding;
import app.viewbinding.ButtonImageBinding;
import app.viewbinding.KeypadBinding;
import app.viewbinding.MainScreenBinding;
import app.viewbinding.MainToolbarBinding;
import app.viewbinding.MediaPlayerBinding;
import app.viewbinding.MediaTimeBinding;
import app.viewbinding.PagerBinding;
import app.viewbinding.ToolbarBinding;
import app.viewbinding.ToolbarButtonBinding;
import app.viewbinding.VideoPlayerBinding;
import app.viewbinding.WebViewBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBarWrapper;
import com.evvitia.miravia.app.startup.StartupActivity;
import com.evvitia.miravia.main.MainActivity;
import com.evvitia.miravia.media.audio.screen.AudioPlayerActivity;
import com.evvitia.miravia.media.video.GsVideoPlayerActivity;
import com.evvitia.miravia.ui.ThemedToolbarActivity;
import com.evvitia.miravia.ui.activity.WebViewActivity;
import com.evvitia.miravia.utils.logs.LogsActivity;
import com.evvitia.miravia.viewers.document.pdf.GsPdfViewerActivity;
import com.evvitia.miravia.viewers.document.text.GsTextViewerActivity;
import com.evvitia.miravia.viewers.image.GsImageViewerActivity;

import androidx.appcompat.app.AppCompatActivity;

import org.videolan.libvlc.util.VLCVideoLayout;

/** Binds the content view of one of several screens, chosen by {@code screen}. */
public final class ScreenBinder implements Function0<Object> {

    /**
     * Selects the branch in invoke: values 0 to 8 each pick a specific layout, and every other
     * value, including negative ones, falls to the default video-player branch.
     */
    public final int screen;
    /**
     * Cast to a specific activity type inside each case, so a host of the wrong type throws
     * ClassCastException only when invoke runs, not when the binder is constructed.
     */
    public final AppCompatActivity host;
    /**
     * Id of the root view passed to findViewById; several cases also cast that root, to
     * CoordinatorLayout in cases 3 and 5 and the default, and to ConstraintLayout in case 8.
     */
    public final int viewId;

    /**
     * Parameters come in the order activity, viewId, screen, which differs from the order the
     * fields are declared in.
     */
    public ScreenBinder(AppCompatActivity activity, int viewId, int screen) {
        this.screen = screen;
        this.host = activity;
        this.viewId = viewId;
    }

    @Override
    public final Object invoke() {
        switch (this.screen) {
            case 0: {
                View root = ((WebViewActivity) this.host).findViewById(this.viewId);
                // Throws NullPointerException if the root id is not found, before any child lookup
                // or binding starts.
                Intrinsics.checkNotNull(root);
                // Cases 0 and 4 both return WebViewBinding.bind, so two different host activities
                // share this one binding shape.
                return WebViewBinding.bind(root);
            }
            case 1: {
                View root = ((StartupActivity) this.host).findViewById(this.viewId);
                Intrinsics.checkNotNull(root);
                return ActionRowBinding.bind(root);
            }
            case 2: {
                View root = ((LogsActivity) this.host).findViewById(this.viewId);
                Intrinsics.checkNotNull(root);
                return MediaPlayerBinding.bindLogs(root);
            }
            case 3: {
                View root = ((GsPdfViewerActivity) this.host).findViewById(this.viewId);
                Intrinsics.checkNotNull(root);
                // The id variable is reassigned before each lookup so that the final throw names
                // the lookup that failed; for example, if the toolbar is found but vpImages is
                // not, id holds vpImages when the exception is built.
                int id = ViewIds.ilToolbar;
                View toolbar = ViewBindings.findChildViewById(root, id);
                if (toolbar != null) {
                    ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);
                    // The root is cast only after the toolbar is found, so a missing toolbar is
                    // reported as a missing view rather than failing on the cast.
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) root;
                    id = ViewIds.vpImages;
                    View pages = ViewBindings.findChildViewById(root, id);
                    if (pages != null) {
                        // The view under vpImages is cast to RecyclerView here, whereas case 5
                        // casts the view with the same id to ViewPager2.
                        return new CoordinatorListBinding(toolbarBinding, coordinatorLayout, (RecyclerView) pages);
                    }
                }
                // Reached when either lookup returns null; the message uses the root's resources
                // to turn the failed id into its resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
            }
            case 4: {
                View root = ((GsTextViewerActivity) this.host).findViewById(this.viewId);
                Intrinsics.checkNotNull(root);
                return WebViewBinding.bind(root);
            }
            case 5: {
                View root = ((GsImageViewerActivity) this.host).findViewById(this.viewId);
                Intrinsics.checkNotNull(root);
                int id = ViewIds.ilToolbar;
                View toolbarView = ViewBindings.findChildViewById(root, id);
                if (toolbarView != null) {
                    MaterialToolbar toolbar = (MaterialToolbar) toolbarView;
                    // Unlike case 3, which calls ToolbarBinding.bind, this builds the toolbar
                    // binding directly, passing the same MaterialToolbar as both arguments.
                    ToolbarBinding toolbarBinding = new ToolbarBinding(toolbar, toolbar);
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) root;
                    id = ViewIds.vpImages;
                    View pager = ViewBindings.findChildViewById(root, id);
                    if (pager != null) {
                        return new PagerBinding(toolbarBinding, coordinatorLayout, (ViewPager2) pager);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
            }
            case 6: {
                View root = ((ThemedToolbarActivity) this.host).findViewById(this.viewId);
                Intrinsics.checkNotNull(root);
                return CoordinatorToolbarBinding.bind(root);
            }
            case 7: {
                View root = ((MainActivity) this.host).findViewById(this.viewId);
                Intrinsics.checkNotNull(root);
                return MainScreenBinding.bind(root);
            }
            case 8: {
                View root = ((AudioPlayerActivity) this.host).findViewById(this.viewId);
                Intrinsics.checkNotNull(root);
                // This case looks up views on two levels: the panel inside the root, then the
                // panel's own children. The id variable tracks root-level lookups and panelId
                // tracks panel-level ones, so each error message names the failed id using the
                // right view's resources.
                int id = ViewIds.ilAudioPlayer;
                View panel = ViewBindings.findChildViewById(root, id);
                // Leaving this block reports the missing view by its id in the root view.
                missingInRoot: {
                    // A null panel skips the whole nested chain and falls through to the
                    // root-level throw, with id still holding ilAudioPlayer.
                    if (panel != null) {
                        int panelId = ViewIds.audioPlayListView;
                        View playList = ViewBindings.findChildViewById(panel, panelId);
                        if (playList != null) {
                            RecyclerView recyclerView = (RecyclerView) playList;
                            panelId = ViewIds.audio_player_control_panel;
                            View controlPanel = ViewBindings.findChildViewById(panel, panelId);
                            if (controlPanel != null) {
                                KeypadBinding controls = KeypadBinding.bindMediaControls(controlPanel);
                                panelId = ViewIds.cvDownloadAll;
                                View downloadAllContainer = ViewBindings.findChildViewById(panel, panelId);
                                if (downloadAllContainer != null) {
                                    FrameLayout frameLayout = (FrameLayout) downloadAllContainer;
                                    panelId = ViewIds.ivDownloadAll;
                                    View downloadAll = ViewBindings.findChildViewById(panel, panelId);
                                    if (downloadAll != null) {
                                        ImageView imageView = (ImageView) downloadAll;
                                        panelId = ViewIds.llPanel;
                                        View buttonsPanel = ViewBindings.findChildViewById(panel, panelId);
                                        if (buttonsPanel != null) {
                                            LinearLayout linearLayout = (LinearLayout) buttonsPanel;
                                            panelId = ViewIds.mediaSeekBar;
                                            View mediaSeekBar = ViewBindings.findChildViewById(panel, panelId);
                                            if (mediaSeekBar != null) {
                                                SeekBar seekBar = (SeekBar) mediaSeekBar;
                                                panelId = ViewIds.mediaTimers;
                                                View timers = ViewBindings.findChildViewById(panel, panelId);
                                                if (timers != null) {
                                                    MediaTimeBinding mediaTimes = MediaTimeBinding.bind(timers);
                                                    panelId = ViewIds.pagerAudioCovers;
                                                    View covers = ViewBindings.findChildViewById(panel, panelId);
                                                    if (covers != null) {
                                                        ViewPager2 viewPager2 = (ViewPager2) covers;
                                                        panelId = ViewIds.playListWrapper;
                                                        View wrapper = ViewBindings.findChildViewById(panel, panelId);
                                                        if (wrapper != null) {
                                                            LinearLayout playListWrapper = (LinearLayout) wrapper;
                                                            ConstraintLayout panelLayout = (ConstraintLayout) panel;
                                                            panelId = ViewIds.progressBar;
                                                            View progress = ViewBindings.findChildViewById(panel, panelId);
                                                            if (progress != null) {
                                                                CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) progress;
                                                                panelId = ViewIds.seekBarHalf;
                                                                // The seekBarHalf view is only checked for presence
                                                                // and is not stored in the binding, yet its absence
                                                                // still ends the lookup with an exception.
                                                                if ((Space) ViewBindings.findChildViewById(panel, panelId) != null) {
                                                                    // The panel binding is assembled only after all nine
                                                                    // stored panel children have been found, in the
                                                                    // order its constructor expects.
                                                                    AudioPlayerPanelBinding audioPlayerPanelBinding = new AudioPlayerPanelBinding(recyclerView, controls, frameLayout, imageView, seekBar, mediaTimes, viewPager2, playListWrapper, circularProgressIndicator);
                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) root;
                                                                    // The lookup returns to root level for the toolbar,
                                                                    // so id is switched away from ilAudioPlayer.
                                                                    id = ViewIds.toolbar;
                                                                    View toolbar = ViewBindings.findChildViewById(root, id);
                                                                    if (toolbar != null) {
                                                                        return new MainToolbarBinding(audioPlayerPanelBinding, constraintLayout, (Toolbar) toolbar);
                                                                    }
                                                                    // Breaking out of the labelled block skips the
                                                                    // panel-level throw and lands on the root-level one,
                                                                    // so a missing toolbar is reported with id toolbar
                                                                    // and not with the last panelId, seekBarHalf.
                                                                    break missingInRoot;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached when any panel child lookup returns null; panelId holds the id
                        // of that child.
                        throw new NullPointerException("Missing required view with ID: ".concat(panel.getResources().getResourceName(panelId)));
                    }
                }
                // Reached either when the panel itself is missing or through the labelled break
                // when the toolbar is missing.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
            }
            default: {
                // Any screen value not matched above lands here, so the host must then be a
                // GsVideoPlayerActivity or the cast throws.
                View root = ((GsVideoPlayerActivity) this.host).findViewById(this.viewId);
                Intrinsics.checkNotNull(root);
                int id = ViewIds.appbarView;
                View appbar = ViewBindings.findChildViewById(root, id);
                if (appbar != null) {
                    // As in case 5, the toolbar binding wraps the same MaterialToolbar twice, here
                    // found under appbarView instead of ilToolbar.
                    MaterialToolbar toolbar = (MaterialToolbar) appbar;
                    ToolbarBinding toolbarBinding = new ToolbarBinding(toolbar, toolbar);
                    id = ViewIds.mediaControls;
                    View mediaControls = ViewBindings.findChildViewById(root, id);
                    if (mediaControls != null) {
                        Group group = (Group) mediaControls;
                        id = ViewIds.mediaSeekBar;
                        View mediaSeekBar = ViewBindings.findChildViewById(root, id);
                        if (mediaSeekBar != null) {
                            SeekBar seekBar = (SeekBar) mediaSeekBar;
                            id = ViewIds.mediaTimers;
                            View timers = ViewBindings.findChildViewById(root, id);
                            if (timers != null) {
                                MediaTimeBinding mediaTimes = MediaTimeBinding.bind(timers);
                                id = ViewIds.middleControls;
                                View middleControls = ViewBindings.findChildViewById(root, id);
                                if (middleControls != null) {
                                    KeypadBinding controls = KeypadBinding.bindMediaControls(middleControls);
                                    // The root is cast to CoordinatorLayout only after the middle
                                    // controls are found, so a missing child is reported before
                                    // any wrong root type could throw on the cast.
                                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) root;
                                    id = ViewIds.vOverlay;
                                    // The overlay is kept as a plain View with no cast, so any
                                    // widget type is accepted under this id.
                                    View overlay = ViewBindings.findChildViewById(root, id);
                                    if (overlay != null) {
                                        id = ViewIds.videoView;
                                        View videoView = ViewBindings.findChildViewById(root, id);
                                        if (videoView != null) {
                                            // The video view is cast to VLCVideoLayout only as the
                                            // binding is built, after all the other required
                                            // children have been found.
                                            return new VideoPlayerBinding(toolbarBinding, group, seekBar, mediaTimes, controls, coordinatorLayout, overlay, (VLCVideoLayout) videoView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any lookup in the chain returns null; id holds the last id tried,
                // for example videoView when everything else was present.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
            }
        }
    }
}
