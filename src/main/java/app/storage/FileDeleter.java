/*
 * Deletes one named file from the app's private files directory through the given Context, one
 * call at a time per instance.
 */
package app.storage;

import android.content.Context;

import java.util.HashMap;

public final class FileDeleter {

   public static final HashMap cache = new HashMap();
   public final Context context;
   public final String fileName;

   public FileDeleter(Context context, String fileName) {
      this.context = context;
      this.fileName = fileName;
   }

   public final synchronized void delete() {
      context.deleteFile(fileName);
   }
}
