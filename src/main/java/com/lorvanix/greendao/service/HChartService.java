/*
 * Static helpers over the greenDAO table of HChat rows, all sharing one DAO taken from the
 * application's daoSession when the class loads. Besides plain load, update, insert and delete,
 * the class looks up the chat with a target, matching on bcn or on store number depending on the
 * target's identity value.
 */
package com.lorvanix.greendao.service;

import com.lorvanix.enjoytheservice.application.HCYApplication;
import com.lorvanix.greendao.domain.HChat;
import com.lorvanix.greendao.domain.HUserIden;
import com.lorvanix.greendao.gen.HChatDao;

import java.util.List;

public class HChartService {

    static HChatDao dao;

    static {
        dao = HCYApplication.getInstance().daoSession.getHChatDao();
    }

    public static List<HChat> getAllMessage() throws Exception {
        return dao.loadAll();
    }

    public static void saveOrUpdate(HChat message) throws Exception {
        if(message.getId()!=null) dao.update(message);
        else                         dao.save(message);
    }
    public static void update(HChat chat)
    {
        try {
            dao.update(chat);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns the row id that insert gives back, or 0 when the insert throws, in which case the
     * exception is printed and swallowed.
     */
    public static long sava(HChat chat)
    {
        long r=0;
        try {
            r=dao.insert(chat);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return r;
    }
    public static void del(HChat chat)
    {
        try {
            dao.delete(chat);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Loads by SQLite rowid, not through the entity's key property.
     */
    public static HChat getChart(long id)throws Exception
    {
        return dao.loadByRowId(id);
    }
    /**
     * Customer and PrivateStaff targets are matched on TargetBcn, and ProductStaff and Vender
     * targets on TargetStoreNO, with the other argument ignored. Any other targetIden leaves
     * chatList null, so the method returns null.
     */
    public static HChat getChart(String targetBcn,String targetStoreNO,int targetIden)throws Exception
    {
        List<HChat> chatList=null;
        if(targetIden==HUserIden.Customer.val()||
                targetIden== HUserIden.PrivateStaff.val())
        {
            chatList= dao.queryBuilder()
                    .where(dao.queryBuilder().and(
                            HChatDao.Properties.TargetIden.eq(targetIden),
                            HChatDao.Properties.TargetBcn.eq(targetBcn)
                            ))
                    .list();
        }
        else if(targetIden==HUserIden.ProductStaff.val()||
                targetIden==HUserIden.Vender.val())
        {
            chatList= dao.queryBuilder()
                    .where(dao.queryBuilder().and(
                            HChatDao.Properties.TargetIden.eq(targetIden),
                            HChatDao.Properties.TargetStoreNO.eq(targetStoreNO)
                    ))
                    .list();
        }
        // When several chats match, only the first one in the list is returned, and the query sets
        // no order.
        if(chatList!=null&&chatList.size()>0)
           return chatList.get(0);
        return null;
    }
}
