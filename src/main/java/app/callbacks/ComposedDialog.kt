/*
 * Builds a dialog fragment with an optional icon, title, message, custom content view and up to
 * three buttons, laid out either as a centered card or as a fullscreen-styled window. The two mode
 * flags must be set before the fragment creates its dialog and views, because onCreateDialog,
 * onCreateView and onStart branch on them. The setters for text, icon, content and buttons only
 * touch views found in onCreateView and otherwise do nothing, so they belong after that point.
 * Each button click goes through handleButtonClick, which drops repeats within 500 ms and then
 * runs the caller's listener, the cancel listener and the stored per-button listener. In card mode
 * the content width is capped from screen density and size in onStart, and again on every nonzero
 * layout change of the window's decor view.
 */
package app.callbacks

import android.app.Dialog
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.evvitia.lib_util.ui.SizeChangedObservableView

import com.evvitia.filesystems.util.log.AppLogger
import com.evvitia.miravia.utils.Misc
import app.resources4.LayoutIds
import app.resources4.ViewIds
import app.view.SizeChangeListener

abstract class ComposedDialog : BaseGsDialog(), SizeChangeListener {

    /**
     * Read when setPositiveButton runs, not at click time, so assigning it afterwards has no
     * effect on a button already set up.
     */
    var mPositiveButtonListener: ((View) -> Unit)? = null
    open var mNegativeButtonListener: ((View) -> Unit)? = null

    private var mIcon: ImageView? = null
    private var mTitle: TextView? = null
    private var mMessage: TextView? = null
    private var mNegativeButton: Button? = null
    private var mPositiveButton: Button? = null
    private var mNeutralButton: Button? = null
    private var mFullscreenNegativeButton: ImageButton? = null
    private var mFullscreenPositiveButton: ImageButton? = null
    private var mFullscreenNeutralButton: Button? = null
    private var mNeutralButtonListener: ((View) -> Unit)? = null
    /**
     * Copied into each button's click handler when that button is set up; by default it dismisses
     * the dialog when mDismissOnButtonPressed is true.
     */
    private var mCancelListener: ((View) -> Unit) = { dismissOnClick(it) }
    private var mContentLayout: LinearLayout? = null
    private lateinit var mContentView: View
    private lateinit var mWindowView: View
    private var divider: View? = null
    private var titleBar: View? = null
    private var mDismissOnButtonPressed = true
    private var isActive = false
    /**
     * Last accepted click time per button, in elapsedRealtime milliseconds; setupButton seeds each
     * card-style button with 0.
     */
    private var mLastClickMap: MutableMap<View, Long>? = null
    private var mFullscreenMode = false
    private var mFullscreenStyle = false
    private var mOnTouchListener: View.OnTouchListener? = null
    private var mButtonLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private var mPaddingPx = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val res = activity?.resources
        // Converts PADDING_DP to pixels with densityDpi / 160 as the scale, so at 480 dpi it is
        // 3.0 * 16 = 48 px; without an attached activity the padding stays 0.
        mPaddingPx = res?.let {
            val scale = it.displayMetrics.densityDpi
            (scale / 160.0f * PADDING_DP).toInt()
        } ?: 0
        mLastClickMap = HashMap<View, Long>()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Fullscreen mode uses a plain Dialog with the secondary theme and gets none of the
        // back-key routing below.
        if (mFullscreenMode) {
            val themeId = Misc.getSecondaryThemeStyle(requireContext())
            return Dialog(requireContext(), themeId)
        } else {
            val d = super.onCreateDialog(savedInstanceState)
            d.window?.requestFeature(Window.FEATURE_NO_TITLE)
            // Back is routed to the visible negative button first, then the positive one, so their
            // debounce and listeners run instead of a bare dismiss. Both down and up events are
            // consumed, but only the up event acts; other keys return false and keep their default
            // handling.
            d.setOnKeyListener { _, keyCode, event ->
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return@setOnKeyListener false
                }
                if (event.action == KeyEvent.ACTION_UP) {
                    when {
                        mNegativeButton?.visibility == View.VISIBLE -> mNegativeButton?.performClick()
                        mPositiveButton?.visibility == View.VISIBLE -> mPositiveButton?.performClick()
                        else -> dismiss()
                    }
                }
                true
            }
            return d
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Fullscreen style uses the whole inflated layout as the content view and has no divider;
        // card style uses its content child, whose width adjustContentWidth later caps.
        if (mFullscreenStyle) {
            mWindowView = inflater.inflate(LayoutIds.d_fullscreen_base, container, false)
            mContentView = mWindowView
        } else {
            mWindowView = inflater.inflate(LayoutIds.d_base, container, false)
            mContentView = mWindowView.findViewById(ViewIds.content)
            divider = mWindowView.findViewById(ViewIds.divider)
        }
        // Fullscreen positive and negative buttons are image buttons and bypass setupButton; the
        // neutral one is a text Button in both styles.
        if (mFullscreenStyle) {
            mFullscreenNegativeButton =
                mWindowView.findViewById<View>(ViewIds.negative_button) as ImageButton?
            mFullscreenPositiveButton =
                mWindowView.findViewById<View>(ViewIds.positive_button) as ImageButton?
            mFullscreenNeutralButton =
                mWindowView.findViewById<View>(ViewIds.neutral_button) as Button?
        } else {
            mNegativeButton = mWindowView.findViewById(ViewIds.negative_button)
            mPositiveButton = mWindowView.findViewById(ViewIds.positive_button)
            mNeutralButton = mWindowView.findViewById(ViewIds.neutral_button)
        }

