package com.dordeno.huizedaojia.model.orderDetailSub;

import java.io.Serializable;

/**
 * 订单里的下单用户信息（页面未读取）
 */
public class User implements Serializable {
}
