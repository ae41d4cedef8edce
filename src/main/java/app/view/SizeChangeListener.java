/*
 * Callback interface that receives a view's new and previous width and height.
 */
package app.view;

import android.view.View;

public interface SizeChangeListener {
    void onSizeChanged(View view, int width, int height, int oldWidth, int oldHeight);
}
