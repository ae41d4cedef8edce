/*
 * Builds the Intent that opens MainActivity, adding a fixed flag and carrying an optional file
 * browser root under a fixed extra key.
 */
package app.main;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvitia.filesystems.file.browser.FileBrowserRoot;
import com.evvitia.miravia.main.MainActivity;

import T7.f_2;

public final class MainIntents {
  @NonNull
  public static Intent createIntent(@NonNull Context context, @Nullable FileBrowserRoot fileBrowserRoot) {
    f_2.e("context", context);
    Intent intent = new Intent(context, MainActivity.class);
    intent.addFlags(131072);
    // A null root is still put under the key, so the extra is present with a null value.
    intent.putExtra("com.evvitia.miravia.FILE_BROWSER_ROOT_EXTRA", fileBrowserRoot);
    return intent;
  }
}
