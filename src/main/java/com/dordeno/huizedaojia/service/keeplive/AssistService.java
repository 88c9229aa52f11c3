/*
 * Bound service whose binder only hands back this running instance through getService, so a client
 * that binds can call the service object directly.
 */
package com.dordeno.huizedaojia.service.keeplive;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * 配合 BaseKeepLiveService 使用：借用同一个通知 id 进入前台后立即退出前台
 */
public class AssistService extends Service {

    public class LocalBinder extends Binder {
        public Service getService() {
            return AssistService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }
}
