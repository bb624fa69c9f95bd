/*
 * Adapts an SQLiteStatement to SqliteBindStatement. The superclass receives the same statement for
 * binding, and both execute methods delegate to it directly, returning the affected row count or
 * the new row id.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

class SQLiteStatementWrapper extends SQLiteProgramWrapper implements
    SqliteBindStatement {

  private final SQLiteStatement statement;

  SQLiteStatementWrapper(SQLiteStatement statement) {
    super(statement);
    this.statement = statement;
  }

  @Override
  public int executeUpdateDelete() {
    return statement.executeUpdateDelete();
  }

  @Override
  public long executeInsert() {
    return statement.executeInsert();
  }
}
