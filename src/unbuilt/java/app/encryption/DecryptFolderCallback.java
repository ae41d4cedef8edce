package app.encryption;

import functions.UnaryFunction;

import app.ui.menu.LiteralText;

import app.meta.UnitValue;

import runtime.Checks;

import strings.Strings;

/**
 * One class serves two callbacks, chosen by kind.
 */
public final class DecryptFolderCallback implements UnaryFunction {
    // 0: handles a decryption error, otherwise updates the decrypting flag
    public final int kind;
    public final EncryptionPasswordViewModel viewModel;

    @Override
    public Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Throwable error = (Throwable) obj;
                Checks.checkNotNullParameter("it", error);
                // The prefix tells the user which operation failed. The same text goes to the UI
                // and to the log.
                String message = Strings.appendToPrefix("Cannot decrypt folder: ", error.getMessage());
                EncryptionPasswordViewModel model = this.viewModel;
                model.mutableMessage.k(new LiteralText(message));
                model.logger.error("EPVM", message, error);
                break;
            default:
                // Unboxing throws if obj is null or is not a Boolean.
                boolean decrypting = (Boolean) obj;
                this.viewModel.decrypting.set(decrypting);
                break;
        }

        // The unary function contract needs a result, so this returns the unit value.
        return UnitValue.instance;
    }

    public DecryptFolderCallback(EncryptionPasswordViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }
}
