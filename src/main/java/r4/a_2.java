package r4;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** Stands in for androidx.room.migration.Migration: a() is migrate, given the database as w4.c_2. */
public abstract class a_2 extends Migration {
    public a_2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    public abstract void a(w4.c_2 database);

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        a(new w4.c_2(database));
    }
}
