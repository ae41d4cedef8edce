/*
 * Shows a non-cancelable fullscreen dialog offering to send a one-time code for the AuthRequest
 * held in authRequest, which is read here but assigned elsewhere. onCreate sets the fullscreen and
 * non-cancelable flags, onCreateDialog builds the window with the theme style from Misc, and
 * onCreateView inflates the layout, binds the send button and hands the root to setView. Pressing
 * the button passes the request to MainActivity.onEnterOtp, and onResume closes the dialog unless
 * a request exists whose awaitResult returns false.
 */
package ui.auth;

import app.callbacks.ComposedDialog;
import app.resources4.LayoutIds;
import app.resources4.ViewIds;
import app.viewbinding.SimpleViewBinding;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.evvitia.miravia.utils.Misc;
import com.evvitia.filesystems.user.auth.AuthRequest;
import com.evvitia.miravia.main.MainActivity;

public final class RequestOtpDialog extends ComposedDialog {
   public AuthRequest authRequest;
   public SimpleViewBinding binding;

   @Override
   public String getDialogTag() {
      return "RequestOtpDialog";
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setFullscreenMode(true);
      this.setFullscreenStyle(true);
      // The dialog built in onCreateDialog is also made non-cancelable, so neither back nor
      // outside taps close it.
      this.setCancelable(false);
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      Context context = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
      Dialog dialog = new Dialog(this.requireContext(), Misc.INSTANCE.getSecondaryThemeStyle(context));
      dialog.setCancelable(false);
      return dialog;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // The view from super is what gets returned; the inflated layout reaches the screen only
      // through setView below.
      View view = super.onCreateView(inflater, container, savedInstanceState);
      View content = inflater.inflate(LayoutIds.d_request_otp, container, false);
      int viewId = ViewIds.btnSendOtp;
      // findChildViewById returns null when the id is absent, which falls through to the exception
      // naming that id.
      Button sendButton = (Button)ViewBindings.findChildViewById(content, viewId);
      if (sendButton != null) {
         ConstraintLayout root = (ConstraintLayout)content;
         // viewId is reassigned so that the error message names whichever of the two views was
         // missing.
         viewId = ViewIds.tvMessage;
         // The message view is only checked for presence; the binding keeps just the button and
         // the root.
         TextView message = (TextView)ViewBindings.findChildViewById(content, viewId);
         if (message != null) {
            this.binding = new SimpleViewBinding(sendButton, root);
            sendButton.setOnClickListener(v -> {
               // Without an auth request, or outside MainActivity, no OTP entry starts, but the
               // dialog is still dismissed (state-loss variant: even after the host saved state).
               if (this.authRequest != null && this.getActivity() instanceof MainActivity) {
                  ((MainActivity) this.getActivity()).onEnterOtp(this.authRequest);
               }
               this.dismissAllowingStateLoss();
            });
            SimpleViewBinding currentBinding = this.binding;
            Intrinsics.checkNotNull(currentBinding);
            this.setView((ConstraintLayout)currentBinding.getRoot());
            return view;
         }
      }

      // Reached only when a required view is missing; getResourceName turns the id into a readable
      // name for the exception.
      String resourceName = content.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Drops the binding's view references once the view is gone; onCreateView builds a new one.
      this.binding = null;
   }

   @Override
   public void onResume() {
      super.onResume();
      AuthRequest request = this.authRequest;
      // With no request, or with awaitResult returning true, the dialog is dismissed; it stays
      // only while a request exists and awaitResult returns false.
      if (request != null && !request.awaitResult()) {
         return;
      }

      this.dismissAllowingStateLoss();
   }
}
