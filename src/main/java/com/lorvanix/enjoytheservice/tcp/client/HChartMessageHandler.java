/*
 * Handles chat traffic over the TCP client. Outgoing messages are uploaded to a chat-log HTTP
 * endpoint, sent through TcpClientServer and stored locally. Incoming one-way frames are routed by
 * their serverPath attachment. "/chart/msgSend" frames become HChartMessage objects that
 * saveChartData filters, uploads on a background thread, stores as unread and passes to the
 * receive listener. "/chart/msgSendResult" frames report the server's code to the send-result
 * listener. Both listeners are static, so one registration serves every handler instance and a
 * later set replaces the earlier one.
 */
package com.lorvanix.enjoytheservice.tcp.client;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorvanix.enjoytheservice.application.HCYApplication;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.tcp.message.ETMessage;
import com.lorvanix.enjoytheservice.tcp.message.ETMessageType;
import com.lorvanix.enjoytheservice.tcp.message.ETMessageUtil;
import com.lorvanix.enjoytheservice.utils.TipHelper;
import com.lorvanix.greendao.domain.HChartMessage;
import com.lorvanix.greendao.service.HChartService;
import com.sl.simplerichtext.bean.BeanResult;

import io.github.lizhangqu.coreprogress.ProgressListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

public class HChartMessageHandler extends ChannelInboundHandlerAdapter {

    /**
     * Static so screens can register without a reference to the pipeline's handler instance; while
     * null, send results are only logged.
     */
    private static OnChartMessageSendRespListener onChartMessageSendRespListener;
    private static OnChartMessageReceiveListener onChartMessageReceiveListener;
    public static void sendChartMessage(Context pmyActivity, String address, HChartMessage returnMessage){
        // Called with isSend true, so the store number and employee card come from the receiver.
        // The HTTP post is asynchronous, and its outcome does not hold back the TCP send.
        httpAddUserChatLog(returnMessage, true);
        TcpClientServer.startServiceSendTcpMessage(pmyActivity, ETMessageUtil.buildChartMessage(address,returnMessage));
        // Marked read before saving because the local user wrote it.
        returnMessage.setIsRead(1);
        HCYApplication.getInstance().daoSession.getHChartMessageDao().save(returnMessage);
    }

    public static void setOnChartMessageReceiveListener(OnChartMessageReceiveListener onChartMessageReceiveListener){
        HChartMessageHandler.onChartMessageReceiveListener = onChartMessageReceiveListener;
    }

    public static void setOnChartMessageSendRespListener(OnChartMessageSendRespListener onChartMessageSendRespListener) {
        HChartMessageHandler.onChartMessageSendRespListener = onChartMessageSendRespListener;
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        ETMessage etMessage=(ETMessage)msg;
        // Only ONE_WAY frames are handled. Neither these nor any other frames are passed further
        // down the pipeline.
        if(etMessage.getHeader().getType()== ETMessageType.ONE_WAY.value()){
            // A one-way frame without a serverPath attachment makes this comparison throw.
            if(etMessage.getHeader().getAttachment().get("serverPath").equals("/chart/msgSend")){
                Log.e("TCP接收消息结果",etMessage.toString());
                HChartMessage message= JSON.parseObject(etMessage.getBody(),HChartMessage.class);
                saveChartData(message);
            }else if(etMessage.getHeader().getAttachment().get("serverPath").equals("/chart/msgSendResult")){
                Log.e("TCP发送消息结果",etMessage.toString());
                HChartMessage message= JSON.parseObject(etMessage.getBody(),HChartMessage.class);
                if(onChartMessageSendRespListener !=null){
                    // success is true only for the code "100", and the same value is also passed
                    // as an int. For example, "100" gives (true, 100) and "205" gives (false,
                    // 205); a non-numeric code makes parseInt throw.
                    onChartMessageSendRespListener.onMessageSendResp(etMessage.getHeader().getAttachment().get("code").equals("100"),
                           Integer.parseInt(etMessage.getHeader().getAttachment().get("code")), message);
                }
            }
        }

    }


