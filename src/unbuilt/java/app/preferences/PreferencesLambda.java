/*
 * Packs sixteen preference-screen callbacks into one class; the lambdaId set at construction
 * decides which branch k runs against the shared PreferencesViewModel. Some branches ignore the
 * argument and build summary text from current preferences or cache state. Others cast it to a
 * Throwable to log or pass on, to an enum constant whose ordinal indexes a name array, or to a k_2
 * on which they chain string ids and click listeners. Any id outside 0 to 14 reaches the
 * delete-account branch.
 */
package app.preferences;

import E7.e_2;

import S7.l_2;

import T7.f_2;

import android.content.Context;

import app.callbacks.DialogClickListener;
import app.filebrowser.DialogDismissListener;
import app.resources4.StringIds;

import b8.m_2;

import com.evvitia.filesystems.connections.FsUrl;
import com.evvitia.filesystems.util.log.AppLogger$LogLevel;
import com.evvitia.miravia.api.preferences.GsThemeType;
import com.evvitia.miravia.app.preferences.ConfirmClickListener;
import com.evvitia.miravia.app.preferences.PreferencesViewModel;
import com.evvitia.viewers.image.model.ImageCachePolicy;
import com.evvitia.viewers.media.audio.model.AudioTrackRepository;

import i.k_2;

import java.util.Arrays;

public final class PreferencesLambda implements l_2 {
    // Selects which of the view model's callbacks this instance runs.
    public final int lambdaId;
    public final PreferencesViewModel viewModel;

    public PreferencesLambda(PreferencesViewModel preferencesViewModel, int i) {
        this.lambdaId = i;
        this.viewModel = preferencesViewModel;
    }

