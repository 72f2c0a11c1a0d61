package w4;

import androidx.sqlite.db.SupportSQLiteDatabase;

// Stands in for AndroidX SQLite's SupportSQLiteDatabase as a migration receives it; V is
// execSQL.
public final class c_2 {
  private final SupportSQLiteDatabase database;

  public c_2(SupportSQLiteDatabase database) {
    this.database = database;
  }

  public void V(String sql) {
    database.execSQL(sql);
  }
}
