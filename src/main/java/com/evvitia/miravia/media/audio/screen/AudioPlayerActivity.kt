/*
 * Runs the audio player screen. It picks a light or dark theme from the saved color preference
 * before the window is built, and on a TV device it shows a message and closes. Otherwise it
 * passes the launch Uri to the AudioPlayerViewModel and builds an AudioScreenView, which links the
 * layout to the player. The activity and the screen view share the same view model. Every key
 * press goes to AudioScreenView.onKeyDown first and reaches the normal dispatch only if that
 * method does not use it.
 */
package com.evvitia.miravia.media.audio.screen

import android.app.UiModeManager
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.evvitia.miravia.utils.Misc
import com.evvitia.miravia.R
import com.evvitia.miravia.databinding.AAudioPlayerBinding

class AudioPlayerActivity : AppCompatActivity(R.layout.a_audio_player) {
    /**
     * The binding is created on first use, with no lock, because only the main thread reads it. It
     * looks up the root view, so nothing may read it before super.onCreate has inflated the layout
     * given to the constructor.
     */
    private val viewBinding by lazy(LazyThreadSafetyMode.NONE) {
        AAudioPlayerBinding.bind(findViewById<View>(R.id.root))
    }
    private val viewModel: AudioPlayerViewModel by viewModels()
    /**
     * This is set only once onCreate gets past the TV check, and dispatchKeyEvent reads it.
     */
    lateinit var audioScreenView: AudioScreenView

    override fun onCreate(savedInstanceState: Bundle?) {
        val colorType = viewModel.preferences.currentColorTheme
        // setTheme has to run before super.onCreate so the layout is inflated with the right
        // theme. The dark theme is used only when resolveThemeStyle returns exactly the dark
        // style; any other result gives the light theme.
        setTheme(
            if (Misc.resolveThemeStyle(colorType, this) == R.style.Theme_GSAppTheme_Dark) {
                R.style.Theme_GSAppTheme_Dark
            } else {
                R.style.Theme_GSAppTheme_Light
            }
        )
        super.onCreate(savedInstanceState)

        val uri = intent.data
        // Check if we are running on Android TV
        val uiModeManager = getSystemService(UI_MODE_SERVICE) as? UiModeManager
        if (uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            Toast.makeText(this, R.string.IDS_Android_feature_is_not_available_on_tv, Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        // With no intent data, init is never called, and the player keeps whatever state it
        // already has.
        uri?.let {
            viewModel.init(it)
        }
        audioScreenView = AudioScreenView(this, viewBinding, viewModel)
        // The listener hands the insets back unchanged, so the child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root) { _, windowInsets ->
            return@setOnApplyWindowInsetsListener windowInsets
        }
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        // On a light theme this gives dark status bar icons, and on a dark theme light ones.
        controller.isAppearanceLightStatusBars = !Misc.isDarkTheme(this)
    }

    fun handleEvent(event: Any?) {}

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only ACTION_DOWN events are offered to the screen view. The matching ACTION_UP always
        // goes on to the default handling.
        if (event.action == KeyEvent.ACTION_DOWN) {
            if (audioScreenView.onKeyDown(event.keyCode)) {
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onBackPressed() {
        supportFinishAfterTransition()
    }
}