    /**
     * Stores an incoming message only when it is addressed to the logged-in user, and drops one
     * sent by that same user whose id contains "XT". An accepted message is uploaded with isSend
     * false and saved as unread with a count of 1. A chat entry is created through
     * ETMessageUtil.newHChat when HChartService has none for the sender's card number, store and
     * identity. The message is then passed to the receive listener.
     */
    public void saveChartData(HChartMessage message) throws Exception {
        if(!message.getReceiverBcn().equals(UserSession.getPersonal().getBlessingCardNumber()))
            return;
        if(message.getSenderBcn().equals(UserSession.getPersonal().getBlessingCardNumber())&&message.getMessageId().contains("XT")){
            return;
        }
        // The upload runs on its own thread, so storing and notifying do not wait for it.
        httpAddEmployeeScyn(message, false);
        message.setIsRead(0);
        message.setNotReadNumber(1);
        HCYApplication.getInstance().daoSession.getHChartMessageDao().save(message);
        Log.e("TCP接收消息",message.toString());
        if(HChartService.getChart(message.getSenderBcn(),message.getSenderStoreNO(),message.getSenderIden())==null){
            ETMessageUtil.newHChat(message);
        }
        if(onChartMessageReceiveListener !=null){
            onChartMessageReceiveListener.onMessageReceive(message);
        }
    }


    private static void httpAddEmployeeScyn(HChartMessage message, boolean isSend){
        // postSync blocks, so it runs on a new plain thread rather than on the channel's event
        // loop.
        new Thread(){
            @Override
            public void run() {
                httpAddEmployeeChatLogScyn(message,isSend);
            }
        }.start();
    }
    /**
     * Uploads one message under the current user's card number. isSend decides whether the store
     * number and employee card come from the receiver (outgoing) or the sender (incoming), and the
     * whole message goes as JSON content.
     */
    private static void httpAddEmployeeChatLogScyn(HChartMessage message,boolean isSend){
        try {
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.addUserChatLog);
            httpUtilPost.add("bcn", UserSession.getPersonal().getBlessingCardNumber());
            if(isSend){
                httpUtilPost.add("storeNO",message.getReceiverStoreNO());
                httpUtilPost.add("employeeBcn",message.getReceiverBcn());
            }else{
                httpUtilPost.add("storeNO",message.getSenderStoreNO());
                httpUtilPost.add("employeeBcn",message.getSenderBcn());
            }
            Log.e("Scyn上传聊天信息",message.toString());
            httpUtilPost.add("content", JSONObject.toJSONString(message));
            String response =   httpUtilPost.postSync(new ProgressListener() {
                @Override
                public void onProgressChanged(long l, long l1, float v, float v1) {

                }
            });
            // The responses "1" and "2" count as failure without being parsed. Anything else is
            // parsed as BeanResult, and resCode 100 means success.
            if("1".equals(response)||"2".equals(response)){
                // not json response
                Log.e("sycn","上传失败");
            }else{
                BeanResult beanResult =   JSON.parseObject(response,BeanResult.class);
                if(beanResult.getResCode()==100){
                    Log.e("sycn","上传成功");
                }else{
                    Log.e("sycn","上传失败");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same fields as the synchronous upload but through the callback API. A network
     * failure or a non-100 resCode is only logged.
     */
    private static void httpAddUserChatLog(HChartMessage message, boolean isSend) {
        try {
            Log.e("上传聊天信息",message.toString());
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.addUserChatLog);
            httpUtilPost.add("bcn", UserSession.getPersonal().getBlessingCardNumber());
            if(isSend){
                httpUtilPost.add("storeNO",message.getReceiverStoreNO());
                httpUtilPost.add("employeeBcn",message.getReceiverBcn());
            }else{
                httpUtilPost.add("storeNO",message.getSenderStoreNO());
                httpUtilPost.add("employeeBcn",message.getSenderBcn());
            }
            httpUtilPost.add("content", JSONObject.toJSONString(message));
            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onResponse(String response, int statusCode) {
                    Log.e("上传聊天信息","-"+response);
                    BeanResult beanResult =   JSON.parseObject(response,BeanResult.class);
                    if(beanResult.getResCode()!=100){
                        Log.e("上传聊天信息","上传聊天信息失败\n"+response);
                    }
                }

                @Override
                public void onFailure(String response, int statusCode, int failureType) {
                    Log.e("上传聊天信息","网络连接异常");
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }






    /**
     * 消息监听
     */
    public interface OnChartMessageReceiveListener {


        /**
         * 振动提醒，可重写方法
         */
        default void startTip(Activity activity){
            TipHelper.Vibrate(activity,new long[]{200,200,200,200},false);
        }

        /**
         * 接收消息监听
         */
        void onMessageReceive(HChartMessage message);
    }


    /**
     * 消息发送监听，返回服务器消息监听
     */
    public interface OnChartMessageSendRespListener {


        /**
         * 消息发送结果监听
         */
        void onMessageSendResp(boolean success,int code, HChartMessage message);
    }
}
