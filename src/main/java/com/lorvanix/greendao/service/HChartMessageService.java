/*
 * Static query helpers over the greenDAO table of HChartMessage rows, all sharing one DAO fetched
 * when the class is first loaded. Read methods match a party's bcn or store number on either the
 * sender or the receiver side. The paged methods sort newest first, keep only dates strictly
 * before a cutoff and cap the number of rows. Unread rows are those whose IsRead column equals 0.
 */
package com.lorvanix.greendao.service;

import com.lorvanix.enjoytheservice.application.HCYApplication;
import com.lorvanix.greendao.domain.HChartMessage;
import com.lorvanix.greendao.gen.HChartMessageDao;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class HChartMessageService {

    /**
     * Every method uses this one DAO, which the static block below sets once, so the application
     * instance and its daoSession must already exist when this class is first touched.
     */
    static HChartMessageDao dao;

    static {
        dao = HCYApplication.getInstance().daoSession.getHChartMessageDao();
    }

    public static List<HChartMessage> getAllMessage() throws Exception {
        return dao.loadAll();
    }
    public static List<HChartMessage> getAllNotRedMessage() throws Exception {
        return dao.queryBuilder().where(HChartMessageDao.Properties.IsRead.eq(0)).list();
    }

    /**
     * Counts unread rows where the given value is the sender or the receiver, and returns 0 when
     * both arguments are null.
     */
    public static long getNotReadMessage(String bcn,String storeNO) throws Exception {
        long r=0;
        if(bcn!=null)
            r= dao.queryBuilder().where(dao.queryBuilder()
                    .or(
                            HChartMessageDao.Properties.SenderBcn.eq(bcn),
                            HChartMessageDao.Properties.ReceiverBcn.eq(bcn)
                    )
                    ,HChartMessageDao.Properties.IsRead.eq(0)).count();
        if(storeNO!=null)
            r=  dao.queryBuilder().where(dao.queryBuilder()
                    .or(
                            HChartMessageDao.Properties.SenderStoreNO.eq(storeNO),
                            HChartMessageDao.Properties.ReceiverStoreNO.eq(storeNO)
                    )
                    ,HChartMessageDao.Properties.IsRead.eq(0)).count();
        return r;
    }
    /**
     * Unlike the OR form below, all three conditions are ANDed here, so a row matches only when
     * bcn is both its sender and its receiver and its date is before lastDate.
     */
    public static List<HChartMessage> getAllMessageByMyBcn(String bcn,int limit,Date lastDate) throws Exception {
        return dao.queryBuilder().where(dao.queryBuilder().and(
                HChartMessageDao.Properties.SenderBcn.eq(bcn),
                HChartMessageDao.Properties.ReceiverBcn.eq(bcn),
                HChartMessageDao.Properties.MessageDate.lt(lastDate)
                ))
                .orderDesc(HChartMessageDao.Properties.MessageDate)
                .limit(limit).list();
    }

    /**
     * Paged history for one bcn. Passing the MessageDate of the last row from one call as lastDate
     * of the next gives the following older page, because lt excludes that exact date. With limit
     * 20, each call returns at most 20 rows.
     */
    public static List<HChartMessage> getAllMessageByBcn(String bcn,int limit,Date lastDate) throws Exception {
        return dao.queryBuilder().where(
                dao.queryBuilder().or(
                HChartMessageDao.Properties.SenderBcn.eq(bcn),
                HChartMessageDao.Properties.ReceiverBcn.eq(bcn)

        ),  HChartMessageDao.Properties.MessageDate.lt(lastDate)
        )
                .orderDesc(HChartMessageDao.Properties.MessageDate)
                .limit(limit).list();
    }

    /**
     * Pages the same way as the bcn variant, but matches the store number on either side.
     */
    public static List<HChartMessage> getAllMessageByStoreNO(String storeNO,int limit,Date lastDate) throws Exception {
        return dao.queryBuilder().where(
                dao.queryBuilder().or(
                        HChartMessageDao.Properties.SenderStoreNO.eq(storeNO),
                        HChartMessageDao.Properties.ReceiverStoreNO.eq(storeNO)

                ),  HChartMessageDao.Properties.MessageDate.lt(lastDate)
        )
                .orderDesc(HChartMessageDao.Properties.MessageDate)
                .limit(limit).list();
    }

    /**
     *
     * @param bcn      为空忽略
     * @param storeNO  为空忽略
     * @param limit    为空忽略
     * @param lastDate 为空忽略
     */
    public static List<HChartMessage> getMessageList(String bcn,String storeNO,Integer limit,Date lastDate) throws Exception {
        // Sorting is set first, and each where call below adds a condition ANDed with the earlier
        // ones, so with every argument null the query returns all messages newest first.
        QueryBuilder<HChartMessage> queryBuilder= dao.queryBuilder().orderDesc(HChartMessageDao.Properties.MessageDate);
        if(bcn!=null)
        {
            queryBuilder.where(
                    dao.queryBuilder().or(
                            HChartMessageDao.Properties.SenderBcn.eq(bcn),
                            HChartMessageDao.Properties.ReceiverBcn.eq(bcn)

                    )
            );
        }
        if(storeNO!=null)
            queryBuilder.where(
                    dao.queryBuilder().or(
                            HChartMessageDao.Properties.SenderStoreNO.eq(storeNO),
                            HChartMessageDao.Properties.ReceiverStoreNO.eq(storeNO)

                    )
            );
        // The cutoff is strict, so the row that carries lastDate is not returned again.
        if(lastDate!=null)
            queryBuilder.where(HChartMessageDao.Properties.MessageDate.lt(lastDate));


        if(limit!=null)
            queryBuilder.limit(limit);

        return queryBuilder.list();
    }

    public static void saveOrUpdate(HChartMessage message) throws Exception {
        // An existing id means the row was stored before and is updated in place. Without an id,
        // save stores the message as a new row.
        if(message.getId()!=null) dao.update(message);
        else                         dao.save(message);
    }
    /**
     * Unlike saveOrUpdate, this method catches and prints failures, so callers get no sign that
     * the update failed.
     */
    public static void update(HChartMessage message)
    {
        try {
            dao.update(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
