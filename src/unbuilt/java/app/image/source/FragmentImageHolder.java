/*
 * Presenter over an ImageView that also keeps the Fragment hosting it.
 */
package app.image.source;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import presenter.BasePresenter;

public final class FragmentImageHolder extends BasePresenter {
    public final Fragment fragment;

    public FragmentImageHolder(ImageView imageView, Fragment fragment) {
        super(imageView);
        // Both arguments are checked, and a null throws, although the view has already gone to the
        // superclass.
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
    }
}
