/*
 * Packs five one-argument functions, chosen by kind, around one string argument. Kinds 0 and 1 run
 * on a SQLite connection: 0 reads the cached_files_table row for that documentId into a CachedFile
 * or returns null, and 1 deletes that documentId's rows. Kinds 2 and 3 prefix a text line with the
 * argument, 2 treating blank lines specially, and other kinds test whether a Pair's first element
 * equals it.
 */
package app.filecache;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import strings.StringConcat;

public final class CacheFunction implements Function1 {
    // Selects which of the merged function bodies this instance runs.
    public final int kind;
    public final String argument;

    /**
     * The argument comes first and the kind second.
     */
    public CacheFunction(String str, int i) {
        this.kind = i;
        this.argument = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                String documentId = this.argument;
                SQLiteConnection connection = (SQLiteConnection) obj;
                Intrinsics.e("_connection", connection);
                // LIMIT 1 keeps at most one row, and only one step is taken.
                SQLiteStatement statement = connection.prepare("SELECT * from cached_files_table WHERE documentId = ? LIMIT 1");
                CachedFile cachedFile;
                try {
                    statement.bindText(1, documentId);
                    // Columns are found by name, so the column order of SELECT * does not matter;
                    // a missing column throws before any row is read.
                    int documentIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "documentId");
                    int remoteUrlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "remoteUrl");
                    int localAbsolutePathColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "localAbsolutePath");
                    int sizeInKiloBytesColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sizeInKiloBytes");
                    int lastModifiedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastModified");
                    int lastAccessedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastAccessed");
                    int hashColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "hash");
                    // step returns false when no row matches, which yields null.
                    if (statement.step()) {
                        String rowDocumentId = statement.getText(documentIdColumn);
                        String remoteUrl = statement.getText(remoteUrlColumn);
                        String localAbsolutePath = statement.getText(localAbsolutePathColumn);
                        long sizeInKiloBytes = statement.getLong(sizeInKiloBytesColumn);
                        long lastModified = statement.getLong(lastModifiedColumn);
                        long lastAccessed = statement.getLong(lastAccessedColumn);
                        // The hash column is read as a long and narrowed to its low 32 bits.
                        int hash = (int) statement.getLong(hashColumn);
                        cachedFile = new CachedFile(rowDocumentId, remoteUrl, localAbsolutePath, sizeInKiloBytes, lastModified, lastAccessed, hash);
                    } else {
                        cachedFile = null;
                    }
                } finally {
                    // Closed even when binding or reading throws, and before the result is
                    // returned.
                    statement.close();
                }
                return cachedFile;
            }
            case 1: {
                String documentId = this.argument;
                SQLiteConnection connection = (SQLiteConnection) obj;
                Intrinsics.e("_connection", connection);
                SQLiteStatement statement = connection.prepare("DELETE FROM cached_files_table WHERE documentId = ?");
                try {
                    statement.bindText(1, documentId);
                    // One step runs the DELETE; zero matching rows is not an error.
                    statement.step();
                } finally {
                    statement.close();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                String line = (String) obj;
                Intrinsics.e("it", line);
                boolean blank = StringsKt.isBlank(line);
                String indent = this.argument;
                // Blank lines are never prefixed, and one shorter than the indent is replaced by
                // it. With a four-space indent, an empty line becomes four spaces, a six-space
                // line stays as it is, and "x" becomes four spaces then x.
                if (blank) {
                    if (line.length() < indent.length()) {
                        line = indent;
                    }
                } else {
                    line = StringConcat.concat(indent, line);
                }
                return line;
            }
            case 3: {
                String line = (String) obj;
                Intrinsics.e("line", line);
                // Unlike kind 2, blank lines get the prefix too.
                return this.argument + line;
            }
            default: {
                Pair pair = (Pair) obj;
                Intrinsics.e("it", pair);
                // areEqual does not throw on a null first element.
                return Boolean.valueOf(Intrinsics.areEqual(pair.getFirst(), this.argument));
            }
        }
    }
}
