/*
 * Supplies the FileClipboard for Dagger by calling the module's no-argument provideFileClipboard,
 * with no providers to resolve; each get() calls the module again.
 */
package com.evvitia.miravia.api.dagger;

import com.evvitia.filesystems.file.operations.tasks.FileClipboard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AndroidApplicationModule_ProvideFileClipboardFactory implements Factory<FileClipboard> {
  private final AndroidApplicationModule module;

  public AndroidApplicationModule_ProvideFileClipboardFactory(AndroidApplicationModule module) {
    this.module = module;
  }

  @Override
  public FileClipboard get() {
    return provideFileClipboard(module);
  }

  public static AndroidApplicationModule_ProvideFileClipboardFactory create(
      AndroidApplicationModule module) {
    return new AndroidApplicationModule_ProvideFileClipboardFactory(module);
  }

  public static FileClipboard provideFileClipboard(AndroidApplicationModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideFileClipboard());
  }
}
