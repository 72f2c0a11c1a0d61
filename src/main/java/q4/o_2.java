package q4;

import androidx.room.RoomDatabase;

/** Stands in for androidx.room.RoomDatabase. */
public abstract class o_2 extends RoomDatabase {
}
