/*
 * Contract for the presenter's view: it supplies the permission dialog texts and receives cancel,
 * denial and request-start outcomes.
 */
package app.permissions;

import app.effects.Effect;

public interface PermissionDialogCallbacks {

    String getAlarmText();

    String getTitle();

    void onCancelled();

    String getSettingsText();

    void onDenied();

    void startRequest(Effect effect);

    String getGrantAccessText();

    String getGrantPermissionText();
}
