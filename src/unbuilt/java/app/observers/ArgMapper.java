/*
 * A set of unrelated one-argument functions chosen by kind; each casts its argument to the type
 * that kind expects and returns a value, Unit or a Boolean. Kinds 0 to 8 test fields of an
 * UnlockRequest, and kinds 17, 22 and 28 map a UserAccount to a string or a presence flag. Kinds
 * 15, 16, 18 and 19 run SQL over a connection to clear or read the file_bookmarks and
 * cached_files_table tables. Any throwable, including a ClassCastException from an argument of the
 * wrong type, leaves invoke unchanged through rethrow.
 */
package app.observers;

import F7.x_2;

import app.filecache.CachedFile;

import filetasks.FileTask;

import android.view.View;

import com.evvitia.filesystems.file.bookmarks.FileBookmarkDbEntity;
import com.evvitia.filesystems.file.operations.tasks.FileTask$Status;
import com.evvitia.filesystems.user.account.UserAccount;
import com.evvitia.filesystems.user.auth.UnlockRequest;
import com.evvitia.miravia.file.bookmarks.ChangeFolderBookmarkNameDialog;
import com.evvitia.miravia.file.operations.tasks.share_folder.ShareFolderDialog;

import java.util.ArrayList;
import java.util.Set;

import kotlin.NotImplementedError;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class ArgMapper implements Function1 {
    /**
     * Picks the branch in invoke; values above 28 or below 0 take the default view branch.
     */
    public final int kind;

    public ArgMapper(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke(Object object) {
        // The whole switch is wrapped, so every exception leaves as it was thrown, even though
        // invoke declares none.
        try {
            switch (this.kind) {
                default: {
                    // Passes the view to ShareFolderDialog.ignoreClick and returns its result;
                    // every kind outside 0 to 28 lands here.
                    return ShareFolderDialog.ignoreClick((View)object);
                }
                case 28: {
                    UserAccount userAccount = (UserAccount)object;
                    // A null account and a null computer id both map to the empty string, so this
                    // kind never returns null.
                    if (userAccount == null) return "";
                    String computerId = userAccount.getComputerId();
                    if (computerId == null) return "";
                    return computerId;
                }
                case 27: {
                    // Returns true only for a null argument; any non-null object, of any type,
                    // gives false.
                    return object == null;
                }
                case 26: {
                    x_2 entry = (x_2)object;
                    T7.f_2.e("it", entry);
                    return entry.b;
                }
                case 25: {
                    // Identity: returns the argument itself, null included.
                    return object;
                }
                case 24: {
                    Iterable iterable = (Iterable)object;
                    T7.f_2.e("it", iterable);
                    return iterable.iterator();
                }
                case 23: {
                    Sequence sequence = (Sequence)object;
                    T7.f_2.e("it", sequence);
                    return sequence.iterator();
                }
                case 22: {
                    // The cast accepts null, so null gives false and any UserAccount gives true;
                    // an argument of another type throws ClassCastException.
                    return (UserAccount)object != null;
                }
                case 21: {
                    // True only when the task's status is exactly Trash; a null task throws
                    // NullPointerException.
                    return ((FileTask)object).status == FileTask$Status.Trash;
                }
                case 20: {
                    return ChangeFolderBookmarkNameDialog.onDismissClick((View)object);
                }
                case 19: {
                    R0.a_2 connection = (R0.a_2)object;
                    T7.f_2.e("_connection", connection);
                    // Ordering by lastAccessed ascending puts the least recently accessed file
                    // first in the returned list.
                    R0.c_2 row = connection.H("SELECT * from cached_files_table ORDER BY lastAccessed ASC");
                    ArrayList _tmp;
                    try {
                        // Column positions are looked up by name once, before the loop, and reused
                        // for every row.
                        int _cursorIndexOfDocumentId = Z0.h_2.z(row, "documentId");
                        int _cursorIndexOfRemoteUrl = Z0.h_2.z(row, "remoteUrl");
                        int _cursorIndexOfLocalAbsolutePath = Z0.h_2.z(row, "localAbsolutePath");
                        int _cursorIndexOfSizeInKiloBytes = Z0.h_2.z(row, "sizeInKiloBytes");
                        int _cursorIndexOfLastModified = Z0.h_2.z(row, "lastModified");
                        int _cursorIndexOfLastAccessed = Z0.h_2.z(row, "lastAccessed");
                        int _cursorIndexOfHash = Z0.h_2.z(row, "hash");
                        _tmp = new ArrayList<>();
                        // Each call to D that returns true yields one CachedFile; an empty table
                        // gives an empty list, not null.
                        while (row.D()) {
                            String documentId = row.f(_cursorIndexOfDocumentId);
                            String remoteUrl = row.f(_cursorIndexOfRemoteUrl);
                            String localAbsolutePath = row.f(_cursorIndexOfLocalAbsolutePath);
                            long sizeInKiloBytes = row.getLong(_cursorIndexOfSizeInKiloBytes);
                            long lastModified = row.getLong(_cursorIndexOfLastModified);
                            long lastAccessed = row.getLong(_cursorIndexOfLastAccessed);
                            // The hash column is read as a long and cast to int, which keeps only
                            // its low 32 bits; for example, 4294967297 becomes 1.
                            int hash = (int)row.getLong(_cursorIndexOfHash);
                            _tmp.add(new CachedFile(documentId, remoteUrl, localAbsolutePath, sizeInKiloBytes, lastModified, lastAccessed, hash));
                        }
                    }
                    finally {
                        // Closing in finally releases the row even if reading a column or building
                        // an entity throws.
                        row.close();
                    }
                    return _tmp;
                }
                case 18: {
                    R0.a_2 connection = (R0.a_2)object;
                    T7.f_2.e("_connection", connection);
                    // Deletes every row of the cache table; D is called once, and the statement is
                    // closed whether or not that call throws.
                    R0.c_2 statement = connection.H("DELETE FROM cached_files_table");
                    try {
                        statement.D();
                    }
                    finally {
                        statement.close();
                    }
                    return Unit.INSTANCE;
                }
                case 17: {
                    UserAccount userAccount = (UserAccount)object;
                    if (userAccount == null) return "";
                    String email = userAccount.getEmail();
                    // Same null handling as kind 28, applied to the email instead of the computer
                    // id.
                    if (email == null) return "";
                    return email;
                }
                case 16: {
                    R0.a_2 connection = (R0.a_2)object;
                    T7.f_2.e("_connection", connection);
                    // The query has no ORDER BY, so the list keeps whatever order the query
                    // returns.
                    R0.c_2 row = connection.H("SELECT * FROM file_bookmarks");
                    ArrayList _tmp;
                    try {
                        int _cursorIndexOfBookmarkName = Z0.h_2.z(row, "bookmarkName");
                        int _cursorIndexOfMimeType = Z0.h_2.z(row, "mimeType");
                        int _cursorIndexOfFullUrl = Z0.h_2.z(row, "fullUrl");
                        int _cursorIndexOfRootUrl = Z0.h_2.z(row, "rootUrl");
                        int _cursorIndexOfFilePath = Z0.h_2.z(row, "filePath");
                        int _cursorIndexOfAccountId = Z0.h_2.z(row, "accountId");
                        int _cursorIndexOfAccountName = Z0.h_2.z(row, "accountName");
                        int _cursorIndexOfRootName = Z0.h_2.z(row, "rootName");
                        int _cursorIndexOfSpecialRoot = Z0.h_2.z(row, "specialRoot");
                        _tmp = new ArrayList<>();
                        while (row.D()) {
                            String bookmarkName = row.f(_cursorIndexOfBookmarkName);
                            String mimeType = row.f(_cursorIndexOfMimeType);
                            String fullUrl = row.f(_cursorIndexOfFullUrl);
                            String rootUrl = row.f(_cursorIndexOfRootUrl);
                            String filePath = row.f(_cursorIndexOfFilePath);
                            String accountId = row.f(_cursorIndexOfAccountId);
                            String accountName = row.f(_cursorIndexOfAccountName);
                            String rootName = row.f(_cursorIndexOfRootName);
                            // specialRoot is stored as a number: 0 maps to false, and any other
                            // value, such as 1 or 2, maps to true.
                            boolean _tmp2 = (int)row.getLong(_cursorIndexOfSpecialRoot) != 0;
                            _tmp.add(new FileBookmarkDbEntity(bookmarkName, mimeType, fullUrl, rootUrl, filePath, accountId, accountName, rootName, _tmp2));
                        }
                    }
                    finally {
                        row.close();
                    }
                    return _tmp;
                }
                case 15: {
                    R0.a_2 connection = (R0.a_2)object;
                    T7.f_2.e("_connection", connection);
                    // Removes all bookmarks in one statement and returns Unit once it has run.
                    R0.c_2 statement = connection.H("DELETE FROM file_bookmarks");
                    try {
                        statement.D();
                    }
                    finally {
                        statement.close();
                    }
                    return Unit.INSTANCE;
                }
                case 14: {
                    R0.c_2 statement = (R0.c_2)object;
                    T7.f_2.e("statement", statement);
                    Set set = SetsKt.createSetBuilder();
                    while (statement.D()) {
                        // Collects column 0 of each row as an int; repeated values collapse into
                        // one set entry, so rows 3, 3, 5 give a two-element set.
                        set.add((int)statement.getLong(0));
                    }
                    // build finishes the set builder, and the set it returns is read-only.
                    return SetsKt.build(set);
                }
                case 13: {
                    R0.c_2 statement = (R0.c_2)object;
                    T7.f_2.e("it", statement);
                    return statement.D();
                }
                case 12: {
                    T7.f_2.e("config", (I0.a_2)object);
                    // Every call with this kind throws NotImplementedError, so it never returns a
                    // value.
                    throw new NotImplementedError();
                }
                case 11: {
                    T7.f_2.e("it", (View)object);
                    // Kinds 10 and 11 only cast the argument to View before returning Unit; a
                    // non-View argument throws ClassCastException.
                    return Unit.INSTANCE;
                }
                case 10: {
                    T7.f_2.e("it", (View)object);
                    return Unit.INSTANCE;
                }
                case 9: {
                    String text = (String)object;
                    // True for strings shorter than four characters: "abc" gives true and "abcd"
                    // gives false; a null string throws NullPointerException.
                    return text.length() < 4;
                }
                case 8: {
                    // Returns Unit when fallback is allowed and null otherwise, so callers can
                    // branch on null; kind 3 repeats this and kind 4 inverts it.
                    return ((UnlockRequest)object).allowFallback ? Unit.INSTANCE : null;
                }
                case 7: {
                    // Kinds 2 and 7 test that a fallback method is set, kinds 1 and 6 that it is
                    // unset, and kinds 0 and 5 return allowFallback itself.
                    return ((UnlockRequest)object).fallbackMethod != null;
                }
                case 6: {
                    return ((UnlockRequest)object).fallbackMethod == null;
                }
                case 5: {
                    return ((UnlockRequest)object).allowFallback;
                }
                case 4: {
                    return !((UnlockRequest)object).allowFallback ? Unit.INSTANCE : null;
                }
                case 3: {
                    return ((UnlockRequest)object).allowFallback ? Unit.INSTANCE : null;
                }
                case 2: {
                    return ((UnlockRequest)object).fallbackMethod != null;
                }
                case 1: {
                    return ((UnlockRequest)object).fallbackMethod == null;
                }
                case 0: 
            }
            return ((UnlockRequest)object).allowFallback;
        } catch (Throwable thrown) {
            // rethrow throws before returning, so this throw is never reached at run time; it only
            // lets the method end without a return value.
            throw rethrow(thrown);
        }
    }

    /**
     * Always sets kind 12 and does not store source, so invoke on the result goes to the branch
     * that throws NotImplementedError.
     */
    public ArgMapper(androidx.room.b_2 source) {
        this.kind = 12;
    }

    // Rethrows the given throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
