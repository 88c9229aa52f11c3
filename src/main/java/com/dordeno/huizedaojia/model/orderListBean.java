/*
 * Wraps an order-list result as a Serializable bean: a work-status int, a count of waiting orders
 * and the list of OrderDetailsModel entries.
 */
package com.dordeno.huizedaojia.model;

import java.io.Serializable;
import java.util.List;

public class orderListBean implements Serializable {

    private int is_work;
    private int wait_order_count;
    /**
     * Stays null until set, so callers cannot count on an empty list when no orders were supplied.
     */
    private List<OrderDetailsModel> order_list;

    public int getIs_work() {
        return is_work;
    }

    public void setIs_work(int is_work) {
        this.is_work = is_work;
    }

    public int getWait_order_count() {
        return wait_order_count;
    }

    public void setWait_order_count(int wait_order_count) {
        this.wait_order_count = wait_order_count;
    }

    public List<OrderDetailsModel> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<OrderDetailsModel> order_list) {
        this.order_list = order_list;
    }

}
