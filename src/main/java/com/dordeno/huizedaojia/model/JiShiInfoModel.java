/*
 * Holds one technician profile record as plain fields, each with a getter and a setter, and has no
 * logic beyond storing and returning values. Raw ids and codes sit beside their "_format" fields,
 * and no code here derives one from the other, so whatever fills the object must set both. Numeric
 * values are boxed Integers, so any of them reads back as null when never set, and unboxing that
 * null into an int throws NullPointerException.
 */
package com.dordeno.huizedaojia.model;

import java.util.List;

public class JiShiInfoModel {

    /**
     * Kept apart from work_attach_id and from work_attach_format, each with its own setter; none
     * of these setters updates the others, so all three can disagree unless the code that fills
     * this object sets them together.
     */
    private String work_attach_id_format;
    /**
     * technician_id and uid are two independent ids; setting one never changes the other, and both
     * read back as null when never set.
     */
    private Integer technician_id;
    private Integer uid;
    private String name;
    /**
     * A raw Integer code, while sex_format holds its String form; setSex leaves sex_format
     * untouched, so a caller changing one must also set the other. Compare codes with equals or
     * intValue(), because == on two Integer objects compares references and only reliably matches
     * for autoboxed values in the cached range -128 to 127.
     */
    private Integer sex;
    private String mobile;
    private Integer work_year;
    private Integer city_id;
    private String city_name;
    private String address;
    /**
     * Coordinates are kept as text, so they must be parsed before arithmetic; Double.parseDouble
     * throws NumberFormatException on non-numeric text and NullPointerException on null, which is
     * the value here until setLongitude or setLatitude is called.
     */
    private String longitude;
    private String latitude;
    private String desc;
    private String id_card;
    /**
     * Each id-card attachment is a single Integer id, with a matching String in
     * id_card1_attach_format, id_card2_attach_format or id_card3_attach_format; no code here links
     * the two halves of a pair.
     */
    private Integer id_card1_attach_id;
    private Integer id_card2_attach_id;
    private Integer id_card3_attach_id;
    /**
     * A single String for the licence attachments, while license_attach_format is a
     * List<AttachBean>; the class does no splitting or joining, so the number of ids in this
     * string matches the list's length only if whoever fills the object keeps them so.
     * self_attach_ids and self_attach_format work the same way.
     */
    private String license_attach_ids;
    private Integer work_attach_id;
    private String self_attach_ids;
    /**
     * video_id is an Integer and video_format a separate VideoBean; either can be set without the
     * other, so a non-null id does not guarantee a non-null video_format.
     */
    private Integer video_id;
    /**
     * virtual_order_num and order_num are stored separately and never added together here; any
     * combined total has to be computed by the caller, with a null check on each.
     */
    private Integer virtual_order_num;
    /**
     * The score is text, so sorting or averaging needs parsing first; plain string comparison
     * would order "10" before "9".
     */
    private String score;
    /**
     * comment_num, order_num and collect_num are boxed, so incrementing an unset one, as in
     * getComment_num() + 1, unboxes null and throws NullPointerException.
     */
    private Integer comment_num;
    private Integer order_num;
    private Integer collect_num;
    private Integer appointment_time_unit;
    /**
     * start_time and end_time are free text; nothing parses them or checks that the start comes
     * before the end.
     */
    private String start_time;
    private String end_time;
    /**
     * Stored as text, so any percentage arithmetic must parse the string first and handle null.
     */
    private String profit_sharing_ratio;
    /**
     * status, is_update, add_type, is_work and is_del are raw Integer codes with no validation;
     * any value, including null, is accepted and returned unchanged.
     */
    private Integer status;
    private Integer is_update;
    private Integer add_type;

    private Integer is_work;
    private Integer is_del;
    private String reject_reason;
    /**
     * audit_time, create_time and update_time are Integers, so they hold at most 2147483647 and
     * are null until set; no conversion to a date happens here.
     */
    private Integer audit_time;
    private Integer create_time;
    private Integer update_time;
    private String id_card1_attach_format;
    private String id_card2_attach_format;
    private String id_card3_attach_format;
    private String work_attach_format;
    /**
     * Both attachment lists are stored and returned as the same reference the setter received,
     * with no copy, so adding to the list from getLicense_attach_format() or
     * getSelf_attach_format() changes this object; either may also be null.
     */
    private List<AttachBean> license_attach_format;
    private List<AttachBean> self_attach_format;
    /**
     * 视频信息
     */
    private VideoBean video_format;

    private String sex_format;

    public String getWork_attach_id_format() {
        return work_attach_id_format;
    }

    public void setWork_attach_id_format(String work_attach_id_format) {
        this.work_attach_id_format = work_attach_id_format;
    }

    public Integer getTechnician_id() {
        return technician_id;
    }

    public void setTechnician_id(Integer technician_id) {
        this.technician_id = technician_id;
    }

