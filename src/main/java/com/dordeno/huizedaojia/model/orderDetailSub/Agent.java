package com.dordeno.huizedaojia.model.orderDetailSub;

import java.io.Serializable;

/**
 * 订单里的代理商信息（页面未读取）
 */
public class Agent implements Serializable {
}
