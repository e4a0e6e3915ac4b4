/*
 * Authenticates the TCP connection. As soon as the channel becomes active, it writes a LOGIN_REQ
 * whose header attachment carries the login name, a device id, the device type, the IP and the
 * send time. The server's LOGIN_RESP is judged by its code attachment. Code 0 stores the returned
 * session ID in UserSession and passes the response on to later handlers; any other code is logged
 * and the channel is closed. Frames of other types pass through untouched.
 */
package com.lorvanix.enjoytheservice.tcp.client;

import android.os.Build;
import android.util.Log;

import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.tcp.message.ETHeader;
import com.lorvanix.enjoytheservice.tcp.message.ETMessage;
import com.lorvanix.enjoytheservice.tcp.message.ETMessageType;
import com.lorvanix.enjoytheservice.utils.GetIpUtils;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class LoginAuthReqHandler extends ChannelInboundHandlerAdapter {

    private final String tag=LoginAuthReqHandler.class.getSimpleName();
    @Override
    public void channelActive(ChannelHandlerContext ctx)
            throws Exception {
        ctx.writeAndFlush(buildLoginReq());

    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx)
            throws Exception {
        ctx.close();
        super.channelInactive(ctx);
    }


    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg)
            throws Exception {
        ETMessage message = (ETMessage) msg;
        // 如果是握手应答消息，需要判断是否认证成功
        if (message.getHeader() != null && message.getHeader().getType() == ETMessageType.LOGIN_RESP.value()) {
            // A missing or non-numeric code makes parseInt throw, and the error reaches
            // exceptionCaught.
            int code=Integer.parseInt(message.getHeader().getAttachment().get("code"));
            if(code==0){
                System.out.println("Login is ok : " + message);
                // Must happen before forwarding, because heartbeats built afterwards read this
                // session ID.
                UserSession.setSessionId(Long.parseLong(message.getHeader().getAttachment().get("sessionId")));
                System.out.println("sessionId : "+ UserSession.getSessionId());
                ctx.fireChannelRead(msg);
            }else{
                if(code==1){
                    Log.e(tag,"用户名不存在");
                }else if(code==2){
                    Log.e(tag,"密码不正确");
                }else if(code==3){
                    Log.e(tag,"服务器端异常");
                }else if(code==4){
                    Log.e(tag,"参数不全");
                }else if(code==5){
                    Log.e(tag,"请重新登陆尝试");
                }
                System.out.println("认证失败--->" + message);
                // Closing here without forwarding means later handlers never see a failed login
                // response.
                ctx.close();
            }
        } else {
            ctx.fireChannelRead(msg);
        }
    }




    private ETMessage buildLoginReq() {

        ETMessage message = new ETMessage();
        ETHeader header = new ETHeader();
        //attachment中放入登录名和设备信息
        Map<String,String> body=new HashMap<>();
        // If reading the user fails, the keys after the failing put are skipped, but msgDate is
        // still added below.
        try{
            body.put("loginName", UserSession.getPersonal().getLoginName());
            body.put("deviceId", uniqueId());
            body.put("deviceType","APP_XF");
            body.put("deviceIp", GetIpUtils.IP);

        }catch (Exception e){
            e.printStackTrace();
        }
        // The send time is local time in "yyyy-MM-dd HH:mm:ss" form.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        body.put("msgDate",formatter.format(new Date()));
        header.setAttachment(body);
        header.setType(ETMessageType.LOGIN_REQ.value());
        message.setHeader(header);
        System.out.println("Login request : " + message);
        return message;

    }

    private String uniqueId() {

        // Each term is a field's length modulo 10, a single digit, so the result is "35" followed
        // by 13 digits, 15 characters in all. For example, a MODEL of 7 characters contributes 7
        // and one of 12 contributes 2. The value depends only on build properties, so devices with
        // identical build values produce the same id.
        String m_szDevIDShort = "35" + //we make this look like a valid IMEI
                Build.BOARD.length()%10 +
                Build.BRAND.length()%10 +
                Build.CPU_ABI.length()%10 +
                Build.DEVICE.length()%10 +
                Build.DISPLAY.length()%10 +
                Build.HOST.length()%10 +
                Build.ID.length()%10 +
                Build.MANUFACTURER.length()%10 +
                Build.MODEL.length()%10 +
                Build.PRODUCT.length()%10 +
                Build.TAGS.length()%10 +
                Build.TYPE.length()%10 +
                Build.USER.length()%10 ; //13 digits
        return m_szDevIDShort;
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause)
            throws Exception {
        // Passes the error on to the next handler before printing it.
        ctx.fireExceptionCaught(cause);
        cause.printStackTrace();
    }

}
