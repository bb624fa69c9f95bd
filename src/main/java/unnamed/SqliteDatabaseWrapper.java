/*
 * Adapts an Android SQLiteDatabase to the SqlDatabase interface, passing most calls straight
 * through. Its two SqlQuery overloads run the query's SQL with no arguments through a cursor
 * factory. That factory lets the query bind its own arguments to the compiled program before the
 * cursor is made. The overload with a CancellationSignal goes through SqliteCompat, and compiled
 * statements come back wrapped in SqliteStatementWrapper.
 */
package unnamed;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.os.CancellationSignal;
import android.util.Pair;

import java.io.IOException;
import java.util.List;

class SqliteDatabaseWrapper implements SqlDatabase {
    /**
     * Shared empty argument array; the real arguments are bound inside the cursor factories
     * instead.
     */
    private static final String[] NO_ARGS = new String[0];
    private final SQLiteDatabase database;

    SqliteDatabaseWrapper(SQLiteDatabase delegate) {
        this.database = delegate;
    }

    /**
     * Compares by identity, so it tells whether this wrapper sits over that exact database object.
     */
    boolean wrapsDatabase(SQLiteDatabase db) {
        return this.database == db;
    }

    @Override
    public SqlStatement compileStatement(String sql) {
        return new SqliteStatementWrapper(this.database.compileStatement(sql));
    }

    @Override
    public boolean isWriteAheadLoggingEnabled() {
        return SqliteCompat.isWriteAheadLoggingEnabled(this.database);
    }

    @Override
    public void setTransactionSuccessful() {
        this.database.setTransactionSuccessful();
    }

    @Override
    public Cursor query(final SqlQuery supportQuery, CancellationSignal cancellationSignal) {
        // The cancellation signal is handed on through SqliteCompat together with the same binding
        // factory as the overload without one.
        return SqliteCompat.rawQueryWithFactory(this.database, supportQuery.getSql(), NO_ARGS, null, cancellationSignal, new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
                // Binding runs here, after SQLite has compiled the query and before the cursor
                // reads rows, so the query's own values replace the empty argument array.
                supportQuery.bindTo(new SqliteProgramWrapper(query));
                return new SQLiteCursor(masterQuery, editTable, query);
            }
        });
    }

    @Override
    public void beginTransactionNonExclusive() {
        this.database.beginTransactionNonExclusive();
    }

    @Override
    public Cursor query(String query) {
        // Wraps the plain SQL in a RawSqlQuery and uses the overload without a cancellation
        // signal.
        return query(new RawSqlQuery(query));
    }

    @Override
    public void close() throws IOException {
        this.database.close();
    }

    @Override
    public void endTransaction() {
        this.database.endTransaction();
    }

    @Override
    public boolean isOpen() {
        return this.database.isOpen();
    }

    @Override
    public void beginTransaction() {
        this.database.beginTransaction();
    }

    @Override
    public Cursor query(final SqlQuery supportQuery) {
        // Same binding as the cancellable overload, through the platform method. The trailing null
        // is the edit table.
        return this.database.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
                supportQuery.bindTo(new SqliteProgramWrapper(query));
                return new SQLiteCursor(masterQuery, editTable, query);
            }
        }, supportQuery.getSql(), NO_ARGS, null);
    }

    @Override
    public List<Pair<String, String>> getAttachedDbs() {
        return this.database.getAttachedDbs();
    }

    @Override
    public void execSQL(String sql) throws SQLException {
        this.database.execSQL(sql);
    }

    @Override
    public String getPath() {
        return this.database.getPath();
    }

    @Override
    public boolean inTransaction() {
        return this.database.inTransaction();
    }
}