    @Override
    public final Object k(Object obj) {
        // Assigned only in case 14; it is declared here because all switch cases share one scope.
        String displayUrl;
        switch (this.lambdaId) {
            case 0:
                AppPreferences appPreferences = this.viewModel.getAppPreferences();
                PreferencesViewModel preferencesViewModel = this.viewModel;
                // The argument is ignored; serverLiveTime is read through the property at
                // propertyRefs index 6 and passed to formatTimeout.
                return preferencesViewModel.formatTimeout(((Number) appPreferences.serverLiveTime.getValue(appPreferences, AppPreferences.propertyRefs[6])).intValue());
            case 1:
                f_2.e("builder", (k_2) obj);
                // Confirm uses ConfirmClickListener variant 0, and cancel uses
                // DialogDismissListener 2, the same cancel listener as case 14 and the default
                // branch.
                return ((k_2) obj).d(StringIds.IDS_Android_do_you_want_to_change_account).i(StringIds.IDS_Android_change_account, new ConfirmClickListener(this.viewModel, 0)).f(StringIds.IDS_Btn_Cancel, new DialogDismissListener(2));
            case 2:
                f_2.e("it", (Throwable) obj);
                // The error is logged under tag PVM and not rethrown, and the same e_2.a is
                // returned as in cases 4 and 6.
                this.viewModel.getLogger().error("PVM", "Error on counting audio cache size", (Throwable) obj);
                return e_2.a;
            case 3:
                f_2.e("builder", (k_2) obj);
                // The list items are scheduleRegularityNames, and each item is bound to
                // DialogClickListener variant 1 on this view model.
                return ((k_2) obj).l(StringIds.IDS_Android_select_regularity).c((CharSequence[]) this.viewModel.scheduleRegularityNames, new DialogClickListener(1, this.viewModel));
            case 4:
                f_2.e("it", (Throwable) obj);
                // Unlike cases 2 and 6, the error is handed to handleError instead of being logged
                // here.
                this.viewModel.handleError((Throwable) obj);
                return e_2.a;
            case 5:
                PreferencesViewModel preferencesViewModel2 = this.viewModel;
                AppPreferences appPreferences2 = preferencesViewModel2.getAppPreferences();
                // Same formatting as case 0, but the value comes from
                // getServerLifetimeAfterLastFopMinutes2.
                return preferencesViewModel2.formatTimeout(appPreferences2.getServerLifetimeAfterLastFopMinutes2());
            case 6:
                f_2.e("it", (Throwable) obj);
                this.viewModel.getLogger().error("PVM", "Error on clearing audio cache", (Throwable) obj);
                return e_2.a;
            case 7:
                PreferencesViewModel preferencesViewModel3 = this.viewModel;
                // The cache size is divided by 1000 and shown with one decimal, so a size of 2500
                // gives 2.5; String.format without a Locale uses the default locale's decimal
                // separator.
                float size = (float) preferencesViewModel3.fileCacheManager.cache.size() / 1000;
                String string = preferencesViewModel3.application.getString(StringIds.IDS_Android_pref_clear_cache_summary, String.format("%.01f", Arrays.copyOf(new Object[]{Float.valueOf(size)}, 1)));
                f_2.d("getString(...)", string);
                return string;
            case 8:
                Context context = this.viewModel.application;
                int i = StringIds.IDS_Android_pref_cache_size_limit_summary;
                AppPreferences appPreferences3 = this.viewModel.getAppPreferences();
                // cacheSizeLimit is stored as a string at propertyRefs index 20; if toIntOrNull
                // yields null, for example for "abc", the summary shows 250, while "500" shows
                // 500.
                Integer intOrNull = m_2.toIntOrNull((String) appPreferences3.cacheSizeLimit.getValue(appPreferences3, AppPreferences.propertyRefs[20]));
                String string2 = context.getString(i, String.valueOf(intOrNull != null ? intOrNull.intValue() : 250));
                f_2.d("getString(...)", string2);
                return string2;
            case 9:
                String string3 = this.viewModel.application.getString(StringIds.IDS_Android_pref_image_cache_limit_summary, String.valueOf(this.viewModel.getAppPreferences().getMaxCachedImageSizeMb()));
                f_2.d("getString(...)", string3);
                return string3;
            case 10:
                String string4 = this.viewModel.application.getString(StringIds.IDS_Android_pref_media_buffer_length_summary, String.valueOf(this.viewModel.getAppPreferences().getMediaBufferingLengthSec()));
                f_2.d("getString(...)", string4);
                return string4;
            case 11:
                GsThemeType gsThemeType = (GsThemeType) obj;
                PreferencesViewModel preferencesViewModel5 = this.viewModel;
                // Indexes by ordinal, so themeNames must follow GsThemeType declaration order; an
                // array shorter than the enum throws ArrayIndexOutOfBoundsException.
                String str = preferencesViewModel5.themeNames[gsThemeType.ordinal()];
                f_2.d("get(...)", str);
                return str;
            case 12:
                AppLogger$LogLevel appLogger$LogLevel = (AppLogger$LogLevel) obj;
                PreferencesViewModel preferencesViewModel6 = this.viewModel;
                // Same ordinal indexing as case 11, so the log level names must follow
                // AppLogger$LogLevel declaration order.
                String str2 = preferencesViewModel6.getLogLevelNames()[appLogger$LogLevel.ordinal()];
                f_2.d("get(...)", str2);
                return str2;
            case 13:
                ImageCachePolicy imageCachePolicy = (ImageCachePolicy) obj;
                PreferencesViewModel preferencesViewModel7 = this.viewModel;
                // ImageCachePolicy ordinals index getBackgroundSyncOptions, so that array must
                // follow the enum's declaration order.
                String str3 = preferencesViewModel7.getBackgroundSyncOptions()[imageCachePolicy.ordinal()];
                f_2.d("get(...)", str3);
                return str3;
            case 14:
                AudioTrackRepository audioTrackRepository = this.viewModel.audioTrackRepository;
                // A null audioTrackRepository ends in a thrown exception, and no dialog is built.
                if (audioTrackRepository == null) {
                    f_2.i("audioTrackRepository");
                    throw null;
                }
                FsUrl fsUrl = audioTrackRepository.getGoodSyncFolder();
                // Falls back to the literal "audio cache" when there is no folder or the folder
                // has no display URL.
                if (fsUrl == null || (displayUrl = fsUrl.getDisplayUrl()) == null) {
                    displayUrl = "audio cache";
                }
                String string5 = this.viewModel.application.getString(StringIds.IDS_Android_pref_clear_audio_cache_warning, displayUrl);
                f_2.d("getString(...)", string5);
                return ((k_2) obj).e(string5).i(StringIds.IDS_Btn_Clear, new ConfirmClickListener(this.viewModel, 1)).f(StringIds.IDS_Btn_Cancel, new DialogDismissListener(2));
            default:
                // Reached by every lambdaId other than 0 to 14; confirm uses ConfirmClickListener
                // variant 2.
                return ((k_2) obj).l(StringIds.IDS_Cmd_Delete).d(StringIds.IDS_Iphone_Delete_Account_Info).i(StringIds.IDS_Iphone_Delete_Account_Yes, new ConfirmClickListener(this.viewModel, 2)).f(StringIds.IDS_Btn_Cancel, new DialogDismissListener(2));
        }
    }
}
