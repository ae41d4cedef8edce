/*
 * Abstract base that joins SupportOpenHelper and ConnectionProvider and adds no members.
 */
package app.base;

import app.database.SupportOpenHelper;

import room.invalidation.ConnectionProvider;

public abstract class OpenHelperHolderBase implements SupportOpenHelper, ConnectionProvider {
}
