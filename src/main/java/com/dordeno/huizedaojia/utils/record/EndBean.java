/*
 * Holds a single integer is_end value behind a plain getter and setter.
 */
package com.dordeno.huizedaojia.utils.record;

public class EndBean {
    private int is_end;

    public int getIs_end() {
        return is_end;
    }

    public void setIs_end(int is_end) {
        this.is_end = is_end;
    }
}
