/*
 * Builds outgoing ETMessages and creates stored chat records. Each message is marked one-way and
 * carries the current session id, with routing values placed straight into the header's attachment
 * map. That only works if a freshly created ETHeader already holds a map. Both newHChat overloads
 * fill the owner side from the logged-in user as a Customer and the target side from the given
 * details. They save the chat through HChartService.sava and return the record that getChart reads
 * back using the value the save returned.
 */
package com.lorvanix.enjoytheservice.tcp.message;

import com.alibaba.fastjson.JSON;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.greendao.domain.HChartMessage;
import com.lorvanix.greendao.domain.HChat;
import com.lorvanix.greendao.domain.HUserIden;
import com.lorvanix.greendao.service.HChartService;

/**
 * tcp通信消息工具类。
 */
public class ETMessageUtil {

    /**
     * 创建来电受理回复
     * @param destSessionId
     * @return
     */
    public static ETMessage buildAppCallNumberResp(long destSessionId){
        ETMessage etMessage = new ETMessage();
        // Attachment values are strings, so numeric fields are converted as text, as destSessionId
        // is below.
        etMessage.getHeader().setType(ETMessageType.ONE_WAY.value());
        etMessage.getHeader().getAttachment().put("serverPath","/app/callNumberResp");
        etMessage.getHeader().setSessionID(UserSession.getSessionId());
        // Appending an empty string turns a destSessionId of 42 into "42".
        etMessage.getHeader().getAttachment().put("destSessionId",destSessionId+"");
        // The reply always carries the fixed code "100".
        etMessage.getHeader().getAttachment().put("code","100");
        return  etMessage;
    }

    /**
     * 创建一个发送消息包对象。
     * @param toBcn
     * @param chartMessage
     * @return
     */
    public static ETMessage buildChartMessage(String toBcn, HChartMessage chartMessage){
        ETMessage etMessage = new ETMessage();
        etMessage.getHeader().setType(ETMessageType.ONE_WAY.value());
        etMessage.getHeader().getAttachment().put("serverPath","/chart/msgSend");
        etMessage.getHeader().setSessionID(UserSession.getSessionId());
        // The recipient travels in the attachment map, while the chat message itself goes in the
        // body.
        etMessage.getHeader().getAttachment().put("toBcn",toBcn);
        etMessage.getHeader().getAttachment().put("leaveWord","1");
        // The body is the fastjson serialization of chartMessage, which the receiving side parses
        // back from the JSON string.
        etMessage.setBody(JSON.toJSONString(chartMessage));
        return  etMessage;
    }

    /**
     * 根据对方对象创建一个聊天对象，消息聊天前创建。
     * @param targetIden 对方身份标识
     * @param targetBcn  对方uuid
     * @param targetStoreNO 对方所属商户
     * @param targetName 对方名称
     * @param targetHeadPic 对方头像
     * @param targetStoreName 对方门店名
     * @param targetStoreHeadPic 对方门店头像
     * @param targetPhone  对方联系电话
     * @return
     * @throws Exception
     */
    public static HChat newHChat(Integer targetIden, String targetBcn, String targetStoreNO,
                                 String targetName, String targetHeadPic, String targetStoreName,
                                 String targetStoreHeadPic, String targetPhone
                                 ) throws Exception {
        HChat chat = new HChat();
        // The owner is always recorded with the Customer identity, whatever the target is.
        chat.setOwnerIden(HUserIden.Customer.val());
        chat.setTargetIden(targetIden);
        // Customer or PrivateStaff targets give a PersonToPerson chat, and ProductStaff or Vender
        // give PersonToStore. Any other identity leaves the chat type unset.
        if(targetIden == HUserIden.Customer.val() || targetIden == HUserIden.PrivateStaff.val()){
            chat.setChatType(HChat.ChatType.PersonToPerson.val());
        }else if(targetIden == HUserIden.ProductStaff.val() || targetIden == HUserIden.Vender.val()){
            chat.setChatType(HChat.ChatType.PersonToStore.val());
        }
        // UserSession.getPersonal() is called again for each owner field rather than read once.
        chat.setOwnerBcn(UserSession.getPersonal().getBlessingCardNumber());
        chat.setOwnerHeadPic(UserSession.getPersonal().getHeadImage());
        chat.setOwnerName(UserSession.getPersonal().getTrueName());
        chat.setOwnerPhone(UserSession.getPersonal().getPhone());
        chat.setTargetBcn(targetBcn);
        chat.setTargetHeadPic(targetHeadPic);
        chat.setTargetName(targetName);
        chat.setTargetPhone(targetPhone);
        chat.setTargetStoreHeadPic(targetStoreHeadPic);
        chat.setTargetStoreName(targetStoreName);
        chat.setTargetStoreNO(targetStoreNO);

        // The value returned by sava is the key handed to getChart, so the returned chat is the
        // saved copy rather than the local object.
        return HChartService.getChart(HChartService.sava(chat));
    }



    /**
     * 根据接受到的消息创建一个聊天对象。
     * @param hChartMessage
     * @return
     * @throws Exception
     */
    public static HChat newHChat(HChartMessage hChartMessage) throws Exception {
        HChat chat = new HChat();
        chat.setOwnerIden(HUserIden.Customer.val());
        // For a chat opened by an incoming message, every target field is copied from the matching
        // sender field.
        chat.setTargetIden(hChartMessage.getSenderIden());
        chat.setOwnerBcn(UserSession.getPersonal().getBlessingCardNumber());
        chat.setOwnerHeadPic(UserSession.getPersonal().getHeadImage());
        chat.setOwnerName(UserSession.getPersonal().getTrueName());
        chat.setOwnerPhone(UserSession.getPersonal().getPhone());
        chat.setTargetBcn(hChartMessage.getSenderBcn());
        chat.setTargetHeadPic(hChartMessage.getSenderHeadPic());
        chat.setTargetName(hChartMessage.getSenderName());
        chat.setTargetPhone(hChartMessage.getSenderPhone());
        chat.setTargetStoreHeadPic(hChartMessage.getSenderStoreHeadPic());
        chat.setTargetStoreName(hChartMessage.getSenderStoreName());
        chat.setTargetStoreNO(hChartMessage.getSenderStoreNO());
        // The sender identity follows the same mapping as the other overload. Staff and customers
        // lead to PersonToPerson, product staff and vendors to PersonToStore, and any other value
        // leaves the type unset.
        if(hChartMessage.getSenderIden() == HUserIden.PrivateStaff.val()){
            chat.setChatType(HChat.ChatType.PersonToPerson.val());
        }else if(hChartMessage.getSenderIden() == HUserIden.ProductStaff.val()){
            chat.setChatType(HChat.ChatType.PersonToStore.val());
        }else if(hChartMessage.getSenderIden() == HUserIden.Customer.val()){
            chat.setChatType(HChat.ChatType.PersonToPerson.val());
        }else if(hChartMessage.getSenderIden() == HUserIden.Vender.val()){
            chat.setChatType(HChat.ChatType.PersonToStore.val());
        }
        // The chat is saved and read back the same way as in the other overload.
        return HChartService.getChart(HChartService.sava(chat));
    }
}
