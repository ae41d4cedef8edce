/*
 * Dispatches a View click to one of 23 handlers chosen by the int type fixed at construction, each
 * casting the stored target to the class its branch needs. Most branches forward the click to a
 * single call: back navigation, finishing an activity, toggling or checking a row's control, or
 * invoking a stored Action. A few hold more logic. The OTP prompt hands its request to
 * MainActivity before dismissing, and the delete confirmation prefers trash over a direct delete.
 * The password field toggles masking while keeping the cursor, and the audio cache control turns
 * the current cache state into a confirmation dialog request.
 */
package binding;

import android.app.Activity;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import audiolist.AudioCacheControl;

import auth.OtpPromptDialog;

import cachedialog.CacheDialogRequest;

import checks.NullChecks;

import com.google.android.material.textfield.u;
import com.evvitia.filesystems.file.operations.tasks.FileTask$Status;
import com.evvitia.filesystems.user.auth.AuthRequest;
import com.evvitia.filesystems.user.auth.OtpRequest;
import com.evvitia.filesystems.user.otp.OtpInputView;
import com.evvitia.filesystems.user.otp.OtpViewModel;
import com.evvitia.miravia.filesystems.accounts.AccountEditorView;
import com.evvitia.miravia.main.MainActivity;
import com.evvitia.miravia.media.audio.screen.AudioScreenControls;
import com.evvitia.miravia.media.video.VideoScreenControls;
import com.evvitia.miravia.ui.activity.WebViewActivity;
import com.evvitia.miravia.user.support.SupportTicketFragment;
import com.evvitia.miravia.viewers.document.pdf.PdfViewerControls;
import com.evvitia.miravia.viewers.document.text.TextViewerControls;
import com.evvitia.viewers.media.audio.model.AudioTrackRepository$CacheState;
import com.evvitia.viewers.media.audio.model.AudioTracksViewModel;
import com.evvitia.viewers.media.audio.model.TrackCacheModel;

import delegates.StateDelegate;

import events.ClickableItem;
import app.effects.Event;

import expandable.ExpandableTextController;

import fileactions.DeleteConfirmation;

import functions.Action;

import handlers.ClickHandler;

import kotlin.NoWhenBranchMatchedException;

import prompts.ConfirmationPrompt;

import reflection.PropertyRef;

import resources.Strings;

import rows.CheckBoxRowBinding;
import rows.RadioRowBinding;
import rows.SwitchRowBinding;

import settings.SwitchSettingItem;

import views.ViewUtils;

public final class ClickListener implements View.OnClickListener {

    /**
     * Types 0 to 21 each have their own branch; any other value, negatives included, reaches the
     * default branch and finishes the VideoScreenControls activity.
     */
    public final int type;

    /**
     * Cast in every branch to the class that branch expects, so its class must match the type.
     */
    public final Object target;

