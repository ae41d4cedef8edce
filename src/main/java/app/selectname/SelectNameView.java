/*
 * A select-name screen implements this so shared logic can reach its widgets (root view, name
 * layout and field, progress bar and text, lifecycle owner). Through it that logic also publishes
 * a result, toggles the positive button, closes the screen and hands off complex actions.
 */
package app.selectname;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputLayout;
import com.evvitia.filesystems.file.operations.select_name.SelectNameAction;

public interface SelectNameView {

    void setScreenResult(String str);

    void enablePositiveButton(boolean z);

    void closeScreen();

    TextView getTvProgress();

    View getViewRoot();

    TextInputLayout getIlName();

    EditText getEtName();

    LifecycleOwner getLifecycleOwner();

    ProgressBar getPiProgress();

    void handleComplexAction(SelectNameAction selectNameAction, String str);
}
