/*
 * Singleton that, after init, becomes the process-wide default uncaught-exception handler and
 * remembers the previous handler. On a crash it appends the stack trace to crash.log in FileUtil's
 * cache directory, ignoring any write error. It then passes the exception on so normal crash
 * handling still runs.
 */
package com.dordeno.huizedaojia.utils;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * 未捕获异常处理：把异常写进缓存目录的 crash.log，再交给系统默认处理
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler instance = new CrashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Keeps only the application context, so this static singleton does not hold on to an
        // activity.
        this.context = context.getApplicationContext();
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try (PrintWriter writer = new PrintWriter(new FileWriter(new File(FileUtil.getDiskCacheDir(context), "crash.log"), true))) {
            e.printStackTrace(writer);
        } catch (Exception ignored) {
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }
}
