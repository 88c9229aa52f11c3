/*
 * Holds the details of one order as fields with getters and setters, and has no logic of its own.
 * Raw numeric or coded values sit beside String *_format fields that hold display text. Nested
 * objects hold the related address, platform, agent, technician, user, service lines and privacy
 * mobile data. No method reads any field other than its own or checks a value, so each getter
 * returns exactly what was last set. Unset fields keep Java defaults: 0 for numbers and null for
 * strings, objects and the list, and nothing keeps a raw value and its formatted text in step.
 */
package com.dordeno.huizedaojia.model;

import com.dordeno.huizedaojia.model.orderDetailSub.Address;
import com.dordeno.huizedaojia.model.orderDetailSub.Agent;
import com.dordeno.huizedaojia.model.orderDetailSub.Platform;
import com.dordeno.huizedaojia.model.orderDetailSub.PrivacyMobileModel;
import com.dordeno.huizedaojia.model.orderDetailSub.ServiceList;
import com.dordeno.huizedaojia.model.orderDetailSub.Technician;
import com.dordeno.huizedaojia.model.orderDetailSub.User;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring a serialVersionUID, so the JVM computes one from the
 * class shape. Adding, removing or retyping any member changes that value, and older serialized
 * instances then fail to deserialize with InvalidClassException. equals and hashCode are not
 * overridden, so two instances with the same order_id are still unequal and count as distinct keys
 * in a HashMap.
 */
public class OrderDetailsModel implements Serializable{
    /**
     * Ids are primitive int, so an id that was never set reads as 0, and callers cannot tell a
     * missing id from a stored 0.
     */
    private int order_id;
    private int parent_order_id;
    private int uid;
    /**
     * Unlike order_id, order_sn is a String, so it keeps any leading zeros or non-digit characters
     * that an int could not hold.
     */
    private String order_sn;
    /**
     * order_status is a numeric code, and its readable text lives separately in
     * order_status_format. Setting one never updates the other, so both must be set together for
     * them to agree.
     */
    private int order_status;
    private int has_refund;
    private String transaction_id;
    /**
     * Amounts are int, so no fraction can be stored here, and arithmetic on them is integer
     * arithmetic. For example, 7 / 2 gives 3. The text to show for each amount comes from its
     * matching *_format field.
     */
    private int pay_price;
    /**
     * distance is the only double field, so it is the only numeric field here that can hold a
     * fraction.
     */
    private double distance;
    private int service_price;
    private int car_price;
    /**
     * These timestamps are int, so any value assigned from a long must fit in 32 bits, at most
     * 2147483647. A larger value cast down would wrap silently.
     */
    private int add_time;
    private int pay_time;
    private int time_long;
    /**
     * start_time and end_time are the only long time fields. Moving them into the int time fields
     * needs a narrowing cast, which drops the high bits without error.
     */
    private long start_time;
    private long end_time;
    private String remark;
    /**
     * cron_cancel_time and cancel_time are separate fields, and nothing here links them or orders
     * them against each other.
     */
    private int cron_cancel_time;
    private int cancel_time;
    private String cancel_remark;
    private int receiving_time;
    private int serout_time;
    private int arrive_time;
    /**
     * arrive_img is an int, and the text form for display is held apart in arrive_img_foramt.
     */
    private int arrive_img;
    /**
     * Coordinates are Strings, so numeric use needs parsing. Double.parseDouble throws
     * NumberFormatException on malformed text and NullPointerException when the field was never
     * set.
     */
    private String arrive_lng;
    private String arrive_lat;
    private String arrive_address;
    private int start_service_time;
    private int end_service_time;
    /**
     * Mirrors arrive_img: an int here, with its String counterpart in end_service_img_foramt.
     */
    private int end_service_img;
    private String end_service_lng;
    private String end_service_lat;
    private String end_service_address;
    /**
     * Flag-like fields such as is_comment, is_user_del and is_technician_del are int, not boolean.
     * Any int value can be stored, since no setter restricts the range.
     */
    private int is_comment;
    private int rejected_time;
    private String rejected_remark;
    private int is_user_del;
    private int is_technician_del;
    /**
     * Each proportion is kept as a String. Converting it to a number is left to callers, and null
     * means it was never set.
     */
    private String system_proportion;
    private String platform_proportion;
    private int agent_id;
    private int agent_type;
    private String agent_proportion;
    private int technician_id;
    private String technician_proportion;
    /**
     * The last_* amounts are separate fields from service_price, car_price and pay_price. No code
     * here derives one group from the other.
     */
    private int last_service_price;
    private int last_car_price;
    private int last_refund_price;
    /**
     * Both profit-sharing markers are int and are stored as given, with no check of their range.
     */
    private int is_wx_profitsharing;
    private int need_profitsharing;
    private int profitsharing_time;
    private int platform_id;
    private int order_type;