        mIcon = mWindowView.findViewById(ViewIds.icon)
        mTitle = mWindowView.findViewById(ViewIds.dialog_title)
        titleBar = mWindowView.findViewById(ViewIds.topPanel)
        mContentLayout = mWindowView.findViewById<LinearLayout>(ViewIds.content_panel)
        mMessage = mWindowView.findViewById(ViewIds.message)

        // Both layouts must contain this view with this type, otherwise the cast throws.
        val observableView = mWindowView.findViewById<View>(ViewIds.horizontal_observable
        ) as SizeChangedObservableView
        observableView.setListener(this)
        mWindowView.setOnTouchListener(mOnTouchListener)
        return mWindowView
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // Fullscreen mode stretches the window over the screen; otherwise the content gets its
        // capped width.
        if (mFullscreenMode) {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        } else {
            adjustContentWidth()
        }
        // Fullscreen style keeps the status bar visible and stops the soft keyboard from resizing
        // or panning the window.
        if (mFullscreenStyle) {
            window?.run {
                addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            }
        }
        // Card style draws no window background of its own and pads the decor view on the sides
        // and bottom by the density-scaled 16 dp, leaving the top at 0.
        if (!mFullscreenStyle) {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.decorView?.setPadding(mPaddingPx, 0, mPaddingPx, mPaddingPx)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each layout pass of the decor view feeds logLayoutChange, which re-applies the width cap
        // whenever the new bounds are not all zero.
        dialog?.window?.decorView?.addOnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            logLayoutChange(left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        }
    }

    private fun adjustContentWidth() {
        if (activity != null)
        {
            // The width is capped both at MAX_WIDTH_DP in pixels and at the real screen width
            // minus both side paddings. At 480 dpi on a 1080 px wide screen: min(3.0 * 400 = 1200,
            // 1080 - 2 * 48 = 984) = 984 px.
            var maxWidthPx = 0
            activity?.run {
                val density: Int = resources.displayMetrics.densityDpi
                maxWidthPx = (density / 160.0f * MAX_WIDTH_DP).toInt()
                val size = Point()
                windowManager?.defaultDisplay?.getRealSize(size)
                // keep the side paddings on screen
                maxWidthPx = Math.min(maxWidthPx, size.x - 2 * mPaddingPx)
            }

            mContentView.run {
                // Posts only when the params differ, so after one update the next layout change
                // finds them equal and stops instead of requesting layout again and again; posting
                // defers the change past the current layout pass.
                if (layoutParams.width != maxWidthPx || layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    post { setContentWidth(maxWidthPx) }
                }
            }
        }
    }

    fun setFullscreenMode(fullscreenMode: Boolean) {
        // Takes effect only before the dialog is created; calling it with false after
        // setFullscreenStyle(true) clears the mode while the style stays on.
        this.mFullscreenMode = fullscreenMode
    }

    fun setFullscreenStyle(fullscreenStyle: Boolean) {
        this.mFullscreenStyle = fullscreenStyle
        // Fullscreen style always implies fullscreen mode, but clearing the style leaves an
        // earlier mode setting in place.
        mFullscreenMode = mFullscreenMode || fullscreenStyle
    }


