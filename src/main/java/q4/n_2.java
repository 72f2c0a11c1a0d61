/*
 * Wraps Room's database builder so callers chain migrations and then build the database; the
 * wrapper holds Room's builder and forwards each call to it.
 */
package q4;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

/** Stands in for androidx.room.Room: a() is databaseBuilder; its builder's a() is addMigrations and b() build. */
public final class n_2 {
    public static <T extends RoomDatabase> Builder<T> a(Context context, Class<T> klass, String name) {
        return new Builder<>(Room.databaseBuilder(context, klass, name));
    }

    public static final class Builder<T extends RoomDatabase> {
        private final RoomDatabase.Builder<T> builder;

        Builder(RoomDatabase.Builder<T> builder) {
            this.builder = builder;
        }

        public Builder<T> a(Migration... migrations) {
            builder.addMigrations(migrations);
            // Returns this wrapper, not Room's builder, so the chain keeps the wrapper's short
            // names.
            return this;
        }

        public T b() {
            return builder.build();
        }
    }
}
