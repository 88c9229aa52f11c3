package com.dordeno.huizedaojia.model;

/**
 * 刷新“我的”页
 */
public class EventBusBeanMy {
}