    //订单类型
    private String order_type_format;

    //格式化展示字段
    private String add_time_format;//下单时间
    /**
     * Each *_format String is stored exactly as supplied. This class never builds one from the raw
     * field with the same stem, so a raw value can change while its text stays stale.
     */
    private String pay_time_format;//订单支付时间
    private String order_status_format;//订单状态
    private String has_refund_format;//是否有退款操作
    private String pay_price_format; //订单实付服务费
    private String service_price_format;//订单合计服务费
    private String car_price_format;//车费（停车费）

    /**
     * start_time_format and end_time_format pair with the long fields start_time and end_time. The
     * other time texts pair with int time fields.
     */
    private String start_time_format;//工作开始时间
    private String end_time_format;//工作结束时间
    private String cancel_time_format; //取消订单时间
    private String receiving_time_format;//接单时间
    private String serout_time_format;//服务中时间
    private String arrive_time_format;//到达上门时间
    private String start_service_time_format;//开始服务时间
    private String end_service_time_format;//结束服务时间
    private String rejected_time_format;//拒绝服务时间
    private String profitsharing_time_format;//分账时间

    /**
     * These texts pair with the int last_service_price, last_car_price and last_refund_price
     * fields above.
     */
    private String last_service_price_format; //最终服务费
    private String last_car_price_format;//车费
    private String last_refund_price_format;//用户退款金额

    /**
     * The two *_foramt fields are the String counterparts of the int fields arrive_img and
     * end_service_img. They are spelled differently from the other *_format fields, so code that
     * builds accessor names from "_format" will not find them.
     */
    private String arrive_img_foramt;//上门开始上传的图片链接
    private String end_service_img_foramt;//上门结束上传的图片链接

    /**
     * service_hotline is the only display field with no raw counterpart in this class.
     */
    private String service_hotline;//客服热线

    /**
     * Every accessor pair below follows one pattern: the getter returns the stored value or
     * reference, and the setter overwrites it with no null check, trimming or validation.
     */
    public String getService_hotline() {
        return service_hotline;
    }

    public void setService_hotline(String service_hotline) {
        this.service_hotline = service_hotline;
    }

    public String getOrder_type_format() {
        return order_type_format;
    }

    public void setOrder_type_format(String order_type_format) {
        this.order_type_format = order_type_format;
    }

    public String getAdd_time_format() {
        return add_time_format;
    }

    public void setAdd_time_format(String add_time_format) {
        this.add_time_format = add_time_format;
    }

    public String getPay_time_format() {
        return pay_time_format;
    }

    public void setPay_time_format(String pay_time_format) {
        this.pay_time_format = pay_time_format;
    }

    public String getOrder_status_format() {
        return order_status_format;
    }

    public void setOrder_status_format(String order_status_format) {
        this.order_status_format = order_status_format;
    }

    public String getHas_refund_format() {
        return has_refund_format;
    }

    public void setHas_refund_format(String has_refund_format) {
        this.has_refund_format = has_refund_format;
    }

    public String getPay_price_format() {
        return pay_price_format;
    }

    public void setPay_price_format(String pay_price_format) {
        this.pay_price_format = pay_price_format;
    }

