/*
 * Handles taps for a ZoomTouchListener. Each double tap toggles between 2x and 1x: it stores the
 * inverse of the target in the view's scale and then starts the animation. A confirmed single tap
 * calls the view's onEnd callback.
 */
package app.gesture;

import H0.Y;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import app.pdfviewer.PdfPagesAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class DoubleTapListener implements GestureDetector.OnDoubleTapListener {
  @NonNull public final ZoomTouchListener view;

  public DoubleTapListener(@NonNull ZoomTouchListener view) {
    this.view = view;
  }

  @Override
  public final boolean onDoubleTap(@NonNull MotionEvent e) {
    Intrinsics.checkNotNullParameter(e, "e");
    // Division binds tighter than ==, so this tests whether view.scale is exactly 1. At scale 1
    // the target is 2 and the scale becomes 0.5; on the next double tap 1/0.5 = 2, so the zoom
    // returns to 1.
    float targetScale = 1.0F / this.view.scale == 1.0F ? 2.0F : 1.0F;
    boolean reset = targetScale == 1.0F;
    // Returning to 1x also resets a PdfPagesAdapter's zoom to 1 and flags a size change before
    // calling f(). Any other adapter is left unchanged.
    if (reset) {
      Y adapter = this.view.recyclerView.getAdapter();
      if (!(adapter instanceof PdfPagesAdapter)) {
        adapter = null;
      }
      PdfPagesAdapter pdfAdapter = (PdfPagesAdapter) adapter;
      if (pdfAdapter != null) {
        pdfAdapter.zoom = 1.0F;
        pdfAdapter.sizeChanged = true;
        pdfAdapter.f();
      }
      if (pdfAdapter != null && pdfAdapter.sizeChanged) {
        pdfAdapter.sizeChanged = false;
        pdfAdapter.f();
      }
    }
    this.view.scale = 1.0F / targetScale;
    view.animateScale(targetScale, 0.0F);
    return true;
  }

  @Override
  public final boolean onDoubleTapEvent(@NonNull MotionEvent e) {
    Intrinsics.checkNotNullParameter(e, "e");
    // Returning false leaves the individual events within the double-tap gesture unhandled.
    return false;
  }

  @Override
  public final boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
    Intrinsics.checkNotNullParameter(e, "e");
    this.view.onEnd.a();
    return true;
  }
}
