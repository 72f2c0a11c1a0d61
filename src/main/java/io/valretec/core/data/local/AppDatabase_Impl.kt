/*
 * Implements AppDatabase with two tables, document_types and document_bodies, at schema version 4.
 * createOpenHelper wraps a RoomOpenHelper delegate, which creates, drops and checks the tables, in
 * the configured SQLite helper factory; the stored identity hash is compared when the database
 * opens. The invalidation tracker and clearAllTables cover the same two tables, and the single DAO
 * is created lazily on first request.
 */
package io.valretec.core.data.local

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.api.DocumentDaoImpl
import app.api.DocumentService
import java.util.Collections

@Suppress("UNCHECKED_CAST", "DEPRECATION_ERROR")
internal class AppDatabase_Impl : AppDatabase() {
  /**
   * Kotlin's lazy builds DocumentDaoImpl on the first getDocumentBodyDao call and returns that
   * same instance afterwards.
   */
  private val _documentDao: Lazy<DocumentService> = lazy {
    DocumentDaoImpl(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The two hash strings passed after the delegate are the identity hash, which must match the
    // value written into room_master_table, and the legacy hash used for older stored schemas.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(4) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // IF NOT EXISTS lets this run on an existing file without error; columns without NOT NULL,
        // such as idDocument, may hold null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `document_types` (`idDocumentType` INTEGER NOT NULL, `nameDocumentType` TEXT NOT NULL, `loadDocument` INTEGER NOT NULL, PRIMARY KEY(`idDocumentType`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `document_bodies` (`fileName` TEXT NOT NULL, `idDocument` INTEGER, `idDocumentType` INTEGER, `nameDocumentType` TEXT NOT NULL, `documentNumber` TEXT, `idLoad` INTEGER, `loadNumber` TEXT, `idTrip` INTEGER, `stopName` TEXT, `note` TEXT, `content` TEXT NOT NULL, `longitude` TEXT NOT NULL, `latitude` TEXT NOT NULL, `isDoneLoad` INTEGER, `createdAt` TEXT, `timeOffset` TEXT, PRIMARY KEY(`fileName`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single fixed-id row holding the identity hash, which later
        // opens compare against.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1f9037943ea08a09b1d4090d6b1db753')")
      }

      // Used when a destructive migration wipes the schema; registered callbacks are told after
      // both tables are gone.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `document_types`")
        db.execSQL("DROP TABLE IF EXISTS `document_bodies`")
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onDestructiveMigration(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The database handle is stored before the tracker starts and before callbacks run, so
        // both see an open database.
        mDatabase = db
        internalInitInvalidationTracker(db)
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onOpen(db)
          }
        }
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
        // Clears any full-text sync triggers left after a migration; neither table here is a
        // full-text table.
        dropFtsSyncTriggers(db)
      }

      // Builds the expected TableInfo for each table, reads the real one with TableInfo.read, and
      // returns a failure on the first mismatch. Column arguments are name, type, not-null flag,
      // primary-key position (1 for the first key column, 0 for none) and default value.
      public override fun onValidateSchema(db: SupportSQLiteDatabase):
          RoomOpenHelper.ValidationResult {
        val _columnsDocumentTypes: MutableMap<String, TableInfo.Column> = HashMap(3)
        _columnsDocumentTypes.put("idDocumentType", TableInfo.Column("idDocumentType",
            "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDocumentTypes.put("nameDocumentType", TableInfo.Column("nameDocumentType",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDocumentTypes.put("loadDocument", TableInfo.Column("loadDocument", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDocumentTypes: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesDocumentTypes: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoDocumentTypes: TableInfo = TableInfo("document_types", _columnsDocumentTypes,
            _foreignKeysDocumentTypes, _indicesDocumentTypes)
        val _existingDocumentTypes: TableInfo = TableInfo.read(db, "document_types")
        // Any difference fails, for example a column that is nullable on disk but NOT NULL here,
        // and the message shows both the expected and the found shape.
        if (!_infoDocumentTypes.equals(_existingDocumentTypes)) {
          return RoomOpenHelper.ValidationResult(false,
              "document_types(io.valretec.core.data.model.document.DocumentType).\n Expected:\n" +
                  _infoDocumentTypes + "\n Found:\n" + _existingDocumentTypes)
        }
        // Sixteen columns, matching the CREATE statement; fileName is the only primary-key column,
        // with position 1.
        val _columnsDocumentBodies: MutableMap<String, TableInfo.Column> = HashMap(16)
        _columnsDocumentBodies.put("fileName", TableInfo.Column("fileName", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDocumentBodies.put("idDocument", TableInfo.Column("idDocument", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDocumentBodies.put("idDocumentType", TableInfo.Column("idDocumentType",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDocumentBodies.put("nameDocumentType", TableInfo.Column("nameDocumentType",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDocumentBodies.put("documentNumber", TableInfo.Column("documentNumber", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDocumentBodies.put("idLoad", TableInfo.Column("idLoad", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDocumentBodies.put("loadNumber", TableInfo.Column("loadNumber", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDocumentBodies.put("idTrip", TableInfo.Column("idTrip", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDocumentBodies.put("stopName", TableInfo.Column("stopName", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDocumentBodies.put("note", TableInfo.Column("note", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDocumentBodies.put("content", TableInfo.Column("content", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDocumentBodies.put("longitude", TableInfo.Column("longitude", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDocumentBodies.put("latitude", TableInfo.Column("latitude", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDocumentBodies.put("isDoneLoad", TableInfo.Column("isDoneLoad", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDocumentBodies.put("createdAt", TableInfo.Column("createdAt", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDocumentBodies.put("timeOffset", TableInfo.Column("timeOffset", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDocumentBodies: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesDocumentBodies: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoDocumentBodies: TableInfo = TableInfo("document_bodies", _columnsDocumentBodies,
            _foreignKeysDocumentBodies, _indicesDocumentBodies)
        val _existingDocumentBodies: TableInfo = TableInfo.read(db, "document_bodies")
        if (!_infoDocumentBodies.equals(_existingDocumentBodies)) {
          return RoomOpenHelper.ValidationResult(false,
              "document_bodies(io.valretec.core.data.remote.body.DocumentBody).\n Expected:\n" +
                  _infoDocumentBodies + "\n Found:\n" + _existingDocumentBodies)
        }
        // Reached only when both tables match their expected shapes exactly.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "1f9037943ea08a09b1d4090d6b1db753", "e464f9c26ae6fa30983541d996877252")
    // The database file name comes from the configuration, and the helper reports open events to
    // the callback built above.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build()
    // The !! throws if the configuration carries no open-helper factory.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
    return _helper
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty because the schema has no shadow tables and no views; only the two
    // listed tables are tracked.
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "document_types",
        "document_bodies")
  }

  public override fun clearAllTables() {
    // The false argument says the tables have no foreign keys, which agrees with the empty
    // foreign-key sets in validation.
    super.performClear(false, "document_types", "document_bodies")
  }

  /**
   * DocumentService is registered with an empty converter list, so it requires no type converters.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(DocumentService::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * Empty because this schema declares no auto-migration specs.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns no auto-migrations, so any version change must come from manual migrations or from the
   * destructive path.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList()
    return _autoMigrations
  }

  /**
   * Every call returns the same DAO instance held by the lazy field.
   */
  public override fun getDocumentBodyDao(): DocumentService = _documentDao.value
}
