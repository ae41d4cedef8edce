/*
 * Dagger component whose methods perform members injection into objects whose constructors Dagger
 * does not call: activities, fragments, services, a content provider, receivers, view models and a
 * few controllers. Each method fills the @Inject fields of the instance passed in from this
 * component's bindings, so singleton-scoped objects are shared by everything injected here.
 * Callers must invoke the matching method before the instance reads any of those fields.
 */
package com.evvitia.miravia.api.dagger

import com.evvitia.miravia.api.locker.password.PasswordUnlockerViewModel
import com.evvitia.miravia.api.locker.pin.PinUnlockerViewModel
import com.evvitia.miravia.app.preferences.PreferencesViewModel
import com.evvitia.miravia.app.startup.GsInitializer
import com.evvitia.miravia.app.startup.StartupViewModel
import com.evvitia.miravia.file.browser.FileBrowserViewModel
import com.evvitia.miravia.file.browser.dialogs.FileInfoViewModel
import com.evvitia.miravia.file.operations.conflict.FileConflictViewModel
import com.evvitia.miravia.file.operations.tasks.createrename.CreateRenameViewModel
import com.evvitia.miravia.file.operations.tasks.screen.FileTasksViewModel
import com.evvitia.miravia.file.operations.tasks.service.GsFileTasksService
import com.evvitia.miravia.file.provider.GsFileProvider
import com.evvitia.miravia.file.provider.GsFileProviderService
import com.evvitia.miravia.file.server.screen.MiraViaViewModel
import com.evvitia.miravia.file.server.service.GsBootReceiver
import com.evvitia.miravia.file.server.service.MiraViaExternalController
import com.evvitia.miravia.file.server.service.MiraViaService
import com.evvitia.miravia.file.server.widget.MiraViaWidgetProvider
import com.evvitia.miravia.filesystems.accounts.AccountsViewModel
import com.evvitia.miravia.filesystems.accounts.auth.AccountAuthViewModel
import com.evvitia.miravia.filesystems.accounts.save.smb.FsAccountSmbViewModel
import com.evvitia.miravia.filesystems.roots.FsRootsViewModel
import com.evvitia.miravia.media.audio.GsAudioPlayerService
import com.evvitia.miravia.media.audio.screen.AudioPlayerViewModel
import com.evvitia.miravia.media.video.VideoPlayerViewModel
import com.evvitia.miravia.partitions.screen.PartitionsViewModel
import com.evvitia.miravia.ui.GsActivityViewModel
import com.evvitia.miravia.ui.activity.MainActivity
import com.evvitia.miravia.ui.dialog.changeServerIdDialog.ChangeServerIdViewModel
import com.evvitia.miravia.ui.fragment.AboutFragment
import com.evvitia.miravia.ui.fragment.securityPreferences.SecurityPreferencesViewModel
import com.evvitia.miravia.user.otp.OtpViewModel
import com.evvitia.miravia.user.signin.SignInViewModel
import com.evvitia.miravia.user.signup.SignUpViewModel
import com.evvitia.miravia.user.support.SupportTicketViewModel
import com.evvitia.miravia.utils.logs.GsLogsViewModel
import com.evvitia.miravia.utils.network.proxy.ProxySettingsViewModel
import com.evvitia.miravia.viewers.document.pdf.PdfDocumentViewerViewModel
import com.evvitia.miravia.viewers.document.text.TextDocumentViewerViewModel
import com.evvitia.miravia.viewers.image.ImageViewerViewModel
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component
interface ApplicationComponents {

    /**
     * Members injection goes by the declared parameter type. A subclass passed here gets only the
     * fields of FileInfoViewModel and its superclasses, and each new injectable class needs its
     * own method.
     */
    fun injectFileInfoViewModel(fileInfoViewModel: FileInfoViewModel)

    /**
     * The system constructs activities, so this call replaces constructor injection and must come
     * before MainActivity uses its injected fields.
     */
    fun injectMainActivity(activity: MainActivity)

    fun injectPreferencesViewModel(viewModel: PreferencesViewModel)

    fun injectAccountAuthViewModel(viewModel: AccountAuthViewModel)

    fun injectPasswordUnlockerViewModel(viewModel: PasswordUnlockerViewModel)

    /**
     * Android creates content providers before Application.onCreate runs, so the component must
     * already exist at the moment the provider calls this.
     */
    fun injectGsFileProvider(provider: GsFileProvider)

    fun injectMiraViaViewModel(viewModel: MiraViaViewModel)

    fun injectAccountsViewModel(viewModel: AccountsViewModel)

    fun injectImageViewerViewModel(viewModel: ImageViewerViewModel)

    fun injectStartupViewModel(viewModel: StartupViewModel)

    fun injectAudioPlayerViewModel(viewModel: AudioPlayerViewModel)

    fun injectVideoPlayerViewModel(viewModel: VideoPlayerViewModel)

    fun injectSecurityPreferencesViewModel(viewModel: SecurityPreferencesViewModel)

    fun injectPdfDocumentViewerViewModel(viewModel: PdfDocumentViewerViewModel)

    /**
     * Each service instance is injected separately; a service the system recreates is a new object
     * and must call this again.
     */
    fun injectMiraViaService(service: MiraViaService)

    fun injectPinUnlockerViewModel(viewModel: PinUnlockerViewModel)

    fun injectTextDocumentViewerViewModel(viewModel: TextDocumentViewerViewModel)

    fun injectGsFileProviderService(service: GsFileProviderService)

    fun injectSignInViewModel(viewModel: SignInViewModel)

    fun injectMiraViaWidgetProvider(provider: MiraViaWidgetProvider)

    fun injectSignUpViewModel(viewModel: SignUpViewModel)

    fun injectOtpViewModel(viewModel: OtpViewModel)

    fun injectSupportTicketViewModel(viewModel: SupportTicketViewModel)

    fun injectChangeServerIdViewModel(viewModel: ChangeServerIdViewModel)

    fun injectFileTasksViewModel(viewModel: FileTasksViewModel)

    fun injectFsRootsViewModel(viewModel: FsRootsViewModel)

    fun injectFileConflictViewModel(viewModel: FileConflictViewModel)

    fun injectGsAudioPlayerService(service: GsAudioPlayerService)

    fun injectCreateRenameViewModel(viewModel: CreateRenameViewModel)

    fun injectFileBrowserViewModel(viewModel: FileBrowserViewModel)

    fun injectGsInitializer(initializer: GsInitializer)

    fun injectGsFileTasksService(service: GsFileTasksService)

    fun injectGsActivityViewModel(viewModel: GsActivityViewModel)

    fun injectProxySettingsViewModel(viewModel: ProxySettingsViewModel)

    fun injectGsLogsViewModel(viewModel: GsLogsViewModel)

    fun injectPartitionsViewModel(viewModel: PartitionsViewModel)

    fun injectMiraViaExternalController(miraViaExternalController: MiraViaExternalController)

    /**
     * The system can recreate fragments after configuration changes or process death, and each new
     * instance has to be injected again.
     */
    fun injectAboutFragment(aboutFragment: AboutFragment)

    /**
     * If the receiver is registered in the manifest, Android creates a fresh instance for every
     * broadcast, so injection runs on every delivery.
     */
    fun injectGsBootReceiver(receiver: GsBootReceiver)

    fun injectFsAccountSmbViewModel(viewModel: FsAccountSmbViewModel)
}
