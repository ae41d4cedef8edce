/*
 * An abstract dialog fragment that builds its window from one of two layouts and fills in title,
 * icon, message, custom content and up to three buttons. setFullscreenMode and setFullscreenStyle
 * must be called before the dialog and view are created, and the content setters only take effect
 * after onCreateView has looked up the views. Every button click passes through one wrapper that
 * drops repeat clicks within 500 ms per view. It then runs the caller's listener, the cancel
 * listener (dismiss by default) and an optional extra listener. In the standard style, onStart and
 * each decor layout change cap the content width, and onResume posts a button rearrangement.
 */
package com.evvitia.miravia.ui.dialog

import android.annotation.TargetApi
import android.app.Dialog
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.evvitia.miravia.R
import com.evvitia.lib_util.ui.SizeChangedObservableView
import theme.StyleResolver
import utils.DpConverter
import utils.Logger2
import buttons.ButtonsArranger
import kotlin.math.min

abstract class ComposedDialog : BaseDialogFragment(), SizeChangedObservableView.OnSizeChangedListener {

    /**
     * Runs after a button's own listener. It checks mDismissOnButtonPressed at click time, not
     * bind time. Buttons keep whatever cancel listener was current when they were bound, so
     * setOnCancelListener must be called before the set*Button methods.
     */
    private var mCancelListener: ((View) -> Unit) = {
        if (mDismissOnButtonPressed) {
            dismiss()
        }
    }

    /**
     * The extra per-button listeners are captured when the button is bound, so assigning them
     * afterwards does not change a button already set up.
     */
    protected var mPositiveButtonListener: ((View) -> Unit)? = null
    protected open var mNegativeButtonListener: ((View) -> Unit)? = null
    private var mNeutralButtonListener: ((View) -> Unit)? = null

    /**
     * Only one group of button fields is filled, chosen by mFullscreenStyle in onCreateView; the
     * other group stays null. The fullscreen neutral button is a plain Button, unlike the
     * fullscreen positive and negative ImageButtons.
     */
    private var mPositiveButton: Button? = null
    private var mNegativeButton: Button? = null
    private var mNeutralButton: Button? = null
    private var mFullscreenPositiveButton: ImageButton? = null
    private var mFullscreenNegativeButton: ImageButton? = null
    private var mFullscreenNeutralButton: Button? = null

    /**
     * Assigned in onCreateView. In fullscreen style mContentView is the same view as mWindowView;
     * otherwise it is the R.id.content child, whose size updateContentViewSize controls.
     */
    private lateinit var mWindowView: View
    private lateinit var mContentView: View

    /**
     * 16 dp in pixels, computed in onCreate. It is used as the side margin when sizing the dialog
     * and as the decor view padding.
     */
    private var mPaddingPx = 0

    protected var titleBar: View? = null
        private set
    private var mIcon: ImageView? = null
    private var mTitle: TextView? = null
    private var mContentLayout: LinearLayout? = null
    private var divider: View? = null
    private var mMessage: TextView? = null

    private var mFullscreenMode = false
    private var mFullscreenStyle = false
    private var mDismissOnButtonPressed = true
    /**
     * Per-view time of the last accepted click, in elapsedRealtime milliseconds. It stays null
     * until onCreate, so buttons bound before then are not entered in the map.
     */
    private var mLastClickMap: MutableMap<View, Long>? = null
    private var mOnTouchListener: View.OnTouchListener? = null

    /**
     * True only between onResume and onPause.
     */
    protected var isActive = false
        private set

    /**
     * Resolves to the standard positive button, so it is null in fullscreen style.
     */
    val positiveButton: Button?
        get() = this.getButton(1)

    /**
     * The smaller of 400 dp and the real display width minus the padding on both sides. Example at
     * density 2: 400 dp is 800 px; on a 1080 px screen, 1080 − 64 = 1016, so the result is 800; on
     * a 720 px screen it is 656.
     */
    private val dialogWidth: Int
        get() {
            if (this.activity == null) return 0
            val screenWidth = DpConverter.dpToPx(this.activity, 400.0f)
            val display = this.activity?.windowManager?.defaultDisplay
            val dm = Point()
            display?.getRealSize(dm)
            return min(screenWidth, dm.x - mPaddingPx * 2)
        }

    /**
     * A null button is skipped silently. Entering the button with time 0 means its first click is
     * never treated as a repeat. The standard-style branch reads mContentView, so this must run
     * after onCreateView.
     */
    private fun bindButton(
        button: Button?,
        text: String,
        listener: (View) -> Unit,
        cancelListener: ((View) -> Unit)?,
        buttonListener: ((View) -> Unit)?
    ) {
        button ?: return

        this.mLastClickMap?.put(button, 0L)

        if (!mFullscreenStyle) {
            mContentView.findViewById<View>(R.id.buttonsContainer).visibility = View.VISIBLE
        }

        button.visibility = View.VISIBLE
        button.text = text
        button.setOnClickListener {
            createClickListener(
                listener,
                cancelListener,
                buttonListener
            ).onClick(it)
        }
    }

