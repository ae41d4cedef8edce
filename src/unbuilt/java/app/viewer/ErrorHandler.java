/*
 * The presenter is held rather than its logger, so arguments.logger is looked up again at each
 * call.
 */
package app.viewer;

import kotlin.jvm.functions.Function1;

import com.evvitia.viewers.image.screen.ImageViewerPresenter;

/**
 * Function1 callback that logs the Throwable it receives through the presenter's logger, whatever the
 * index.
 */
public final class ErrorHandler implements Function1 {

    public final ImageViewerPresenter screen;
    public final int index;

    public ErrorHandler(ImageViewerPresenter screen, int index) {
        this.index = index;
        this.screen = screen;
    }

    @Override
    public final Object k(Object value) {
        // Each branch casts value to Throwable, so a non-Throwable argument throws
        // ClassCastException before anything is logged; afterwards k returns E7.e_2.a.
        switch (index) {
            case 1:
                Throwable error = (Throwable) value;
                this.screen.arguments.logger.log(error);
                break;
            default:
                Throwable throwable = (Throwable) value;
                this.screen.arguments.logger.log(throwable);
                break;
        }
        return E7.e_2.a;
    }
}
