/*
 * Collects the service's base address and its relative endpoint paths as string constants grouped
 * by module, plus a token pair shared through static fields. Endpoint values are paths such as
 * "Order/getOrder" with no host, and getUrl supplies the base address separately. Nothing in this
 * class joins the two or sends requests.
 */
package com.dordeno.huizedaojia.network;

public class Api {

    /**
     * This is the base address returned by getUrl. As a compile-time constant it is inlined into
     * the classes that use it, so changing it requires recompiling them.
     */
    public static final String HOST_NEW = "https://api.example/technician/v1.";
    public static final String API_VERSION = "/v1.";
    public static final boolean IS_HTTPS = true;
    /**
     * Returns HOST_NEW unchanged; API_VERSION and IS_HTTPS are not consulted here.
     */
    public static String getUrl(){
        return HOST_NEW;
    }

    //***********************************************************CloudIndex云服务

    public static final String CloudNav1 = "CloudIndex/nav1";//总分类下的分类

    //*******************************************************CommonOauth新接口

    public static final String SENDCODE = "CommonOauth/sendCode";//发送验证码
    public static final String LOGIN = "CommonOauth/login";//登录

    //*****************************************************CommonSetting新接口
    public static final String UPGRADE = "CommonSetting/upgrade";//版本更新

    //******************************************************CommonOss云配置新接口

    public static final String CommonOssconfig = "CommonOss/config";//云配置

    public static final String CommoncallbackImage = "CommonOss/callbackImage";//上传图片返回信息到服务端

    public static final String CommoncallbackVideo = "CommonOss/callbackVideo";//上传视频返回信息到服务端

    //*******************************************************ServiceCity

    public static final String getCityList ="ServiceCity/getList";//获取城市列表

    //*******************************************************Mine我的

    public static final String GETMINEDETAIL = "Mine/getMineDetail";//用户个人信息

    //***************************************************Technician技师
    public static final String TECHNICIANUPDATEDETAIL = "Technician/technicianUpdateDetail";//技师更新信息

    public static final String serviceCategory = "Technician/serviceCategory";//技师可服务项目分类

    public static final String TECHNICIANLEVELDETAIL = "TechnicianLevel/detail";//技师等级信息

    public static final String ISWORK = "Technician/isWork";//技师接单设置

    public static final String EDITTECHNICIAN = "Technician/editTechnician";//编辑技师实体端内容

    public static final String ISSYNCLOCATION = "Technician/isSyncLocation";//是否实时定位技师经纬度

    public static final String CALLTECHNICIAN = "Technician/callTechnician";//呼叫会员

    public static final String editTechnicianConfig = "Technician/editTechnicianConfig";//修改技师推送相关设置

    public static final String editlocation = "Technician/editlocation";//修改技师位置信息

    //****************************************************Order订单
    public static final String GETORDERLIST = "Order/getOrderList";//技师订单列表

    public static final String GETORDERDISTANCES = "Order/getOrderDistances";// 订单操作距离

    public static final String getOrder = "Order/getOrder";// 订单详情

    public static final String processOrder = "Order/processOrder";// 订单操作

    public static final String refusePrompt = "Order/refusePrompt";// 拒单/取消订单操作提示

    public static final String lastOrderCountdown = "Order/lastOrderCountdown";// 剩余订单倒数

    public static final String upOrderAudio = "Order/upOrderAudio";// 用户上传订单音频

    //*******************************************************Settlement财务
    public static final String FINANCELIST = "Settlement/financeList";//技师账单列表

    /**
     * A single path serves listing, adding, editing and deleting bank cards, so the operation has
     * to be told apart by something other than the path.
     */
    public static final String bank = "Settlement/bank";//绑定的银行卡列表/添加银行卡/编辑银行卡/删除银行卡

    //*******************************************************Feedback反馈
    public static final String UseraddFeedback = "User/addFeedback";

    /**
     * The field is public and non-final, so any code can replace the token directly as well as
     * through setTokenInfo.
     */
    public static String TOKEN = "";
    public static String TOKEN_SECRET = "";

    /**
     * Replaces both values in one call so the token and its secret change together; passing null
     * stores null.
     */
    public static void setTokenInfo(String token, String tokenSecret) {
        TOKEN = token;
        TOKEN_SECRET = tokenSecret;
    }
}