    private fun bindFullscreenButton(
        button: ImageButton?,
        text: String,
        listener: (View) -> Unit,
        cancelListener: (View) -> Unit,
        buttonListener: ((View) -> Unit)?
    ) {
        button ?: return
        button.visibility = View.VISIBLE
        button.setOnClickListener {
            createClickListener(
                listener,
                cancelListener,
                buttonListener
            ).onClick(it)
        }
    }

    /**
     * The click time is recorded before any listener runs, so a second tap within the window is
     * dropped even if the first listener throws or is slow. The three callbacks run in a fixed
     * order: own listener, cancel listener, extra listener.
     */
    private fun createClickListener(
        listener: ((View) -> Unit)?,
        cancelListener: ((View) -> Unit)?,
        buttonListener: ((View) -> Unit)?
    ): View.OnClickListener = View.OnClickListener { view ->
        Logger2.log(TAG, "onClick")

        if (isClickDelayed(view)) {
            Logger2.log(TAG, "delayThisClick")
            return@OnClickListener
        } else {
            mLastClickMap?.put(view, SystemClock.elapsedRealtime())
        }

        listener?.invoke(view)
        cancelListener?.invoke(view)
        buttonListener?.invoke(view)
    }

    // Ignores a repeated click on the same view that comes too soon after the previous one.
    private fun isClickDelayed(view: View): Boolean {
        // Example: last accepted click at 10,000 ms. A tap at 10,300 gives 300 < 500, so it is
        // dropped without updating the stored time, and a tap at 10,600 is accepted. A view with
        // no entry is never delayed.
        val lastClickTime = this.mLastClickMap?.get(view)
        return lastClickTime != null &&
            SystemClock.elapsedRealtime() - lastClickTime < DELAY_CLICK_TIME_MILLISECONDS
    }

    override fun onCreate(b: Bundle?) {
        super.onCreate(b)
        this.mPaddingPx = DpConverter.dpToPx(this.activity, 16.0f)
        this.mLastClickMap = HashMap()
    }

    /**
     * Fullscreen mode returns a themed plain Dialog and skips both the no-title request and the
     * key listener. The no-title feature must be requested before any content is set on the
     * window.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (this.mFullscreenMode) {
            return Dialog(requireContext(), StyleResolver.fullscreenTheme(requireContext()))
        }
        val dialog = super.onCreateDialog(savedInstanceState)!!
        val window = dialog.window
        window?.requestFeature(Window.FEATURE_NO_TITLE)

        // Every key event is forwarded to onKeyDown. Returning false leaves the event to the
        // dialog's normal handling, so Back still cancels.
        dialog.setOnKeyListener { _, _, event ->
            onKeyDown(event)
            false
        }

        return dialog
    }

    /**
     * The chosen layout must contain R.id.horizontal_observable as a SizeChangedObservableView,
     * because the cast below does not allow null.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        if (this.mFullscreenStyle) {
            this.mWindowView = inflater.inflate(R.layout.d_fullscreen_base, container, false)
            mContentView = mWindowView
        } else {
            this.mWindowView = inflater.inflate(R.layout.d_base, container, false)
            mContentView = mWindowView.findViewById(R.id.content)
            divider = mWindowView.findViewById(R.id.divider)
        }

        if (this.mFullscreenStyle) {
            this.mFullscreenNegativeButton = mWindowView.findViewById<ImageButton>(R.id.negative_button)
            this.mFullscreenPositiveButton = mWindowView.findViewById<ImageButton>(R.id.positive_button)
            this.mFullscreenNeutralButton = mWindowView.findViewById<Button>(R.id.neutral_button)
        } else {
            this.mNegativeButton = mWindowView.findViewById<Button>(R.id.negative_button)
            this.mPositiveButton = mWindowView.findViewById<Button>(R.id.positive_button)
            this.mNeutralButton = mWindowView.findViewById<Button>(R.id.neutral_button)
        }

        this.titleBar = mWindowView.findViewById<View>(R.id.topPanel)
        this.mIcon = mWindowView.findViewById<ImageView>(R.id.icon)
        this.mTitle = mWindowView.findViewById<TextView>(R.id.dialog_title)

        this.mContentLayout = mWindowView.findViewById<LinearLayout>(R.id.content_panel)
        this.mMessage = mWindowView.findViewById<TextView>(R.id.message)
        (mWindowView.findViewById<View>(R.id.horizontal_observable) as SizeChangedObservableView).setListener(
            this
        )

        // Only a listener set before this point is attached; later calls to setOnTouchListener do
        // not reach the view.
        this.mWindowView.setOnTouchListener(mOnTouchListener)

        return this.mWindowView
    }

    override fun onPause() {
        super.onPause()
        this.isActive = false
    }

    override fun onResume() {
        super.onResume()
        // Posting defers the arrangement until the buttons have been laid out.
        mContentView.post { arrangeButtons(this) }
        this.isActive = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A fixed entry is put into the state bundle before the superclass saves, so the saved
        // state is never empty.
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE")
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // Fullscreen mode stretches a transparent window over the whole screen. Otherwise the
        // content width is capped as in dialogWidth.
        if (this.mFullscreenMode) {
            window?.setBackgroundDrawable(ColorDrawable(0))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        } else {
            updateContentViewSize()
        }

        if (this.mFullscreenStyle && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }

        // The standard style draws on a transparent window, padded on the left, right and bottom
        // but not at the top.
        if (!this.mFullscreenStyle) {
            window?.setBackgroundDrawable(ColorDrawable(0))
            window?.decorView?.setPadding(mPaddingPx, 0, mPaddingPx, mPaddingPx)
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each decor layout change can resize the content again. This is what keeps the width in
        // step after rotation or a window resize.
        dialog?.window?.decorView?.addOnLayoutChangeListener { changedView, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom -> logLayoutChange(this, changedView, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) }
    }

    /**
     * No-op; the size callback from the horizontal observable view is ignored.
     */
    override fun onSizeChanged(view: View, w: Int, h: Int, old_w: Int, old_h: Int) {

    }

