/*
 * Maps HChat objects to rows of the SQLite table HCHAT through greenDAO's AbstractDao, keyed by a
 * nullable Long id. createTable and dropTable manage the schema. bindValues writes an entity's
 * twenty fields into statement parameters 1 to 20 for inserts and updates. readKey and both
 * readEntity methods rebuild values from cursor columns offset+0 to offset+19. One column order
 * ties together the Properties ordinals, the CREATE TABLE column list, the bind indexes (ordinal +
 * 1) and the cursor offsets (ordinal), so reordering or adding a field means changing all four in
 * step.
 */
package com.lorvanix.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvanix.greendao.domain.HChat;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HCHAT".
*/
public class HChatDao extends AbstractDao<HChat, Long> {

    /**
     * createTable and dropTable spell the quoted name "HCHAT" out rather than reading this
     * constant, so renaming the table means editing all three.
     */
    public static final String TABLENAME = "HCHAT";

    /**
     * Properties of entity HChat.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, field name, primary-key flag and column name; the
         * ordinal is the cursor offset in readEntity and one less than the bind index in
         * bindValues, and only this property is flagged as the key, stored in column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Fields with primitive types (chatType, ownerIden, targetIden, isTop) get NOT NULL
         * columns, and bindValues always binds them because they cannot be null.
         */
        public final static Property ChatType = new Property(1, int.class, "chatType", false, "CHAT_TYPE");
        public final static Property OwnerBcn = new Property(2, String.class, "ownerBcn", false, "OWNER_BCN");
        public final static Property OwnerStoreNO = new Property(3, String.class, "ownerStoreNO", false, "OWNER_STORE_NO");
        public final static Property OwnerName = new Property(4, String.class, "ownerName", false, "OWNER_NAME");
        public final static Property OwnerPhone = new Property(5, String.class, "ownerPhone", false, "OWNER_PHONE");
        public final static Property OwnerHeadPic = new Property(6, String.class, "ownerHeadPic", false, "OWNER_HEAD_PIC");
        public final static Property OwnerStoreName = new Property(7, String.class, "ownerStoreName", false, "OWNER_STORE_NAME");
        public final static Property OwnerStoreHeadPic = new Property(8, String.class, "ownerStoreHeadPic", false, "OWNER_STORE_HEAD_PIC");
        public final static Property OwnerIden = new Property(9, int.class, "ownerIden", false, "OWNER_IDEN");
        public final static Property TargetBcn = new Property(10, String.class, "targetBcn", false, "TARGET_BCN");
        public final static Property TargetStoreNO = new Property(11, String.class, "targetStoreNO", false, "TARGET_STORE_NO");
        public final static Property TargetName = new Property(12, String.class, "targetName", false, "TARGET_NAME");
        public final static Property TargetPhone = new Property(13, String.class, "targetPhone", false, "TARGET_PHONE");
        public final static Property TargetHeadPic = new Property(14, String.class, "targetHeadPic", false, "TARGET_HEAD_PIC");
        public final static Property TargetStoreName = new Property(15, String.class, "targetStoreName", false, "TARGET_STORE_NAME");
        public final static Property TargetStoreHeadPic = new Property(16, String.class, "targetStoreHeadPic", false, "TARGET_STORE_HEAD_PIC");
        public final static Property TargetIden = new Property(17, int.class, "targetIden", false, "TARGET_IDEN");
        /**
         * The Date is stored in an INTEGER column as epoch milliseconds from getTime, not as text.
         */
        public final static Property LastUpdateDate = new Property(18, java.util.Date.class, "lastUpdateDate", false, "LAST_UPDATE_DATE");
        /**
         * The boolean is stored in an INTEGER column as 1 for true and 0 for false.
         */
        public final static Property IsTop = new Property(19, boolean.class, "isTop", false, "IS_TOP");
    }


    /**
     * Takes only the configuration; no DaoSession is passed to AbstractDao.
     */
    public HChatDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the owning DaoSession to AbstractDao along with the configuration.
     */
    public HChatDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space in "IF NOT EXISTS " is needed; with ifNotExists true the statement
        // begins CREATE TABLE IF NOT EXISTS "HCHAT" (, and with false it begins CREATE TABLE
        // "HCHAT" (.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite, "_id" INTEGER PRIMARY KEY aliases the rowid, so a row inserted with a NULL id
        // is given a new rowid, which updateKeyAfterInsert copies back into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"HCHAT\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CHAT_TYPE\" INTEGER NOT NULL ," + // 1: chatType
                "\"OWNER_BCN\" TEXT," + // 2: ownerBcn
                "\"OWNER_STORE_NO\" TEXT," + // 3: ownerStoreNO
                "\"OWNER_NAME\" TEXT," + // 4: ownerName
                "\"OWNER_PHONE\" TEXT," + // 5: ownerPhone
                "\"OWNER_HEAD_PIC\" TEXT," + // 6: ownerHeadPic
                "\"OWNER_STORE_NAME\" TEXT," + // 7: ownerStoreName
                "\"OWNER_STORE_HEAD_PIC\" TEXT," + // 8: ownerStoreHeadPic
                "\"OWNER_IDEN\" INTEGER NOT NULL ," + // 9: ownerIden
                "\"TARGET_BCN\" TEXT," + // 10: targetBcn
                "\"TARGET_STORE_NO\" TEXT," + // 11: targetStoreNO
                "\"TARGET_NAME\" TEXT," + // 12: targetName
                "\"TARGET_PHONE\" TEXT," + // 13: targetPhone
                "\"TARGET_HEAD_PIC\" TEXT," + // 14: targetHeadPic
                "\"TARGET_STORE_NAME\" TEXT," + // 15: targetStoreName
                "\"TARGET_STORE_HEAD_PIC\" TEXT," + // 16: targetStoreHeadPic
                "\"TARGET_IDEN\" INTEGER NOT NULL ," + // 17: targetIden
                "\"LAST_UPDATE_DATE\" INTEGER," + // 18: lastUpdateDate
                "\"IS_TOP\" INTEGER NOT NULL );"); // 19: isTop
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail instead of doing
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HCHAT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HChat entity) {
        // Clearing first matters because a statement can be reused across entities; any parameter
        // left unbound below then reads as SQL NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so the row is inserted with a NULL key and SQLite
        // assigns the rowid.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // chatType is a primitive int, so it is bound every time, widened to long.
        stmt.bindLong(2, entity.getChatType());
 
        // Each nullable String is bound only when non-null; a null field stays unbound and is
        // stored as NULL.
        String ownerBcn = entity.getOwnerBcn();
        if (ownerBcn != null) {
            stmt.bindString(3, ownerBcn);
        }
 
        String ownerStoreNO = entity.getOwnerStoreNO();
        if (ownerStoreNO != null) {
            stmt.bindString(4, ownerStoreNO);
        }
 
        String ownerName = entity.getOwnerName();
        if (ownerName != null) {
            stmt.bindString(5, ownerName);
        }
 
        String ownerPhone = entity.getOwnerPhone();
        if (ownerPhone != null) {
            stmt.bindString(6, ownerPhone);
        }
 
        String ownerHeadPic = entity.getOwnerHeadPic();
        if (ownerHeadPic != null) {
            stmt.bindString(7, ownerHeadPic);
        }
 
        String ownerStoreName = entity.getOwnerStoreName();
        if (ownerStoreName != null) {
            stmt.bindString(8, ownerStoreName);
        }
 
        String ownerStoreHeadPic = entity.getOwnerStoreHeadPic();
        if (ownerStoreHeadPic != null) {
            stmt.bindString(9, ownerStoreHeadPic);
        }
        // ownerIden is primitive and always bound, matching its NOT NULL column.
        stmt.bindLong(10, entity.getOwnerIden());
 
        String targetBcn = entity.getTargetBcn();
        if (targetBcn != null) {
            stmt.bindString(11, targetBcn);
        }
 
        String targetStoreNO = entity.getTargetStoreNO();
        if (targetStoreNO != null) {
            stmt.bindString(12, targetStoreNO);
        }
 
        String targetName = entity.getTargetName();
        if (targetName != null) {
            stmt.bindString(13, targetName);
        }
 
        String targetPhone = entity.getTargetPhone();
        if (targetPhone != null) {
            stmt.bindString(14, targetPhone);
        }
 
        String targetHeadPic = entity.getTargetHeadPic();
        if (targetHeadPic != null) {
            stmt.bindString(15, targetHeadPic);
        }
 
        String targetStoreName = entity.getTargetStoreName();
        if (targetStoreName != null) {
            stmt.bindString(16, targetStoreName);
        }
 
        String targetStoreHeadPic = entity.getTargetStoreHeadPic();
        if (targetStoreHeadPic != null) {
            stmt.bindString(17, targetStoreHeadPic);
        }
        stmt.bindLong(18, entity.getTargetIden());
 
        // A null date leaves parameter 19 unbound (NULL); otherwise it is stored as milliseconds,
        // so new Date(1500) is bound as 1500.
        java.util.Date lastUpdateDate = entity.getLastUpdateDate();
        if (lastUpdateDate != null) {
            stmt.bindLong(19, lastUpdateDate.getTime());
        }
        // isTop is always bound as 1L or 0L, matching the NOT NULL IS_TOP column.
        stmt.bindLong(20, entity.getIsTop() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HChat entity) {
        // Binds the same values to the same indexes as the DatabaseStatement overload for
        // Android's SQLiteStatement; any change to one must be copied to the other.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, as in the other overload.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getChatType());
 
        String ownerBcn = entity.getOwnerBcn();
        if (ownerBcn != null) {
            stmt.bindString(3, ownerBcn);
        }
 
        String ownerStoreNO = entity.getOwnerStoreNO();
        if (ownerStoreNO != null) {
            stmt.bindString(4, ownerStoreNO);
        }
 
        String ownerName = entity.getOwnerName();
        if (ownerName != null) {
            stmt.bindString(5, ownerName);
        }
 
        String ownerPhone = entity.getOwnerPhone();
        if (ownerPhone != null) {
            stmt.bindString(6, ownerPhone);
        }
 
        String ownerHeadPic = entity.getOwnerHeadPic();
        if (ownerHeadPic != null) {
            stmt.bindString(7, ownerHeadPic);
        }
 
        String ownerStoreName = entity.getOwnerStoreName();
        if (ownerStoreName != null) {
            stmt.bindString(8, ownerStoreName);
        }
 
        String ownerStoreHeadPic = entity.getOwnerStoreHeadPic();
        if (ownerStoreHeadPic != null) {
            stmt.bindString(9, ownerStoreHeadPic);
        }
        stmt.bindLong(10, entity.getOwnerIden());
 
        String targetBcn = entity.getTargetBcn();
        if (targetBcn != null) {
            stmt.bindString(11, targetBcn);
        }
 
        String targetStoreNO = entity.getTargetStoreNO();
        if (targetStoreNO != null) {
            stmt.bindString(12, targetStoreNO);
        }
 
        String targetName = entity.getTargetName();
        if (targetName != null) {
            stmt.bindString(13, targetName);
        }
 
        String targetPhone = entity.getTargetPhone();
        if (targetPhone != null) {
            stmt.bindString(14, targetPhone);
        }
 
        String targetHeadPic = entity.getTargetHeadPic();
        if (targetHeadPic != null) {
            stmt.bindString(15, targetHeadPic);
        }
 
        String targetStoreName = entity.getTargetStoreName();
        if (targetStoreName != null) {
            stmt.bindString(16, targetStoreName);
        }
 
        String targetStoreHeadPic = entity.getTargetStoreHeadPic();
        if (targetStoreHeadPic != null) {
            stmt.bindString(17, targetStoreHeadPic);
        }
        stmt.bindLong(18, entity.getTargetIden());
 
        // Dates are bound as epoch milliseconds, or left unbound when null, matching the other
        // overload.
        java.util.Date lastUpdateDate = entity.getLastUpdateDate();
        if (lastUpdateDate != null) {
            stmt.bindLong(19, lastUpdateDate.getTime());
        }
        stmt.bindLong(20, entity.getIsTop() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, 0 for a plain query; a NULL _id
        // yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HChat readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order exactly, so they must stay aligned with HChat's
        // constructor parameters; with offset 0, _id is read from column 0 and IS_TOP from column
        // 19.
        HChat entity = new HChat(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // chatType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ownerBcn
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ownerStoreNO
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ownerName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ownerPhone
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ownerHeadPic
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ownerStoreName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ownerStoreHeadPic
            cursor.getInt(offset + 9), // ownerIden
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // targetBcn
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // targetStoreNO
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // targetName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // targetPhone
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // targetHeadPic
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // targetStoreName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // targetStoreHeadPic
            cursor.getInt(offset + 17), // targetIden
            cursor.isNull(offset + 18) ? null : new java.util.Date(cursor.getLong(offset + 18)), // lastUpdateDate
            cursor.getShort(offset + 19) != 0 // isTop
        );
        // Returns a new object each call; the overload below fills an existing one instead.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HChat entity, int offset) {
        // Refreshes an existing entity in place; every field is overwritten, and nullable ones
        // become null when their column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Primitive fields are read without a NULL check because their columns are NOT NULL.
        entity.setChatType(cursor.getInt(offset + 1));
        entity.setOwnerBcn(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOwnerStoreNO(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOwnerName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOwnerPhone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOwnerHeadPic(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOwnerStoreName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOwnerStoreHeadPic(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOwnerIden(cursor.getInt(offset + 9));
        entity.setTargetBcn(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTargetStoreNO(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTargetName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTargetPhone(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTargetHeadPic(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTargetStoreName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTargetStoreHeadPic(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTargetIden(cursor.getInt(offset + 17));
        // Turns stored milliseconds back into a Date, so 1500 becomes new Date(1500); NULL gives a
        // null date.
        entity.setLastUpdateDate(cursor.isNull(offset + 18) ? null : new java.util.Date(cursor.getLong(offset + 18)));
        // Any non-zero value reads as true, so the 1 or 0 written by bindValues yields true or
        // false.
        entity.setIsTop(cursor.getShort(offset + 19) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HChat entity, long rowId) {
        // Stores the rowid assigned by SQLite in the entity, so later updates and deletes of the
        // same object use its real key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HChat entity) {
        // A null entity yields a null key rather than a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HChat entity) {
        // A null entity makes this call throw NullPointerException, unlike getKey; an entity with
        // a null id reports no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that HCHAT rows may be updated in place, not only
        // inserted and deleted.
        return true;
    }
    
}
