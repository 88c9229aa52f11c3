/*
 * Logging entry points with empty bodies, so every call, such as the upload progress log, produces
 * no output.
 */
package com.dordeno.huizedaojia.utils;

/**
 * 日志管理器
 */
public class LogUtil {

	public static void d(String key, Object text) {
	}

	public static void e(String key, Object text) {
	}

	public static void i(String key, Object text) {
	}


	public static void log(String tag, String msg) {
	}

	public static void w(String key, Object text) {
	}

	public static void print(Object object) {
	}
}
