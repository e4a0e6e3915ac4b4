/*
 * Keeps one TCP client connection to the configured host and port alive inside a started Android
 * service, and forwards messages to it. The static helpers build intents tagged with an action,
 * and the send helper carries a Serializable ETMessage as an extra. onCreate puts the service in
 * the foreground and then connects on a new thread. That thread assigns the volatile mClient
 * before connecting, so onStartCommand, which runs on the main thread, may find no client yet or
 * one still connecting. onDestroy interrupts the connect thread.
 */
package com.lorvanix.enjoytheservice.tcp.client;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.notification.NotificationHelper;
import com.lorvanix.enjoytheservice.service.ServiceHelper;
import com.lorvanix.enjoytheservice.tcp.message.ETMessage;

/**
 * 后台长链接服务，负责建立链接。
 */
public class TcpClientServer extends Service {


    private final static String Action_START = "Action_START";
    private final static String Action_SEND_MESSAGE = "Action_SEND_MESSAGE";


    private final static String ARG_ET_MESSAGE = "ARG_ET_MESSAGE";


    private volatile TcpClient mClient;

    private NotificationHelper mNotifiHelper;

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }


    /**
     * 启动长链接服务。
     */
    public static void startService(Context context) {
        Intent intent = new Intent(context, TcpClientServer.class);
        intent.setAction(Action_START);
        ServiceHelper.startService(context, intent);
    }

    public static void startServiceSendTcpMessage(Context context, ETMessage message){
        Intent intent = new Intent(context, TcpClientServer.class);
        intent.setAction(Action_SEND_MESSAGE);
        intent.putExtra(ARG_ET_MESSAGE, message);

        // From Android O on, a service started this way must call startForeground soon after,
        // which onCreate does with notification id 4.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//Android O之后要求要前台服务
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        mNotifiHelper = new NotificationHelper(getApplicationContext());
        startForeground(4,ServiceHelper.getNotification(this, 4));//Android O之后要求要前台服务
        connectServer();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Action_START matches no case and does nothing here, because the connection is already
        // opened once in onCreate.
        switch (intent.getAction()){
            case Action_SEND_MESSAGE:
                ETMessage message = (ETMessage)intent.getSerializableExtra(ARG_ET_MESSAGE);
                // A send that arrives before the connect thread has created the client is dropped
                // and only logged.
                if( mClient != null ){
                    mClient.sendMessage(message);
                }else{
                    Log.e(getClass().getSimpleName(),"发送tcp消息失败");
                }
                break;
        }
        // If the process is killed, the system restarts the service and redelivers the last
        // intent, so a pending send can be repeated.
        return START_REDELIVER_INTENT;
    }

    private Thread mTcpThread = null;
    private void connectServer(){
        mTcpThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The client is published before connect() returns, and a failed connect is
                    // only printed, with no retry.
                    mClient = new TcpClient();
                    mClient.connect(Config.tcpIp, Config.tcpPort);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mTcpThread.start();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        if( mTcpThread != null) {
            // Interrupting only sets the thread's interrupt status; mClient is left as it is.
            if (!mTcpThread.isInterrupted())
                mTcpThread.interrupt();
            mTcpThread = null;
        }
    }
}
