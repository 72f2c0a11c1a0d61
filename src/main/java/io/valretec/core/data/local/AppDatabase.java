/*
 * Declares the abstract database type with one accessor returning a DocumentService. It also holds
 * three static migration objects, built once in the static initializer. Each migration passes a
 * number pair, (1, 2), (2, 3) or (3, 4), to its base constructor and runs one SQL statement on
 * document_bodies. The third rewrites createdAt, so it relies on the column the first one adds.
 */
package io.valretec.core.data.local;

import app.api.DocumentService;

import q4.o_2;

public abstract class AppDatabase extends o_2 {
    public static final io.valretec.core.data.local.AppDatabase.Migration1To2 MIGRATION_1_2;
    public static final io.valretec.core.data.local.AppDatabase.Migration2To3 MIGRATION_2_3;
    public static final io.valretec.core.data.local.AppDatabase.Migration3To4 MIGRATION_3_4;

    public abstract DocumentService getDocumentBodyDao();

    static {
        MIGRATION_1_2 = new io.valretec.core.data.local.AppDatabase.Migration1To2();
        MIGRATION_2_3 = new io.valretec.core.data.local.AppDatabase.Migration2To3();
        MIGRATION_3_4 = new io.valretec.core.data.local.AppDatabase.Migration3To4();
    }

    private static final class Migration1To2 extends r4.a_2 {
        Migration1To2() {
            super(1, 2);
        }

        @Override
        public void a(w4.c_2 database) {
            // Adds createdAt as a TEXT column; rows already present get NULL in it.
            database.V("ALTER TABLE document_bodies ADD COLUMN createdAt TEXT");
        }
    }

    private static final class Migration2To3 extends r4.a_2 {
        Migration2To3() {
            super(2, 3);
        }

        @Override
        public void a(w4.c_2 database) {
            database.V("ALTER TABLE document_bodies ADD COLUMN timeOffset TEXT");
        }
    }

    private static final class Migration3To4 extends r4.a_2 {
        Migration3To4() {
            super(3, 4);
        }

        @Override
        public void a(w4.c_2 database) {
            // strftime rebuilds each value as date, the letter T, then time, followed by the
            // literal text +0000; NULL values and values SQLite cannot read as a time become NULL.
            database.V("UPDATE document_bodies SET createdAt = strftime('%Y-%m-%dT%H:%M:%S+0000', createdAt)");
        }
    }
}