    fun setPositiveButton(text: String, listener: (View) -> Unit) {
        // In fullscreen style the text is not shown, and the button is never seeded in
        // mLastClickMap, so its first click finds no stored time and always passes.
        if (mFullscreenStyle) {
            val button = mFullscreenPositiveButton
            val cancelListener = mCancelListener
            val buttonListener = mPositiveButtonListener
            // Returns silently if onCreateView has not run yet or the layout has no such button.
            button ?: return
            button.visibility = View.VISIBLE
            button.setOnClickListener { handleButtonClick(listener, cancelListener, buttonListener, it) }
            return
        }
        setupButton(mPositiveButton, text, listener, mCancelListener, mPositiveButtonListener)
    }

    fun setPositiveButton(resId: Int, listener: (View) -> Unit) {
        setPositiveButton(resources.getString(resId), listener)
    }

    fun setNegativeButton(text: String, listener: (View) -> Unit) {
        if (mFullscreenStyle) {
            val button = mFullscreenNegativeButton
            val cancelListener = mCancelListener
            val buttonListener = mNegativeButtonListener
            button ?: return
            button.visibility = View.VISIBLE
            button.setOnClickListener { handleButtonClick(listener, cancelListener, buttonListener, it) }
            return
        }
        setupButton(mNegativeButton, text, listener, mCancelListener, mNegativeButtonListener)
    }

    fun setNegativeButton(resId: Int, listener: (View) -> Unit) {
        setNegativeButton(resources.getString(resId), listener)
    }

    /**
     * Affects only buttons set up after this call, since each setter copies the current listener
     * into its click handler.
     */
    fun setOnCancelListener(listener: (View) -> Unit) {
        mCancelListener = listener
    }

    open fun setTitle(text: String?) {
        // Showing the title also reveals the title bar, which setIcon shares.
        mTitle?.visibility = View.VISIBLE
        mTitle?.text = text
        titleBar?.visibility = View.VISIBLE
    }

    fun setTitle(resId: Int) {
        setTitle(resources.getString(resId))
    }

    fun setIcon(drawable: Drawable?) {
        if (mFullscreenStyle) {
            // Throws in fullscreen style whether or not that layout holds an icon view.
            throw UnsupportedOperationException("Fullscreen dialog doesn't support icon")
        }
        mIcon?.visibility = View.VISIBLE
        mIcon?.setImageDrawable(drawable)
        titleBar?.visibility = View.VISIBLE
    }

    fun setMessage(text: String?) {
        mMessage?.visibility = View.VISIBLE
        mMessage?.text = text
    }

    fun setMessage(resId: Int) {
        mMessage?.visibility = View.VISIBLE
        mMessage?.setText(resId)
    }