    public Integer getUid() {
        return uid;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Integer getWork_year() {
        return work_year;
    }

    public void setWork_year(Integer work_year) {
        this.work_year = work_year;
    }

    public Integer getCity_id() {
        return city_id;
    }

    public void setCity_id(Integer city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public Integer getId_card1_attach_id() {
        return id_card1_attach_id;
    }

    public void setId_card1_attach_id(Integer id_card1_attach_id) {
        this.id_card1_attach_id = id_card1_attach_id;
    }

    public Integer getId_card2_attach_id() {
        return id_card2_attach_id;
    }

    public void setId_card2_attach_id(Integer id_card2_attach_id) {
        this.id_card2_attach_id = id_card2_attach_id;
    }

    public Integer getId_card3_attach_id() {
        return id_card3_attach_id;
    }

    public void setId_card3_attach_id(Integer id_card3_attach_id) {
        this.id_card3_attach_id = id_card3_attach_id;
    }

    public String getLicense_attach_ids() {
        return license_attach_ids;
    }

    public void setLicense_attach_ids(String license_attach_ids) {
        this.license_attach_ids = license_attach_ids;
    }

    public Integer getWork_attach_id() {
        return work_attach_id;
    }

    public void setWork_attach_id(Integer work_attach_id) {
        this.work_attach_id = work_attach_id;
    }

    public String getSelf_attach_ids() {
        return self_attach_ids;
    }

    public void setSelf_attach_ids(String self_attach_ids) {
        this.self_attach_ids = self_attach_ids;
    }

    public Integer getVideo_id() {
        return video_id;
    }

    public void setVideo_id(Integer video_id) {
        this.video_id = video_id;
    }

    public Integer getVirtual_order_num() {
        return virtual_order_num;
    }

    public void setVirtual_order_num(Integer virtual_order_num) {
        this.virtual_order_num = virtual_order_num;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public Integer getComment_num() {
        return comment_num;
    }

    public void setComment_num(Integer comment_num) {
        this.comment_num = comment_num;
    }

    public Integer getOrder_num() {
        return order_num;
    }

    public void setOrder_num(Integer order_num) {
        this.order_num = order_num;
    }

    public Integer getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(Integer collect_num) {
        this.collect_num = collect_num;
    }

    public Integer getAppointment_time_unit() {
        return appointment_time_unit;
    }

    public void setAppointment_time_unit(Integer appointment_time_unit) {
        this.appointment_time_unit = appointment_time_unit;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getProfit_sharing_ratio() {
        return profit_sharing_ratio;
    }

    public void setProfit_sharing_ratio(String profit_sharing_ratio) {
        this.profit_sharing_ratio = profit_sharing_ratio;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getIs_update() {
        return is_update;
    }

    public void setIs_update(Integer is_update) {
        this.is_update = is_update;
    }

    public Integer getAdd_type() {
        return add_type;
    }

    public void setAdd_type(Integer add_type) {
        this.add_type = add_type;
    }

    public Integer getIs_work() {
        return is_work;
    }

    public void setIs_work(Integer is_work) {
        this.is_work = is_work;
    }

    public Integer getIs_del() {
        return is_del;
    }

    public void setIs_del(Integer is_del) {
        this.is_del = is_del;
    }

    public String getReject_reason() {
        return reject_reason;
    }

    public void setReject_reason(String reject_reason) {
        this.reject_reason = reject_reason;
    }

    public Integer getAudit_time() {
        return audit_time;
    }

    public void setAudit_time(Integer audit_time) {
        this.audit_time = audit_time;
    }

    public Integer getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Integer create_time) {
        this.create_time = create_time;
    }

    public Integer getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(Integer update_time) {
        this.update_time = update_time;
    }

    public String getId_card1_attach_format() {
        return id_card1_attach_format;
    }

    public void setId_card1_attach_format(String id_card1_attach_format) {
        this.id_card1_attach_format = id_card1_attach_format;
    }

    public String getId_card2_attach_format() {
        return id_card2_attach_format;
    }

    public void setId_card2_attach_format(String id_card2_attach_format) {
        this.id_card2_attach_format = id_card2_attach_format;
    }

    public String getId_card3_attach_format() {
        return id_card3_attach_format;
    }

    public void setId_card3_attach_format(String id_card3_attach_format) {
        this.id_card3_attach_format = id_card3_attach_format;
    }

    public String getWork_attach_format() {
        return work_attach_format;
    }

    public void setWork_attach_format(String work_attach_format) {
        this.work_attach_format = work_attach_format;
    }

    public List<AttachBean> getLicense_attach_format() {
        return license_attach_format;
    }

    public void setLicense_attach_format(List<AttachBean> license_attach_format) {
        this.license_attach_format = license_attach_format;
    }

    public List<AttachBean> getSelf_attach_format() {
        return self_attach_format;
    }

    public void setSelf_attach_format(List<AttachBean> self_attach_format) {
        this.self_attach_format = self_attach_format;
    }

    public VideoBean getVideo_format() {
        return video_format;
    }

    public void setVideo_format(VideoBean video_format) {
        this.video_format = video_format;
    }

    public String getSex_format() {
        return sex_format;
    }

    public void setSex_format(String sex_format) {
        this.sex_format = sex_format;
    }
}
