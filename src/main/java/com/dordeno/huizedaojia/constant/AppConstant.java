/*
 * Static values shared across the app: integer codes, string keys and fixed page URLs, read
 * through the class name without creating an instance.
 */
package com.dordeno.huizedaojia.constant;

public class AppConstant {

    /**
     * 201 and 202 are adjacent but distinct, so code that compares a returned code can tell the
     * two choices apart.
     */
    public final static int CHOODE_PIC = 201;
    public final static int CHOODE_VIDEO = 202;

    //三个页面传值标识
    public final static String PRODUCT = "product";
    public final static String TECHNICIAN = "technician";
    public final static String PARTNER = "partner";


    public static final int GET_UNKNOWN_APP_SOURCES = 1003;
    public static final int INSTALL_APK_REQUESTCODE = 1002;
    /**
     * Written in hex; 0x8f equals 143, which stays apart from the 1002 to 1004 codes beside it.
     */
    public static final int GET_PAKAGE_INFO = 0x8f;
    public static final int CANCEL_INSTALL_APP = 1004;


    public static final int TOAST_SUCCESS = 10;//成功提示

    public static final int TOAST_INFO = 20;//普通提示

    public static final int TOAST_FAIL = 30;//失败提示

    public static final int ANDROID_DEVICE = 2;//android设备类型

    public static final String FEEDBACK ="feedback";//意见反馈唯一标识

    public static final String IS_FIRST_PRIVACY_OLICY = "is_first_privacy_olicy";//是否已同意隐私政策 true同意 false未同意（未同意时启动页展示隐私政策）

    /**
     * Unlike its neighbours this field is not final, so its 900 value can be reassigned at run
     * time.
     */
    public static long TIME_JIANGE = 900L;

    public static final String IS_LOC = "is_loc";//是否定位 true是 false否

    public static final String URL_YINSI_ZHENGCE = "https://s.sample-one.example/h5/rule/detail.html?id=2";//隐私政策

    public static final String URL_AGREEMENT = "https://s.sample-one.example/h5/rule/detail.html?id=1";//用户协议

   //任务接单须知
    public static final String URL_JIEDAN_XUZHI = "https://svc.sample-two.example/h5/rule/detail.html?id=5";//接单须知URL
}