    fun setView(v: View?) {
        // Replaces any earlier custom view, so the panel holds only the latest one; in fullscreen
        // mode it fills the panel in both directions.
        mContentLayout?.removeAllViews()
        if (mFullscreenMode) {
            mContentLayout?.addView(
                v,
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
        } else {
            mContentLayout?.addView(v)
        }
        mContentLayout?.visibility = View.VISIBLE
    }

    fun setNeutralButton(
        text: String,
        listener: (View) -> Unit,
        useDeselect: Boolean
    ) {
        // With useDeselect false no cancel listener is passed, so a neutral click runs its
        // listeners without dismissing the dialog.
        if (mFullscreenStyle) {
            setupButton(mFullscreenNeutralButton, text, listener, if (useDeselect) mCancelListener else null, mNeutralButtonListener)
            return
        }
        setupButton(mNeutralButton, text, listener, if (useDeselect) mCancelListener else null, mNeutralButtonListener)
        // move the negative button to the left edge
        val params = mNegativeButton?.layoutParams as? RelativeLayout.LayoutParams
        params?.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        params?.addRule(RelativeLayout.LEFT_OF, 0)
        mNegativeButton?.layoutParams = params
    }

    fun setPositiveButtonState(enabled: Boolean) {
        // Touches only the card-style positive button; the fullscreen image button is unaffected.
        mPositiveButton?.isEnabled = enabled
    }

    private fun setupButton(
        button: Button?,
        text: String,
        listener: (View) -> Unit,
        cancelListener: ((View) -> Unit)?,
        buttonListener: ((View) -> Unit)?
    ) {
        button ?: return

        // Seeding 0 means the first click is compared against time since boot, which lies far
        // beyond the 500 ms window, so it is never dropped.
        mLastClickMap?.put(button, 0L)
        if (!mFullscreenStyle) {
            // The button row is shown once at least one card-style button is set up.
            mContentView.findViewById<View>(ViewIds.buttonsContainer).visibility = View.VISIBLE
        }
        button.run {
            visibility = View.VISIBLE
            setText(text)
            setOnClickListener { handleButtonClick(listener, cancelListener, buttonListener, it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Posted so the buttons are arranged after the view is attached and measured; isActive
        // then stays true until onPause.
        mContentView.post { placeButtons() }
        isActive = true
    }

    override fun onPause() {
        super.onPause()
        isActive = false
    }

    override fun onSizeChanged(view: View, left: Int, top: Int, right: Int, bottom: Int) {

    }

    override fun onSaveInstanceState(bundle: Bundle) {
        // Puts a fixed key/value pair into the state before the superclass writes its own, so the
        // saved bundle always holds at least one entry.
        bundle.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE")
        super.onSaveInstanceState(bundle)
    }

    companion object {
        private const val TAG = "ComposedDialog"
        private val LOG: AppLogger.Companion = AppLogger.Companion
        private const val DEBUG_TAG = "ComposedDialog_debug"

        /**
         * Minimum gap between two accepted clicks on the same button.
         */
        private const val DELAY_CLICK_TIME_MILLISECONDS = 500L
        private const val MAX_WIDTH_DP = 400
        private const val PADDING_DP = 16

        private fun ComposedDialog.handleButtonClick(
            listener: (View) -> Unit,
            cancelListener: ((View) -> Unit)?,
            buttonListener: ((View) -> Unit)?,
            v: View
        ) {
            LOG.debug(TAG, "onClick")
            // Example: after a click accepted at 10,000 ms, one at 10,300 ms is dropped because
            // 300 < 500, and one at 10,600 passes with a gap of 600. Dropped clicks do not update
            // the stored time, so the window counts from the last accepted click.
            val lastClickTime = mLastClickMap?.get(v)
            // ignore repeated clicks on the same button that come too quickly
            if (lastClickTime != null && SystemClock.elapsedRealtime() - lastClickTime < DELAY_CLICK_TIME_MILLISECONDS) {
                LOG.debug(TAG, "delayThisClick")
                return
            }

            mLastClickMap?.put(v, SystemClock.elapsedRealtime())
            // The caller's listener runs first, then the cancel listener, which by default may
            // dismiss the dialog, and only then the stored per-button listener, so that last one
            // can run after dismissal.
            listener.invoke(v)
            if (cancelListener != null) {
                cancelListener.invoke(v)
            }
            if (buttonListener != null) {
                buttonListener.invoke(v)
            }
        }

        private fun ComposedDialog.placeButtons() {
            if (!mFullscreenStyle) {
                // Card style needs all three buttons in the layout, since each is asserted
                // non-null here.
                view?.let {
                    DialogButtonGroup(
                        it,
                        mPositiveButton!!,
                        mNeutralButton!!,
                        mNegativeButton!!
                    ).run {
                        LOG.debug("l", "place size 3")
                        // Removing the previous listener keeps repeated resumes from stacking
                        // layout listeners; the new one calls arrange on every global layout pass
                        // of the root view.
                        mButtonLayoutListener?.let { old -> it.viewTreeObserver.removeOnGlobalLayoutListener(old) }
                        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                            arrange()
                        }
                        mButtonLayoutListener = layoutListener
                        it.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
                    }
                }
            }
        }

        private fun ComposedDialog.setContentWidth(width: Int) {
            mContentView.run {
                (mContentView.layoutParams as FrameLayout.LayoutParams).run {
                    this.width = width
                    this.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    this@setContentWidth.mContentView.layoutParams = this
                }
            }
        }

        private fun ComposedDialog.dismissOnClick(v: View) {
            // mDismissOnButtonPressed starts true, so with the default cancel listener a button
            // click dismisses the dialog.
            if (mDismissOnButtonPressed) {
                this.dismiss()
            }
        }

        private fun ComposedDialog.logLayoutChange(
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            LOG.debug(
                DEBUG_TAG,
                String.format(
                    "onLayoutChange left: %d %d top: %d %d right: %d %d bottom: %d %d",
                    left,
                    oldLeft,
                    top,
                    oldTop,
                    right,
                    oldRight,
                    bottom,
                    oldBottom
                )
            )

            // All-zero bounds are skipped, which excludes a view not yet laid out; fullscreen
            // style never has its width capped.
            if (left != 0 || top != 0 || right != 0 || bottom != 0) {
                if (!mFullscreenStyle) {
                    adjustContentWidth()
                }
            }
        }
    }
}
