package com.dordeno.huizedaojia.model.orderDetailSub;

import java.io.Serializable;

/**
 * 订单里的平台信息（页面未读取）
 */
public class Platform implements Serializable {
}
