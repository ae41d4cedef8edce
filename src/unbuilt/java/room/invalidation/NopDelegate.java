/*
 * OpenDelegate subclass that only forwards a schema version and two identity hashes to its
 * superclass. Each of the seven lifecycle callbacks checks its connection argument and then throws
 * IllegalStateException, so no callback ever runs database work or returns normally.
 */
package room.invalidation;

import schema.OpenDelegate;
import driver.DriverConnection;

import runtime.Intrinsics;

public final class NopDelegate extends OpenDelegate {
   @Override
   public void onCreate(DriverConnection connection) {
      Intrinsics.checkNotNullParameter("connection", connection);
      // The null check comes first, so a null connection fails there rather than with the
      // IllegalStateException.
      throw new IllegalStateException("NOP delegate should never be called");
   }

   @Override
   public void onPreMigrate(DriverConnection connection) {
      Intrinsics.checkNotNullParameter("connection", connection);
      throw new IllegalStateException("NOP delegate should never be called");
   }

   @Override
   public void createAllTables(DriverConnection connection) {
      Intrinsics.checkNotNullParameter("connection", connection);
      throw new IllegalStateException("NOP delegate should never be called");
   }

   @Override
   public void dropAllTables(DriverConnection connection) {
      Intrinsics.checkNotNullParameter("connection", connection);
      throw new IllegalStateException("NOP delegate should never be called");
   }

   @Override
   public void onOpen(DriverConnection connection) {
      Intrinsics.checkNotNullParameter("connection", connection);
      throw new IllegalStateException("NOP delegate should never be called");
   }

   @Override
   public void onPostMigrate(DriverConnection connection) {
      Intrinsics.checkNotNullParameter("connection", connection);
      throw new IllegalStateException("NOP delegate should never be called");
   }

   @Override
   public NamedFlag onValidateSchema(DriverConnection connection) {
      Intrinsics.checkNotNullParameter("connection", connection);
      // Never returns a NamedFlag; schema validation through this delegate always fails.
      throw new IllegalStateException("NOP delegate should never be called");
   }

   /**
    * Stores nothing itself; version and both hashes go straight to OpenDelegate.
    */
   public NopDelegate(int version, String identityHash, String legacyIdentityHash) {
      super(version, identityHash, legacyIdentityHash);
   }
}
