package com.dordeno.huizedaojia.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dordeno.huizedaojia.model.RecordModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 表 RECORD_MODEL：待上传的录音
 */
public class RecordModelDao extends AbstractDao<RecordModel, Long> {
    public static final String TABLENAME = "RECORD_MODEL";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OrderId = new Property(1, String.class, "orderId", false, "ORDER_ID");
        public final static Property CreateTime = new Property(2, long.class, "createTime", false, "CREATE_TIME");
        public final static Property Data = new Property(3, String.class, "data", false, "DATA");
    }

    public RecordModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"RECORD_MODEL\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"ORDER_ID\" TEXT,"
                + "\"CREATE_TIME\" INTEGER NOT NULL ,\"DATA\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECORD_MODEL\"");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, RecordModel entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        if (entity.getOrderId() != null) {
            stmt.bindString(2, entity.getOrderId());
        }
        stmt.bindLong(3, entity.getCreateTime());
        if (entity.getData() != null) {
            stmt.bindString(4, entity.getData());
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, RecordModel entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        if (entity.getOrderId() != null) {
            stmt.bindString(2, entity.getOrderId());
        }
        stmt.bindLong(3, entity.getCreateTime());
        if (entity.getData() != null) {
            stmt.bindString(4, entity.getData());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public RecordModel readEntity(Cursor cursor, int offset) {
        return new RecordModel(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.getLong(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    public void readEntity(Cursor cursor, RecordModel entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
    }

    @Override
    protected Long updateKeyAfterInsert(RecordModel entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RecordModel entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(RecordModel entity) {
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
