/*
 * Single-method interface that supplies a SupportOpenHelper via getConnection.
 */
package room.invalidation;

import app.database.SupportOpenHelper;

public interface ConnectionProvider {
   SupportOpenHelper getConnection();
}
