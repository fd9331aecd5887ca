/*
 * Maps Search objects to and from rows of the SEARCH table. createTable and dropTable run the DDL,
 * and bindValues fills an insert or update statement in the column order ID, KEYWORDS, ADDTIME.
 * readKey and readEntity rebuild objects from a cursor, starting at a given column offset. Keys
 * are the entity's own string id, never the SQLite row id.
 */
package open.dao.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import open.dao.Search;

/**
 * DAO for table "SEARCH", in the form greenDAO's generator gives it (written by hand).
 */
public class SearchDao extends AbstractDao<Search, String> {

    public static final String TABLENAME = "SEARCH";

    /**
     * Properties of entity Search.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * These ordinals must match the column order in createTable, the bind indexes minus one,
         * and the cursor offsets in readEntity.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Keywords = new Property(1, String.class, "keywords", false, "KEYWORDS");
        public final static Property Addtime = new Property(2, long.class, "addtime", false, "ADDTIME");
    }

    public SearchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "SEARCH" (...), so
        // running it on an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"KEYWORDS\" TEXT," + // 1: keywords
                "\"ADDTIME\" INTEGER NOT NULL );"); // 2: addtime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Search entity) {
        // Bindings are cleared first because the statement is reused; a null id or keywords then
        // stays unbound, which SQLite reads as NULL.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String keywords = entity.getKeywords();
        if (keywords != null) {
            stmt.bindString(2, keywords);
        }
        // addtime is a primitive, so it is always bound, and it is 0 when it was never set.
        stmt.bindLong(3, entity.getAddtime());
    }

    /**
     * Same binding as the DatabaseStatement form, written for the platform statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Search entity) {
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String keywords = entity.getKeywords();
        if (keywords != null) {
            stmt.bindString(2, keywords);
        }
        stmt.bindLong(3, entity.getAddtime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public Search readEntity(Cursor cursor, int offset) {
        // addtime is read without an isNull check because the column is declared NOT NULL.
        return new Search(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // keywords
                cursor.getLong(offset + 2) // addtime
        );
    }

    /**
     * Fills an existing object in place, using the same column order as the constructing form.
     */
    @Override
    public void readEntity(Cursor cursor, Search entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setKeywords(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAddtime(cursor.getLong(offset + 2));
    }

    @Override
    protected final String updateKeyAfterInsert(Search entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(Search entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Search entity) {
        // Requires a non-null entity; a Search counts as keyed once its id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