    protected fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        mContentLayout?.setPadding(left, top, right, bottom)
    }

    fun setDismissOnButtonPressed(dismissOnButtonPressed: Boolean) {
        mDismissOnButtonPressed = dismissOnButtonPressed
    }

    protected fun setFullscreenMode(fullscreenMode: Boolean) {
        this.mFullscreenMode = fullscreenMode
    }

    /**
     * Fullscreen style turns fullscreen mode on, but turning the style off leaves the mode as it
     * was. Example: style true then false leaves mode true.
     */
    protected fun setFullscreenStyle(fullscreenStyle: Boolean) {
        this.mFullscreenStyle = fullscreenStyle
        this.mFullscreenMode = this.mFullscreenMode || this.mFullscreenStyle
    }

    protected fun setIcon(icon: Drawable?) {
        // The fullscreen layout has no icon slot, so this throws in that style.
        if (this.mFullscreenStyle) throw UnsupportedOperationException("Fullscreen dialog doesn't support icon")
        mIcon?.visibility = View.VISIBLE
        mIcon?.setImageDrawable(icon)
        this.titleBar?.visibility = View.VISIBLE
    }

    protected fun setIcon(resId: Int) {
        setIcon(resources.getDrawable(resId))
    }

    protected fun setMessage(message: String?) {
        mMessage?.visibility = View.VISIBLE
        mMessage?.text = message
    }

    protected fun setMessage(messageId: Int) {
        mMessage?.visibility = View.VISIBLE
        mMessage?.setText(messageId)
    }

    protected fun setNegativeButton(text: String, listener: (View) -> Unit) {
        if (this.mFullscreenStyle) {
            bindFullscreenButton(mFullscreenNegativeButton, text, listener, mCancelListener, mNegativeButtonListener)
        } else {
            bindButton(mNegativeButton, text, listener, mCancelListener, mNegativeButtonListener)
        }
    }

    fun setNegativeButtonListener(value: ((View) -> Unit)?) {
        mNegativeButtonListener = value
    }

    fun setNegativeButtonState(isEnabled: Boolean) {
        mNegativeButton?.isEnabled = isEnabled
    }

    protected fun setNegativeButton(textId: Int, listener: (View) -> Unit) {
        setNegativeButton(resources.getString(textId), listener)
    }

    /**
     * With dismiss false, no cancel listener is passed, so the neutral button leaves the dialog
     * open. In the standard style the negative button is pinned to the parent's left edge. Passing
     * 0 as the anchor removes its LEFT_OF rule.
     */
    protected fun setNeutralButton(text: String, listener: (View) -> Unit, dismiss: Boolean) {
        if (this.mFullscreenStyle) {
            bindButton(mFullscreenNeutralButton, text, listener, if (dismiss) mCancelListener else null, mNeutralButtonListener)
        } else {
            bindButton(mNeutralButton, text, listener, if (dismiss) mCancelListener else null, mNeutralButtonListener)
            val params = mNegativeButton?.layoutParams as? RelativeLayout.LayoutParams
            params?.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            params?.addRule(RelativeLayout.LEFT_OF, 0)
            mNegativeButton?.layoutParams = params
        }
    }

    protected fun setNeutralButton(textId: Int, listener: (View) -> Unit, dismiss: Boolean) {
        setNeutralButton(resources.getString(textId), listener, dismiss)
    }

    fun setNeutralButtonListener(neutralButtonListener: ((View) -> Unit)?) {
        this.mNeutralButtonListener = neutralButtonListener
    }

    fun setOnCancelListener(cancelListener: (View) -> Unit) {
        mCancelListener = cancelListener
    }

    fun setOnTouchListener(onTouchListener: View.OnTouchListener?) {
        mOnTouchListener = onTouchListener
    }

    fun setPositiveButton(text: String, listener: (View) -> Unit) {
        if (this.mFullscreenStyle) {
            bindFullscreenButton(mFullscreenPositiveButton, text, listener, mCancelListener, mPositiveButtonListener)
        } else {
            bindButton(mPositiveButton, text, listener, mCancelListener, mPositiveButtonListener)
        }
    }

    fun setPositiveButtonListener(value: ((View) -> Unit)?) {
        mPositiveButtonListener = value
    }

    fun setPositiveButtonState(isEnabled: Boolean) {
        mPositiveButton?.isEnabled = isEnabled
    }

    protected fun setPositiveButton(textId: Int, listener: (View) -> Unit) {
        setPositiveButton(resources.getString(textId), listener)
    }

    protected open fun setTitle(text: String?) {
        mTitle?.visibility = View.VISIBLE
        mTitle?.text = text
        this.titleBar?.visibility = View.VISIBLE
    }

    protected fun setTitle(titleId: Int) {
        setTitle(resources.getString(titleId))
    }

    /**
     * Any previous content is removed first. In fullscreen mode the view fills the panel;
     * otherwise it keeps its own or default layout parameters.
     */
    protected fun setView(view: View?) {
        mContentLayout?.removeAllViews()
        if (this.mFullscreenMode) {
            mContentLayout?.addView(view, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
        } else {
            mContentLayout?.addView(view)
        }
        mContentLayout?.visibility = View.VISIBLE
    }

    protected fun setView(view: View?, params: ViewGroup.LayoutParams?) {
        mContentLayout?.removeAllViews()
        mContentLayout?.addView(view, params)
        mContentLayout?.visibility = View.VISIBLE
    }

    fun showButtonDivider(show: Boolean) {
        divider?.visibility = if (show) View.VISIBLE else View.GONE
    }

    protected fun updateContentViewSize() {
        if (activity == null) return

        val width = dialogWidth

        // Returning early when the size already matches stops a loop: setting layout params
        // triggers a layout change, which calls this method again.
        if (mContentView.layoutParams.width == width && mContentView.layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) return

        // Posted so the change lands after the current layout pass. The content view's parent must
        // use LinearLayout.LayoutParams, or the cast fails.
        mContentView.post {
            val params = mContentView.layoutParams as LinearLayout.LayoutParams
            params.width = width
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT

            mContentView.layoutParams = params
        }
    }

    private fun arrangeButtons(dialog: ComposedDialog) {
        if (!dialog.mFullscreenStyle) {
            val view = dialog.view ?: return
            // The standard layout must contain all three buttons, since each is dereferenced with
            // !!.
            ButtonsArranger(view, dialog.mPositiveButton!!, dialog.mNeutralButton!!, dialog.mNegativeButton!!).arrange()
        }
    }

    private fun logLayoutChange(dialog: ComposedDialog, changedView: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        Logger2.log(DEBUG_TAG, String.format("onLayoutChange left: %d %d top: %d %d right: %d %d bottom: %d %d", left, oldLeft, top, oldTop, right, oldRight, bottom, oldBottom))
        // All-zero bounds come from a layout with no size yet, so resizing is skipped for them.
        if (left == 0 && top == 0 && right == 0 && bottom == 0) return

        if (!dialog.mFullscreenStyle) {
            dialog.updateContentViewSize()
        }
    }

    /**
     * Maps 1 to positive, 3 to negative and 2 to neutral; any other value gives null. Only the
     * standard buttons are returned, so all three are null in fullscreen style.
     */
    fun getButton(button: Int): Button? = when (button) {
        POSITIVE_BUTTON -> this.mPositiveButton
        NEGATIVE_BUTTON -> this.mNegativeButton
        NEUTRAL_BUTTON -> this.mNeutralButton
        else -> null
    }

    companion object {
        private const val DEBUG_TAG = "ComposedDialog_debug"
        const val POSITIVE_BUTTON = 1
        const val NEGATIVE_BUTTON = 3
        const val NEUTRAL_BUTTON = 2
        private const val TAG = "ComposedDialog"

        /**
         * Minimum gap between two accepted clicks on the same view, used by isClickDelayed.
         */
        private const val DELAY_CLICK_TIME_MILLISECONDS = 500L
    }
}
