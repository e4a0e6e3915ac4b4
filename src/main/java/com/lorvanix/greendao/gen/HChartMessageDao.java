/*
 * Maps HChartMessage objects to rows of the SQLite table HCHART_MESSAGE through greenDAO's
 * AbstractDao, keyed by a nullable Long in the _id column. The static createTable and dropTable
 * methods create and remove the 33-column schema. The Properties ordinals, the CREATE TABLE column
 * order, the 1-based statement indexes in both bindValues methods and the cursor offsets in both
 * readEntity methods all follow one shared column order. Writes go from entity through bindValues
 * into a statement, and reads go from a cursor through readEntity into a new or existing entity.
 * After an insert, updateKeyAfterInsert copies the new row id back into the entity so that getKey
 * and hasKey can see it.
 */
package com.lorvanix.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvanix.greendao.domain.HChartMessage;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HCHART_MESSAGE".
*/
public class HChartMessageDao extends AbstractDao<HChartMessage, Long> {

    /**
     * The same table name is also written as a literal inside createTable and dropTable, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "HCHART_MESSAGE";

    /**
     * Properties of entity HChartMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes its ordinal, Java type, entity field name, primary-key flag and
         * column name. The ordinal is the zero-based column position, so Id at 0 is read at cursor
         * offset + 0 and bound at statement index 1. Only Id is flagged as primary key, and it
         * maps to the "_id" column rather than an upper-cased name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MessageId = new Property(1, String.class, "messageId", false, "MESSAGE_ID");
        public final static Property SenderBcn = new Property(2, String.class, "senderBcn", false, "SENDER_BCN");
        public final static Property SenderHeadPic = new Property(3, String.class, "senderHeadPic", false, "SENDER_HEAD_PIC");
        public final static Property SenderName = new Property(4, String.class, "senderName", false, "SENDER_NAME");
        public final static Property SenderPhone = new Property(5, String.class, "senderPhone", false, "SENDER_PHONE");
        public final static Property SenderStoreNO = new Property(6, String.class, "senderStoreNO", false, "SENDER_STORE_NO");
        public final static Property SenderStoreName = new Property(7, String.class, "senderStoreName", false, "SENDER_STORE_NAME");
        public final static Property SenderStoreHeadPic = new Property(8, String.class, "senderStoreHeadPic", false, "SENDER_STORE_HEAD_PIC");
        /**
         * Properties declared with primitive types (int here, boolean for IsTop and IsHide) match
         * the NOT NULL columns in createTable. The bind and read code handles them without null
         * checks.
         */
        public final static Property SenderIden = new Property(9, int.class, "senderIden", false, "SENDER_IDEN");
        public final static Property ReceiverIden = new Property(10, int.class, "receiverIden", false, "RECEIVER_IDEN");
        public final static Property ReceiverStoreNO = new Property(11, String.class, "receiverStoreNO", false, "RECEIVER_STORE_NO");
        public final static Property ReceiverStoreName = new Property(12, String.class, "receiverStoreName", false, "RECEIVER_STORE_NAME");
        public final static Property ReceiverStoreHeadPic = new Property(13, String.class, "receiverStoreHeadPic", false, "RECEIVER_STORE_HEAD_PIC");
        public final static Property ReceiverBcn = new Property(14, String.class, "receiverBcn", false, "RECEIVER_BCN");
        public final static Property ReceiverHeadPic = new Property(15, String.class, "receiverHeadPic", false, "RECEIVER_HEAD_PIC");
        public final static Property ReceiverName = new Property(16, String.class, "receiverName", false, "RECEIVER_NAME");
        public final static Property ReceiverPhone = new Property(17, String.class, "receiverPhone", false, "RECEIVER_PHONE");
        public final static Property MessageType = new Property(18, int.class, "messageType", false, "MESSAGE_TYPE");
        public final static Property Message = new Property(19, String.class, "message", false, "MESSAGE");
        public final static Property Image = new Property(20, String.class, "image", false, "IMAGE");
        public final static Property StoreAgentProductId = new Property(21, Long.class, "storeAgentProductId", false, "STORE_AGENT_PRODUCT_ID");
        public final static Property GoodsImagePath = new Property(22, String.class, "goodsImagePath", false, "GOODS_IMAGE_PATH");
        public final static Property GoodsName = new Property(23, String.class, "goodsName", false, "GOODS_NAME");
        /**
         * The property, field and column names are spelled GoodsPirce, goodsPirce and GOODS_PIRCE,
         * and the getters and setters use the same spelling. Any rename must change all of them
         * together, or existing databases will no longer match.
         */
        public final static Property GoodsPirce = new Property(24, Double.class, "goodsPirce", false, "GOODS_PIRCE");
        public final static Property Music = new Property(25, String.class, "music", false, "MUSIC");
        public final static Property MusicTime = new Property(26, Long.class, "musicTime", false, "MUSIC_TIME");
        /**
         * Dates are not stored as text. bindValues writes Date.getTime(), the milliseconds since
         * the epoch, into an INTEGER column, and readEntity turns that number back into a Date.
         */
        public final static Property MessageDate = new Property(27, java.util.Date.class, "messageDate", false, "MESSAGE_DATE");
        public final static Property IsRead = new Property(28, int.class, "isRead", false, "IS_READ");
        public final static Property NotReadNumber = new Property(29, int.class, "notReadNumber", false, "NOT_READ_NUMBER");
        /**
         * Booleans are held in INTEGER columns as 1 or 0. On read, any nonzero value counts as
         * true.
         */
        public final static Property IsTop = new Property(30, boolean.class, "isTop", false, "IS_TOP");
        public final static Property IsHide = new Property(31, boolean.class, "isHide", false, "IS_HIDE");
        public final static Property Node = new Property(32, String.class, "node", false, "NODE");
    }


    /**
     * This constructor passes no session, so only the DaoConfig is handed to AbstractDao.
     */
    public HChartMessageDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This variant also passes the DaoSession to AbstractDao, which ties this DAO to that session.
     */
    public HChartMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, and running it
        // on a database that already has the table does nothing. With false, SQLite reports an
        // error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals, the bindValues indexes (ordinal + 1)
        // and the readEntity offsets. "_id" is declared INTEGER PRIMARY KEY, so in SQLite it
        // aliases the rowid. Columns backed by primitive fields are NOT NULL, and every other
        // column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"HCHART_MESSAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MESSAGE_ID\" TEXT," + // 1: messageId
                "\"SENDER_BCN\" TEXT," + // 2: senderBcn
                "\"SENDER_HEAD_PIC\" TEXT," + // 3: senderHeadPic
                "\"SENDER_NAME\" TEXT," + // 4: senderName
                "\"SENDER_PHONE\" TEXT," + // 5: senderPhone
                "\"SENDER_STORE_NO\" TEXT," + // 6: senderStoreNO
                "\"SENDER_STORE_NAME\" TEXT," + // 7: senderStoreName
                "\"SENDER_STORE_HEAD_PIC\" TEXT," + // 8: senderStoreHeadPic
                "\"SENDER_IDEN\" INTEGER NOT NULL ," + // 9: senderIden
                "\"RECEIVER_IDEN\" INTEGER NOT NULL ," + // 10: receiverIden
                "\"RECEIVER_STORE_NO\" TEXT," + // 11: receiverStoreNO
                "\"RECEIVER_STORE_NAME\" TEXT," + // 12: receiverStoreName
                "\"RECEIVER_STORE_HEAD_PIC\" TEXT," + // 13: receiverStoreHeadPic
                "\"RECEIVER_BCN\" TEXT," + // 14: receiverBcn
                "\"RECEIVER_HEAD_PIC\" TEXT," + // 15: receiverHeadPic
                "\"RECEIVER_NAME\" TEXT," + // 16: receiverName
                "\"RECEIVER_PHONE\" TEXT," + // 17: receiverPhone
                "\"MESSAGE_TYPE\" INTEGER NOT NULL ," + // 18: messageType
                "\"MESSAGE\" TEXT," + // 19: message
                "\"IMAGE\" TEXT," + // 20: image
                "\"STORE_AGENT_PRODUCT_ID\" INTEGER," + // 21: storeAgentProductId
                "\"GOODS_IMAGE_PATH\" TEXT," + // 22: goodsImagePath
                "\"GOODS_NAME\" TEXT," + // 23: goodsName
                "\"GOODS_PIRCE\" REAL," + // 24: goodsPirce
                "\"MUSIC\" TEXT," + // 25: music
                "\"MUSIC_TIME\" INTEGER," + // 26: musicTime
                "\"MESSAGE_DATE\" INTEGER," + // 27: messageDate
                "\"IS_READ\" INTEGER NOT NULL ," + // 28: isRead
                "\"NOT_READ_NUMBER\" INTEGER NOT NULL ," + // 29: notReadNumber
                "\"IS_TOP\" INTEGER NOT NULL ," + // 30: isTop
                "\"IS_HIDE\" INTEGER NOT NULL ," + // 31: isHide
                "\"NODE\" TEXT);"); // 32: node
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, the statement becomes DROP TABLE IF EXISTS "HCHART_MESSAGE", so
        // dropping a missing table does nothing. With false, SQLite raises an error in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HCHART_MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HChartMessage entity) {
        // The statement may be reused for several entities, and fields that are null are skipped
        // below instead of being bound. Clearing first turns every unbound parameter into SQL
        // NULL, so a value left over from the previous entity cannot be written into this row.
        stmt.clearBindings();
 
        // A null id is left unbound, so NULL goes into the INTEGER PRIMARY KEY column and SQLite
        // picks a new rowid. That value comes back through updateKeyAfterInsert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String messageId = entity.getMessageId();
        if (messageId != null) {
            stmt.bindString(2, messageId);
        }
 
        String senderBcn = entity.getSenderBcn();
        if (senderBcn != null) {
            stmt.bindString(3, senderBcn);
        }
 
        String senderHeadPic = entity.getSenderHeadPic();
        if (senderHeadPic != null) {
            stmt.bindString(4, senderHeadPic);
        }
 
        String senderName = entity.getSenderName();
        if (senderName != null) {
            stmt.bindString(5, senderName);
        }
 
        String senderPhone = entity.getSenderPhone();
        if (senderPhone != null) {
            stmt.bindString(6, senderPhone);
        }
 
        String senderStoreNO = entity.getSenderStoreNO();
        if (senderStoreNO != null) {
            stmt.bindString(7, senderStoreNO);
        }
 
        String senderStoreName = entity.getSenderStoreName();
        if (senderStoreName != null) {
            stmt.bindString(8, senderStoreName);
        }
 
        String senderStoreHeadPic = entity.getSenderStoreHeadPic();
        if (senderStoreHeadPic != null) {
            stmt.bindString(9, senderStoreHeadPic);
        }
        // senderIden and receiverIden are primitive ints, so they are always bound, with no null
        // check. They fill the NOT NULL columns at indexes 10 and 11, which are ordinals 9 and 10.
        stmt.bindLong(10, entity.getSenderIden());
        stmt.bindLong(11, entity.getReceiverIden());
 
        String receiverStoreNO = entity.getReceiverStoreNO();
        if (receiverStoreNO != null) {
            stmt.bindString(12, receiverStoreNO);
        }
 
        String receiverStoreName = entity.getReceiverStoreName();
        if (receiverStoreName != null) {
            stmt.bindString(13, receiverStoreName);
        }
 
        String receiverStoreHeadPic = entity.getReceiverStoreHeadPic();
        if (receiverStoreHeadPic != null) {
            stmt.bindString(14, receiverStoreHeadPic);
        }
 
        String receiverBcn = entity.getReceiverBcn();
        if (receiverBcn != null) {
            stmt.bindString(15, receiverBcn);
        }
 
        String receiverHeadPic = entity.getReceiverHeadPic();
        if (receiverHeadPic != null) {
            stmt.bindString(16, receiverHeadPic);
        }
 
        String receiverName = entity.getReceiverName();
        if (receiverName != null) {
            stmt.bindString(17, receiverName);
        }
 
        String receiverPhone = entity.getReceiverPhone();
        if (receiverPhone != null) {
            stmt.bindString(18, receiverPhone);
        }
        // messageType is a primitive int and is bound at index 19 on every call. This keeps the
        // NOT NULL MESSAGE_TYPE column filled even when message and image below are null.
        stmt.bindLong(19, entity.getMessageType());
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(20, message);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(21, image);
        }
 
        Long storeAgentProductId = entity.getStoreAgentProductId();
        if (storeAgentProductId != null) {
            stmt.bindLong(22, storeAgentProductId);
        }
 
        String goodsImagePath = entity.getGoodsImagePath();
        if (goodsImagePath != null) {
            stmt.bindString(23, goodsImagePath);
        }
 
        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(24, goodsName);
        }
 
        Double goodsPirce = entity.getGoodsPirce();
        if (goodsPirce != null) {
            // The boxed Double is unboxed only after the null check, so a missing price is stored
            // as NULL rather than 0.0.
            stmt.bindDouble(25, goodsPirce);
        }
 
        String music = entity.getMusic();
        if (music != null) {
            stmt.bindString(26, music);
        }
 
        Long musicTime = entity.getMusicTime();
        if (musicTime != null) {
            stmt.bindLong(27, musicTime);
        }
 
        java.util.Date messageDate = entity.getMessageDate();
        if (messageDate != null) {
            // A Date is stored as epoch milliseconds. For example, new Date(1500) is bound as
            // 1500, and readEntity later rebuilds it as new Date(1500).
            stmt.bindLong(28, messageDate.getTime());
        }
        // isRead and notReadNumber are plain ints and are written unchanged into their NOT NULL
        // columns at indexes 29 and 30.
        stmt.bindLong(29, entity.getIsRead());
        stmt.bindLong(30, entity.getNotReadNumber());
        // Booleans become 1L or 0L. For example, isTop true and isHide false bind 1 at index 31
        // and 0 at index 32.
        stmt.bindLong(31, entity.getIsTop() ? 1L: 0L);
        stmt.bindLong(32, entity.getIsHide() ? 1L: 0L);
 
        String node = entity.getNode();
        if (node != null) {
            // Index 33 is the last parameter, matching the 33 columns in createTable. Adding a
            // column means adding a binding here and in the SQLiteStatement overload below.
            stmt.bindString(33, node);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HChartMessage entity) {
        // This overload repeats the DatabaseStatement version line for line, but for Android's own
        // SQLiteStatement. Both must keep the same indexes and null handling, or rows written
        // through the two paths will differ.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String messageId = entity.getMessageId();
        if (messageId != null) {
            stmt.bindString(2, messageId);
        }
 
        String senderBcn = entity.getSenderBcn();
        if (senderBcn != null) {
            stmt.bindString(3, senderBcn);
        }
 
        String senderHeadPic = entity.getSenderHeadPic();
        if (senderHeadPic != null) {
            stmt.bindString(4, senderHeadPic);
        }
 
        String senderName = entity.getSenderName();
        if (senderName != null) {
            stmt.bindString(5, senderName);
        }
 
        String senderPhone = entity.getSenderPhone();
        if (senderPhone != null) {
            stmt.bindString(6, senderPhone);
        }
 
        String senderStoreNO = entity.getSenderStoreNO();
        if (senderStoreNO != null) {
            stmt.bindString(7, senderStoreNO);
        }
 
        String senderStoreName = entity.getSenderStoreName();
        if (senderStoreName != null) {
            stmt.bindString(8, senderStoreName);
        }
 
        String senderStoreHeadPic = entity.getSenderStoreHeadPic();
        if (senderStoreHeadPic != null) {
            stmt.bindString(9, senderStoreHeadPic);
        }
        stmt.bindLong(10, entity.getSenderIden());
        stmt.bindLong(11, entity.getReceiverIden());
 
        String receiverStoreNO = entity.getReceiverStoreNO();
        if (receiverStoreNO != null) {
            stmt.bindString(12, receiverStoreNO);
        }
 
        String receiverStoreName = entity.getReceiverStoreName();
        if (receiverStoreName != null) {
            stmt.bindString(13, receiverStoreName);
        }
 
        String receiverStoreHeadPic = entity.getReceiverStoreHeadPic();
        if (receiverStoreHeadPic != null) {
            stmt.bindString(14, receiverStoreHeadPic);
        }
 
        String receiverBcn = entity.getReceiverBcn();
        if (receiverBcn != null) {
            stmt.bindString(15, receiverBcn);
        }
 
        String receiverHeadPic = entity.getReceiverHeadPic();
        if (receiverHeadPic != null) {
            stmt.bindString(16, receiverHeadPic);
        }
 
        String receiverName = entity.getReceiverName();
        if (receiverName != null) {
            stmt.bindString(17, receiverName);
        }
 
        String receiverPhone = entity.getReceiverPhone();
        if (receiverPhone != null) {
            stmt.bindString(18, receiverPhone);
        }
        stmt.bindLong(19, entity.getMessageType());
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(20, message);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(21, image);
        }
 
        Long storeAgentProductId = entity.getStoreAgentProductId();
        if (storeAgentProductId != null) {
            stmt.bindLong(22, storeAgentProductId);
        }
 
        String goodsImagePath = entity.getGoodsImagePath();
        if (goodsImagePath != null) {
            stmt.bindString(23, goodsImagePath);
        }
 
        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(24, goodsName);
        }
 
        Double goodsPirce = entity.getGoodsPirce();
        if (goodsPirce != null) {
            stmt.bindDouble(25, goodsPirce);
        }
 
        String music = entity.getMusic();
        if (music != null) {
            stmt.bindString(26, music);
        }
 
        Long musicTime = entity.getMusicTime();
        if (musicTime != null) {
            stmt.bindLong(27, musicTime);
        }
 
        java.util.Date messageDate = entity.getMessageDate();
        if (messageDate != null) {
            // Same epoch-millisecond encoding as the other overload. The read side in readEntity
            // assumes this exact format.
            stmt.bindLong(28, messageDate.getTime());
        }
        stmt.bindLong(29, entity.getIsRead());
        stmt.bindLong(30, entity.getNotReadNumber());
        // The 1/0 encoding must match the != 0 test used in both readEntity methods.
        stmt.bindLong(31, entity.getIsTop() ? 1L: 0L);
        stmt.bindLong(32, entity.getIsHide() ? 1L: 0L);
 
        String node = entity.getNode();
        if (node != null) {
            stmt.bindString(33, node);
        }
    }

    /**
     * offset is the cursor column where this entity's columns start. It can be greater than zero
     * when these columns follow other columns in the same row.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from the first of this entity's columns. If that column is NULL, this
        // returns null rather than 0, so a row with no id is not mistaken for id 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HChartMessage readEntity(Cursor cursor, int offset) {
        // The arguments follow the constructor's parameter order, which matches the column order.
        // Each nullable column is checked with isNull, so NULL becomes a Java null and not 0, 0.0
        // or an empty value. Primitive columns (offsets 9, 10, 18, 28 to 31) are read directly,
        // based on their NOT NULL schema. isTop and isHide are read as shorts and compared with
        // zero.
        HChartMessage entity = new HChartMessage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // messageId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // senderBcn
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // senderHeadPic
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // senderName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // senderPhone
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // senderStoreNO
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // senderStoreName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // senderStoreHeadPic
            cursor.getInt(offset + 9), // senderIden
            cursor.getInt(offset + 10), // receiverIden
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // receiverStoreNO
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // receiverStoreName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // receiverStoreHeadPic
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // receiverBcn
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // receiverHeadPic
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // receiverName
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // receiverPhone
            cursor.getInt(offset + 18), // messageType
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // message
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // image
            cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21), // storeAgentProductId
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // goodsImagePath
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // goodsName
            cursor.isNull(offset + 24) ? null : cursor.getDouble(offset + 24), // goodsPirce
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // music
            cursor.isNull(offset + 26) ? null : cursor.getLong(offset + 26), // musicTime
            cursor.isNull(offset + 27) ? null : new java.util.Date(cursor.getLong(offset + 27)), // messageDate
            cursor.getInt(offset + 28), // isRead
            cursor.getInt(offset + 29), // notReadNumber
            cursor.getShort(offset + 30) != 0, // isTop
            cursor.getShort(offset + 31) != 0, // isHide
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32) // node
        );
        // The returned entity is new and separate from any instance passed to the three-argument
        // readEntity.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HChartMessage entity, int offset) {
        // This variant overwrites every field of an existing entity instead of creating one. Each
        // of the 33 setters runs, so a NULL column clears the field to null rather than keeping
        // its old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMessageId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSenderBcn(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSenderHeadPic(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSenderName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSenderPhone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSenderStoreNO(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSenderStoreName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSenderStoreHeadPic(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // No null checks are made for the int fields, because their columns are declared NOT NULL
        // in createTable.
        entity.setSenderIden(cursor.getInt(offset + 9));
        entity.setReceiverIden(cursor.getInt(offset + 10));
        entity.setReceiverStoreNO(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setReceiverStoreName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setReceiverStoreHeadPic(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setReceiverBcn(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setReceiverHeadPic(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setReceiverName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setReceiverPhone(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setMessageType(cursor.getInt(offset + 18));
        entity.setMessage(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setImage(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setStoreAgentProductId(cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21));
        entity.setGoodsImagePath(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setGoodsName(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setGoodsPirce(cursor.isNull(offset + 24) ? null : cursor.getDouble(offset + 24));
        entity.setMusic(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setMusicTime(cursor.isNull(offset + 26) ? null : cursor.getLong(offset + 26));
        // Rebuilds the Date from the stored epoch milliseconds. A NULL column gives a null Date
        // instead of the epoch start.
        entity.setMessageDate(cursor.isNull(offset + 27) ? null : new java.util.Date(cursor.getLong(offset + 27)));
        entity.setIsRead(cursor.getInt(offset + 28));
        entity.setNotReadNumber(cursor.getInt(offset + 29));
        // Any nonzero stored value counts as true. For example, a stored 1 gives true and a stored
        // 0 gives false, which matches the 1L/0L written in bindValues.
        entity.setIsTop(cursor.getShort(offset + 30) != 0);
        entity.setIsHide(cursor.getShort(offset + 31) != 0);
        entity.setNode(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HChartMessage entity, long rowId) {
        // Because "_id" is INTEGER PRIMARY KEY, the SQLite rowid returned by the insert is the
        // row's id. Writing it back lets later updates and deletes of this same object find the
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HChartMessage entity) {
        // A null entity gives a null key here instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HChartMessage entity) {
        // Unlike getKey, this dereferences entity directly, so it expects a non-null argument. It
        // reports true once an id has been set by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that this entity type may be updated in place, not only
        // inserted or deleted.
        return true;
    }
    
}