    public ClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        // Stays null unless the OTP branch finds that its hosting activity is a MainActivity.
        MainActivity mainActivity = null;
        switch (type) {
            case 0:
                int stable = WebViewActivity.stable;
                ((WebViewActivity) this.target).getOnBackPressedDispatcher().d();
                return;
            case 1:
                OtpPromptDialog otpPromptDialog = (OtpPromptDialog) this.target;
                AuthRequest authRequest = otpPromptDialog.authRequest;
                // With no auth request, or when the hosting activity is not a MainActivity, no OTP
                // is entered, but the dialog is still dismissed. dismissAllowingStateLoss lets
                // that dismissal go through even after the activity's state has been saved.
                if (authRequest != null) {
                    FragmentActivity activity = otpPromptDialog.getActivity();
                    if (activity instanceof MainActivity) {
                        mainActivity = (MainActivity) activity;
                    }
                    if (mainActivity != null) {
                        mainActivity.onEnterOtp(authRequest);
                    }
                }
                otpPromptDialog.dismissAllowingStateLoss();
                return;
            case 2:
                ((ClickHandler) this.target).callback.invoke();
                return;
            case 3:
                SupportTicketFragment supportTicketFragment = (SupportTicketFragment) this.target;
                PropertyRef[] delegatedProperties = SupportTicketFragment.delegatedProperties;
                // The progress indicator is hidden before the activity finishes; a fragment with
                // no activity only hides it.
                supportTicketFragment.setProgressVisible(false);
                Activity activity2 = supportTicketFragment.getActivity();
                if (activity2 != null) {
                    activity2.finish();
                    return;
                }
                return;
            case 4:
                ExpandableTextController expandableTextController = (ExpandableTextController) this.target;
                // Flips the stored flag and then applies it to the text view, so two clicks return
                // the text to its first state.
                expandableTextController.expanded = !expandableTextController.expanded;
                ViewUtils.setExpanded((TextView) expandableTextController.binding.textView, expandableTextController.expanded);
                return;
            case 5:
                ((CheckBox) ((CheckBoxRowBinding) this.target).checkBox).toggle();
                return;
            case 6:
                ClickableItem clickableItem = (ClickableItem) this.target;
                Action onClick = clickableItem.onClick;
                // The item must carry an action; checkNotNull throws before anything runs when
                // onClick is null.
                NullChecks.checkNotNull(onClick);
                onClick.invoke();
                return;
            case 7:
                ((RadioButton) ((RadioRowBinding) this.target).radioButton).setChecked(true);
                return;
            case 8:
                ((Switch) ((SwitchRowBinding) ((SwitchSettingItem) this.target).binding).switchView).toggle();
                return;
            case 9:
                ((PdfViewerControls) this.target).activity.getOnBackPressedDispatcher().d();
                return;
            case 10:
                ((TextViewerControls) this.target).activity.getOnBackPressedDispatcher().d();
                return;
            case 11:
                DeleteConfirmation deleteConfirmation = (DeleteConfirmation) this.target;
                // When trash is possible, the trash action runs, the status becomes Trash and the
                // view refreshes; otherwise proceed is called instead.
                if (deleteConfirmation.canMoveToTrash()) {
                    deleteConfirmation.trashAction.invoke();
                    deleteConfirmation.status = FileTask$Status.Trash;
                    deleteConfirmation.refresh();
                    return;
                }
                deleteConfirmation.proceed();
                return;
            case 12:
                OtpViewModel otpViewModel = ((OtpInputView) this.target).viewModel;
                // smsRequested is set even when no OTP request is pending, in which case no code
                // is requested.
                otpViewModel.smsRequested = true;
                AuthRequest otpRequest = (OtpRequest) otpViewModel.otpRequest.d();
                if (otpRequest != null) {
                    otpRequest.requestCode("sms");
                    return;
                }
                return;
            case 13:
                ((com.google.android.material.datepicker.k_2) this.target).j();
                throw null;
            case 14:
                com.google.android.material.textfield.c_2 clearTextHelper = (com.google.android.material.textfield.c_2) this.target;
                // Clears the field's text in place. With no EditText attached nothing happens, and
                // p runs only after a clear.
                EditText editText = clearTextHelper.i;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextHelper.p();
                    return;
                }
                return;
            case 15:
                ((com.google.android.material.textfield.i_2) this.target).t();
                return;
            case 16:
                u passwordToggle = (u) this.target;
                TextView textView = passwordToggle.f;
                if (textView != null) {
                    // The selection end is captured before the transformation method is swapped
                    // and restored afterwards only when non-negative; getSelectionEnd returns -1
                    // when the view has no selection.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordToggle.f;
                    // A field currently masked with PasswordTransformationMethod is unmasked by
                    // setting null; a field in any other state gets masked.
                    if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordToggle.f.setTransformationMethod(null);
                    } else {
                        passwordToggle.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordToggle.f.setSelection(selectionEnd);
                    }
                    passwordToggle.p();
                    return;
                }
                return;
            case 17:
                ((ConfirmationPrompt) this.target).onConfirm.invoke();
                return;
            case 18:
                ((AccountEditorView) this.target).submit();
                return;
            case 19:
                // asks to confirm a change of the tracks' cache state
                AudioCacheControl audioCacheControl = (AudioCacheControl) this.target;
                AudioTracksViewModel viewModel = audioCacheControl.viewModel;
                StateDelegate cacheStateDelegate = viewModel.trackCache.cacheState;
                PropertyRef property = TrackCacheModel.delegatedProperties[0];
                cacheStateDelegate.getClass();
                NullChecks.checkNotNullArgument("property", property);
                // The current state is read from the delegate's state holder; the property
                // reference is only null-checked and is not used for the lookup.
                AudioTrackRepository$CacheState cacheState = (AudioTrackRepository$CacheState) cacheStateDelegate.state.getValue();
                int ordinal = cacheState.ordinal();
                // Ordinal 0 opens no dialog. Ordinals 1, 2 and 3 pick the cache-all,
                // cancel-caching and uncache-all questions, and any higher ordinal throws.
                if (ordinal == 0) {
                    return;
                }
                int questionRes;
                if (ordinal == 1) {
                    questionRes = Strings.IDS_Android_cache_all_tracks_question;
                } else if (ordinal == 2) {
                    questionRes = Strings.IDS_Android_cancel_caching_all_tracks_question;
                } else {
                    if (ordinal != 3) {
                        throw new NoWhenBranchMatchedException();
                    }
                    questionRes = Strings.IDS_Android_uncache_all_tracks_question;
                }
                // The cancel button reads Continue only when the state is Caching and Cancel
                // otherwise.
                int cancelRes = AudioTrackRepository$CacheState.Caching == cacheState ? Strings.IDS_Btn_Continue : Strings.IDS_Cmd_Cancel;
                // The ordinal is matched again for the action button: 1 gives Cache, 2 gives
                // Cancel and 3 gives Delete. Ordinal 0 and ordinals above 3 have already left
                // through the return or throw above.
                int ordinal2 = cacheState.ordinal();
                int actionRes;
                if (ordinal2 != 0) {
                    if (ordinal2 != 1) {
                        if (ordinal2 != 2) {
                            if (ordinal2 != 3) {
                                throw new NoWhenBranchMatchedException();
                            }
                            actionRes = Strings.IDS_Cmd_Delete;
                        } else {
                            actionRes = Strings.IDS_Cmd_Cancel;
                        }
                    } else {
                        actionRes = Strings.IDS_Iphone_Cache;
                    }
                } else {
                    return;
                }
                // The request carries the three string ids, the view model and the state, and it
                // is wrapped in an Event before being posted to dialogEvent.
                CacheDialogRequest cacheDialogRequest = new CacheDialogRequest(questionRes, cancelRes, actionRes, viewModel, cacheState);
                Event event = new Event(cacheDialogRequest);
                viewModel.dialogEvent.k(event);
                return;
            case 20:
                ((Action) this.target).invoke();
                return;
            case 21:
                ((AudioScreenControls) this.target).activity.supportFinishAfterTransition();
                return;
            default:
                ((VideoScreenControls) this.target).activity.finish();
                return;
        }
    }
}
