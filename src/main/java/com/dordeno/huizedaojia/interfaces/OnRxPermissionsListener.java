package com.dordeno.huizedaojia.interfaces;

import com.tbruyelle.rxpermissions2.Permission;

/**
 * 权限申请结果：accept(boolean) 为是否全部同意，accept(Permission) 为每一项的结果
 */
public interface OnRxPermissionsListener {
    void accept(boolean granted);

    void accept(Permission permission);
}
