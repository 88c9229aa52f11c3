/*
 * Keeps the app process alive as a foreground service. On Android O and later, onCreate creates
 * notification channel "40" and enters the foreground at once with a bare notification (id 2).
 * Each start command then calls setForeground. Below JELLY_BEAN_MR2 that goes foreground directly.
 * Otherwise it binds AssistService, and once the binding connects, both services go foreground
 * under one id, the assistant leaves with removal, and the binding is dropped. START_STICKY has
 * the system recreate the service after it is killed.
 */
package com.dordeno.huizedaojia.service.keeplive;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

/**
 * Desc   : 保活服务 配合AssistService 来使用
 */
public class BaseKeepLiveService extends Service {
    private static final String TAG = "BaseKeepLiveService";

    /**
     * Shared by this service and AssistService in onServiceConnected. Being the process id, it
     * differs from the fixed id 2 used in onCreate.
     */
    private static final int NOTIFICATION_ID = android.os.Process.myPid();

    /**
     * Created lazily and cleared after the one-shot unbind, so a later start command binds again
     * with a fresh connection.
     */
    private AssistServiceConnection mServiceConnection;

    @Override
    public void onCreate() {
        super.onCreate();
        // Channels exist only from O on. getNotification builds on the same channel id "40", so
        // the id here must stay in step with it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel("40",
                    "App Service", NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
            Notification notification = new NotificationCompat.Builder(this, "40").build();
            startForeground(2, notification);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null so no client can bind; the service is only started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        setForeground();

        // START_STICKY: after the system kills the service it recreates it and calls this
        // again, possibly with a null intent.
        return START_STICKY;
    }

    private void setForeground() {
        // Older releases take the direct path and skip the assistant binding entirely.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            startForeground(NOTIFICATION_ID, getNotification());
            return;
        }
        if (mServiceConnection == null) {
            mServiceConnection = new AssistServiceConnection();
        }
        Intent intent = new Intent(BaseKeepLiveService.this, AssistService.class);
        bindService(intent, mServiceConnection, BIND_AUTO_CREATE);
    }

    private class AssistServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder iBinder) {
            // The cast requires AssistService to hand back its LocalBinder; any other binder type
            // throws ClassCastException here.
            AssistService.LocalBinder binder = (AssistService.LocalBinder) iBinder;
            Service service = binder.getService();

            // Both services go foreground with the same id before stopForeground(true) is called
            // on the assistant, which also removes the notification it posted.
            startForeground(NOTIFICATION_ID, getNotification());
            service.startForeground(NOTIFICATION_ID, getNotification());
            service.stopForeground(true);

            // The connection is used once. Nulling the field makes the next setForeground build a
            // new one rather than reuse an unbound connection.
            unbindService(mServiceConnection);
            mServiceConnection = null;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    }

    private Notification getNotification() {
//将服务的启动转换为前台进程
        Intent nfIntent = new Intent(this, BaseKeepLiveService.class);

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, nfIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Notification notification = new NotificationCompat.Builder(this, "40")
                .setContentTitle("\u670D\u52A1\u8FD0\u884C\u4E8E\u524D\u53F0")
                .setContentText("service被设为前台进程")
                .setTicker("service正在后台运行...")
                .setPriority(Notification.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(pendingIntent)
                .build();

        // Assigning rather than OR-ing replaces every flag the builder set with auto-cancel alone.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        return notification;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaves the foreground state and removes its notification along with the service.
        stopForeground(true);
    }
}
