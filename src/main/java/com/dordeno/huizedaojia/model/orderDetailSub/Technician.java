package com.dordeno.huizedaojia.model.orderDetailSub;

import java.io.Serializable;

/**
 * 订单里的技师信息（页面未读取）
 */
public class Technician implements Serializable {
}