    public String getService_price_format() {
        return service_price_format;
    }

    public void setService_price_format(String service_price_format) {
        this.service_price_format = service_price_format;
    }

    public String getCar_price_format() {
        return car_price_format;
    }

    public void setCar_price_format(String car_price_format) {
        this.car_price_format = car_price_format;
    }

    public String getStart_time_format() {
        return start_time_format;
    }

    public void setStart_time_format(String start_time_format) {
        this.start_time_format = start_time_format;
    }

    public String getEnd_time_format() {
        return end_time_format;
    }

    public void setEnd_time_format(String end_time_format) {
        this.end_time_format = end_time_format;
    }

    public String getCancel_time_format() {
        return cancel_time_format;
    }

    public void setCancel_time_format(String cancel_time_format) {
        this.cancel_time_format = cancel_time_format;
    }

    public String getReceiving_time_format() {
        return receiving_time_format;
    }

    public void setReceiving_time_format(String receiving_time_format) {
        this.receiving_time_format = receiving_time_format;
    }

    public String getSerout_time_format() {
        return serout_time_format;
    }

    public void setSerout_time_format(String serout_time_format) {
        this.serout_time_format = serout_time_format;
    }

    public String getArrive_time_format() {
        return arrive_time_format;
    }

    public void setArrive_time_format(String arrive_time_format) {
        this.arrive_time_format = arrive_time_format;
    }

    public String getStart_service_time_format() {
        return start_service_time_format;
    }

    public void setStart_service_time_format(String start_service_time_format) {
        this.start_service_time_format = start_service_time_format;
    }

    public String getEnd_service_time_format() {
        return end_service_time_format;
    }

    public void setEnd_service_time_format(String end_service_time_format) {
        this.end_service_time_format = end_service_time_format;
    }

    public String getRejected_time_format() {
        return rejected_time_format;
    }

    public void setRejected_time_format(String rejected_time_format) {
        this.rejected_time_format = rejected_time_format;
    }

    public String getProfitsharing_time_format() {
        return profitsharing_time_format;
    }

    public void setProfitsharing_time_format(String profitsharing_time_format) {
        this.profitsharing_time_format = profitsharing_time_format;
    }

    public String getLast_service_price_format() {
        return last_service_price_format;
    }

    public void setLast_service_price_format(String last_service_price_format) {
        this.last_service_price_format = last_service_price_format;
    }

    public String getLast_car_price_format() {
        return last_car_price_format;
    }

    public void setLast_car_price_format(String last_car_price_format) {
        this.last_car_price_format = last_car_price_format;
    }

    public String getLast_refund_price_format() {
        return last_refund_price_format;
    }

    public void setLast_refund_price_format(String last_refund_price_format) {
        this.last_refund_price_format = last_refund_price_format;
    }

    public String getArrive_img_foramt() {
        return arrive_img_foramt;
    }

    public void setArrive_img_foramt(String arrive_img_foramt) {
        this.arrive_img_foramt = arrive_img_foramt;
    }

    public String getEnd_service_img_foramt() {
        return end_service_img_foramt;
    }

    public void setEnd_service_img_foramt(String end_service_img_foramt) {
        this.end_service_img_foramt = end_service_img_foramt;
    }

    /**
     * Primitive getters never return null. They return 0 (or 0.0 for distance) when nothing was
     * set.
     */
    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getPlatform_id() {
        return platform_id;
    }

