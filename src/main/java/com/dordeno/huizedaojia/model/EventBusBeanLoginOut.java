package com.dordeno.huizedaojia.model;

/**
 * 退出登录（主动退出或登录过期）
 */
public class EventBusBeanLoginOut {
}
