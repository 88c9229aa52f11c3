package com.dordeno.huizedaojia.model;

/**
 * 首页服务倒计时
 */
public class EventBusHomeTimeCountDown {
}