    public void setPlatform_id(int platform_id) {
        this.platform_id = platform_id;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public int getParent_order_id() {
        return parent_order_id;
    }

    public void setParent_order_id(int parent_order_id) {
        this.parent_order_id = parent_order_id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public int getHas_refund() {
        return has_refund;
    }

    public void setHas_refund(int has_refund) {
        this.has_refund = has_refund;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public int getPay_price() {
        return pay_price;
    }

    public void setPay_price(int pay_price) {
        this.pay_price = pay_price;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getService_price() {
        return service_price;
    }

    public void setService_price(int service_price) {
        this.service_price = service_price;
    }

    public int getCar_price() {
        return car_price;
    }

    public void setCar_price(int car_price) {
        this.car_price = car_price;
    }

    public int getAdd_time() {
        return add_time;
    }

    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }

    public int getPay_time() {
        return pay_time;
    }

    public void setPay_time(int pay_time) {
        this.pay_time = pay_time;
    }

    public int getTime_long() {
        return time_long;
    }

    public void setTime_long(int time_long) {
        this.time_long = time_long;
    }

    /**
     * Returns long, unlike the int getters of the other time fields, so assigning the result to an
     * int needs an explicit cast.
     */
    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getCron_cancel_time() {
        return cron_cancel_time;
    }

    public void setCron_cancel_time(int cron_cancel_time) {
        this.cron_cancel_time = cron_cancel_time;
    }

    public int getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(int cancel_time) {
        this.cancel_time = cancel_time;
    }

    public String getCancel_remark() {
        return cancel_remark;
    }

    public void setCancel_remark(String cancel_remark) {
        this.cancel_remark = cancel_remark;
    }

    public int getReceiving_time() {
        return receiving_time;
    }

    public void setReceiving_time(int receiving_time) {
        this.receiving_time = receiving_time;
    }

    public int getSerout_time() {
        return serout_time;
    }

    public void setSerout_time(int serout_time) {
        this.serout_time = serout_time;
    }

    public int getArrive_time() {
        return arrive_time;
    }

    public void setArrive_time(int arrive_time) {
        this.arrive_time = arrive_time;
    }

    public int getArrive_img() {
        return arrive_img;
    }

    public void setArrive_img(int arrive_img) {
        this.arrive_img = arrive_img;
    }

    public String getArrive_lng() {
        return arrive_lng;
    }

    public void setArrive_lng(String arrive_lng) {
        this.arrive_lng = arrive_lng;
    }

    public String getArrive_lat() {
        return arrive_lat;
    }

    public void setArrive_lat(String arrive_lat) {
        this.arrive_lat = arrive_lat;
    }

    public String getArrive_address() {
        return arrive_address;
    }

    public void setArrive_address(String arrive_address) {
        this.arrive_address = arrive_address;
    }

    public int getStart_service_time() {
        return start_service_time;
    }

    public void setStart_service_time(int start_service_time) {
        this.start_service_time = start_service_time;
    }

    public int getEnd_service_time() {
        return end_service_time;
    }

    public void setEnd_service_time(int end_service_time) {
        this.end_service_time = end_service_time;
    }

    public int getEnd_service_img() {
        return end_service_img;
    }

    public void setEnd_service_img(int end_service_img) {
        this.end_service_img = end_service_img;
    }

    public String getEnd_service_lng() {
        return end_service_lng;
    }

    public void setEnd_service_lng(String end_service_lng) {
        this.end_service_lng = end_service_lng;
    }

    public String getEnd_service_lat() {
        return end_service_lat;
    }

    public void setEnd_service_lat(String end_service_lat) {
        this.end_service_lat = end_service_lat;
    }

    public String getEnd_service_address() {
        return end_service_address;
    }

    public void setEnd_service_address(String end_service_address) {
        this.end_service_address = end_service_address;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
    }

    public int getRejected_time() {
        return rejected_time;
    }

    public void setRejected_time(int rejected_time) {
        this.rejected_time = rejected_time;
    }

    public String getRejected_remark() {
        return rejected_remark;
    }

    public void setRejected_remark(String rejected_remark) {
        this.rejected_remark = rejected_remark;
    }

    public int getIs_user_del() {
        return is_user_del;
    }

    public void setIs_user_del(int is_user_del) {
        this.is_user_del = is_user_del;
    }

    public int getIs_technician_del() {
        return is_technician_del;
    }

    public void setIs_technician_del(int is_technician_del) {
        this.is_technician_del = is_technician_del;
    }

    public String getSystem_proportion() {
        return system_proportion;
    }

    public void setSystem_proportion(String system_proportion) {
        this.system_proportion = system_proportion;
    }

    public String getPlatform_proportion() {
        return platform_proportion;
    }

    public void setPlatform_proportion(String platform_proportion) {
        this.platform_proportion = platform_proportion;
    }

    public int getAgent_id() {
        return agent_id;
    }

    public void setAgent_id(int agent_id) {
        this.agent_id = agent_id;
    }

    public int getAgent_type() {
        return agent_type;
    }

    public void setAgent_type(int agent_type) {
        this.agent_type = agent_type;
    }

    public String getAgent_proportion() {
        return agent_proportion;
    }

    public void setAgent_proportion(String agent_proportion) {
        this.agent_proportion = agent_proportion;
    }

    public int getTechnician_id() {
        return technician_id;
    }

    public void setTechnician_id(int technician_id) {
        this.technician_id = technician_id;
    }

    public String getTechnician_proportion() {
        return technician_proportion;
    }

    public void setTechnician_proportion(String technician_proportion) {
        this.technician_proportion = technician_proportion;
    }

    public int getLast_service_price() {
        return last_service_price;
    }

    public void setLast_service_price(int last_service_price) {
        this.last_service_price = last_service_price;
    }

    public int getLast_car_price() {
        return last_car_price;
    }

    public void setLast_car_price(int last_car_price) {
        this.last_car_price = last_car_price;
    }

    public int getLast_refund_price() {
        return last_refund_price;
    }

    public void setLast_refund_price(int last_refund_price) {
        this.last_refund_price = last_refund_price;
    }

    public int getIs_wx_profitsharing() {
        return is_wx_profitsharing;
    }

    public void setIs_wx_profitsharing(int is_wx_profitsharing) {
        this.is_wx_profitsharing = is_wx_profitsharing;
    }

    public int getNeed_profitsharing() {
        return need_profitsharing;
    }

    public void setNeed_profitsharing(int need_profitsharing) {
        this.need_profitsharing = need_profitsharing;
    }

    public int getProfitsharing_time() {
        return profitsharing_time;
    }

    public void setProfitsharing_time(int profitsharing_time) {
        this.profitsharing_time = profitsharing_time;
    }

    /**
     * Serializing this model also serializes these referenced objects. Each non-null one must
     * itself be Serializable, or writeObject throws NotSerializableException.
     */
    private Address address;
    private Platform platform;

    /**
     * Returns the stored reference itself, not a copy.
     */
    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public Platform getPlatform() {
        return platform;
    }

    public void setPlatform(Platform platform) {
        this.platform = platform;
    }

    /**
     * agent follows the same rules as the other nested objects: it is held by reference, is null
     * until set, and takes part in serialization.
     */
    private Agent agent;

    public Agent getAgent() {
        return agent;
    }

    public void setAgent(Agent agent) {
        this.agent = agent;
    }

    /**
     * technician is held by reference and is separate from the int technician_id. Setting one does
     * not set the other.
     */
    private Technician technician;

    public Technician getTechnician() {
        return technician;
    }

    public void setTechnician(Technician technician) {
        this.technician = technician;
    }

    /**
     * user is null until set, and is separate from the int uid.
     */
    private User user;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * The setter keeps the caller's list object, so later changes to that list show through
     * getService_list. A null list stays null rather than becoming empty, so callers must check
     * before iterating.
     */
    private List<ServiceList> service_list;

    public List<ServiceList> getService_list() {
        return service_list;
    }

    /**
     * Stores the given list as is, with no copy and no filtering of null elements.
     */
    public void setService_list(List<ServiceList> service_list) {
        this.service_list = service_list;
    }

    /**
     * privacy_mobile is null until set and must be Serializable whenever a non-null value is
     * present during serialization.
     */
    private PrivacyMobileModel privacy_mobile;

    public PrivacyMobileModel getPrivacy_mobile() {
        return privacy_mobile;
    }

    public void setPrivacy_mobile(PrivacyMobileModel privacy_mobile) {
        this.privacy_mobile = privacy_mobile;
    }
}
