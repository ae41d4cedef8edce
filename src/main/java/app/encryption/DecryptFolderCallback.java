/*
 * Serves as the error and busy callback for the folder decryption task that
 * EncryptionPasswordViewModel starts, and the kind field picks the behavior. Kind 0 receives a
 * Throwable: it posts a text message built from the error to the view model's message LiveData and
 * logs the same message. Any other kind receives a Boolean and stores it in the view model's
 * decrypting flag.
 */
package app.encryption;

import kotlin.jvm.functions.Function1;

import app.ui.menu.LiteralText;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;


public final class DecryptFolderCallback implements Function1 {
    // 0: handles a decryption error, otherwise updates the decrypting flag
    public final int kind;
    public final EncryptionPasswordViewModel viewModel;

    @Override
    public Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                Throwable error = (Throwable) value;
                Intrinsics.checkNotNullParameter(error, "it");
                String message = "Cannot decrypt folder: " + error.getMessage();
                EncryptionPasswordViewModel model = this.viewModel;
                model.mutableMessage.postValue(new LiteralText(message));
                model.logger.logError("EPVM", message, error);
                break;
            default:
                // Unboxing throws if value is null or is not a Boolean.
                boolean decrypting = (Boolean) value;
                // When this is set to false, onEncryptionPasswordEntered stops returning early and
                // accepts the next submission.
                this.viewModel.decrypting.set(decrypting);
                break;
        }

        return Unit.INSTANCE;
    }

    public DecryptFolderCallback(EncryptionPasswordViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }
}
