/*
 * The presenter is read from viewer.viewModel on each call, so an action reaches whatever
 * presenter the view model holds at that moment.
 */
package app.viewer;

import kotlin.jvm.functions.Function0;

import com.evvitia.miravia.viewers.image.GsImageViewerScreenView;
import com.evvitia.viewers.image.screen.ImageViewerPresenter;

/**
 * Function0 callback whose index picks an action for the presenter's current image.
 */
public final class ViewerActions implements Function0 {

    public final GsImageViewerScreenView viewer;
    public final int index;

    public ViewerActions(GsImageViewerScreenView viewer, int index) {
        this.index = index;
        this.viewer = viewer;
    }

    @Override
    public final Object a() {
        // Index 0, 1 or 2 hands the downloading, deleting or sharing sub-presenter to
        // fetchCurrentImage. Any other index calls savingPresenter.save() directly, without going
        // through fetchCurrentImage. Each case returns E7.e_2.a.
        switch (index) {
            case 0: {
                ImageViewerPresenter presenter = this.viewer.viewModel.presenter;
                presenter.fetchCurrentImage(presenter.downloadingPresenter);
                break;
            }
            case 1: {
                ImageViewerPresenter presenter = this.viewer.viewModel.presenter;
                presenter.fetchCurrentImage(presenter.deletingPresenter);
                break;
            }
            case 2: {
                ImageViewerPresenter presenter = this.viewer.viewModel.presenter;
                presenter.fetchCurrentImage(presenter.sharingPresenter);
                break;
            }
            default:
                this.viewer.viewModel.presenter.savingPresenter.save();
                break;
        }
        return E7.e_2.a;
    }
}
