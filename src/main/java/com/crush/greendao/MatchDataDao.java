/*
 * Maps MatchData objects to rows of the MATCH_DATA table for GreenDao. The Properties constants
 * give each field's ordinal and column, and createTable makes the table. bindValues writes an
 * entity into an insert or update statement, and readEntity and readKey read a cursor row back in
 * the same column order. After an insert, updateKeyAfterInsert puts the generated row id on the
 * entity.
 */
package com.crush.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixvovex.model.data.MatchData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MatchDataDao extends AbstractDao<MatchData, Long> {
    public static final String TABLENAME = "MATCH_DATA";

    public static class Properties {
        /**
         * Ordinals 0 to 4 are the column positions. bindValues uses ordinal + 1 and readEntity
         * uses offset + ordinal, so reordering the columns on one side breaks the other.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Score = new Property(3, String.class, "score", false, "SCORE");
        public final static Property Time = new Property(4, String.class, "time", false, "TIME");
    }

    public MatchDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"MATCH_DATA\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"TYPE\" TEXT,\"TITLE\" TEXT,\"SCORE\" TEXT,\"TIME\" TEXT);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MatchData entity) {
        // Statements are reused, and a null field skips its bind. Clearing first makes that
        // parameter NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        if (entity.getId() != null) stmt.bindLong(1, entity.getId());
        String[] texts = {entity.getType(), entity.getTitle(), entity.getScore(), entity.getTime()};
        for (int i = 0; i < texts.length; i++) {
            // Text fields bind at positions 2 to 5. For example, a null score at i = 2 leaves
            // parameter 4 unbound, so SCORE is stored as NULL.
            if (texts[i] != null) stmt.bindString(i + 2, texts[i]);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MatchData entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public MatchData readEntity(Cursor cursor, int offset) {
        // The blank entity is filled by the overload below, so both read paths share one column
        // mapping.
        MatchData entity = new MatchData(null, null, null, null, null);
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MatchData entity, int offset) {
        entity.setId(readKey(cursor, offset));
        entity.setType(cursor.getString(offset + 1));
        entity.setTitle(cursor.getString(offset + 2));
        entity.setScore(cursor.getString(offset + 3));
        entity.setTime(cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(MatchData entity, long rowId) {
        // The row id equals _id because that column is an INTEGER PRIMARY KEY, which lets an
        // entity inserted with a null id learn its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MatchData entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(MatchData entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
