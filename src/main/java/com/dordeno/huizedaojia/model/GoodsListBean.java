/*
 * Holds one goods or stock record as a flat, mutable bean. Integer codes, quantities, prices and
 * ids sit beside String fields whose names end in _format. Each field has its own getter and
 * setter, which only read or assign it, with no validation, conversion or cross-field updates.
 * Because nothing links a raw value to its _format partner, or the quantity fields to one another,
 * whatever fills the bean must set each related field itself, and the order of setter calls does
 * not matter. Untouched fields keep the Java defaults: 0 for int, null for String and false for
 * the boolean.
 */
package com.dordeno.huizedaojia.model;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so Java computes one from the class shape.
 * Adding, removing or renaming a field or non-private method changes that value, and bytes written
 * under the earlier shape then fail to deserialize with InvalidClassException. Every field is a
 * primitive or String and none is transient, so default serialization writes all of them,
 * including the selection flag and the edit-text fields.
 */
public class GoodsListBean implements Serializable {


    /**
     * No field acts as a key here, and equals and hashCode are inherited from Object. Two beans
     * holding identical values are therefore unequal, and lookups in hash-based collections go by
     * instance, not by content.
     */
    private int id;
    private String sn;
    /**
     * type holds the raw int and type_format its text form, and the two are stored separately.
     * Calling setType(2) leaves getType_format returning whatever was set before, or null if it
     * was never set.
     */
    private int type;
    private String type_format;
    private int product_id;
    private int partner_id;
    private int store_id;
    private int warehouse_id;
    private int position_id;
    private int uid;
    private int cat_id_1;
    private int cat_id_2;
    /**
     * num_in, num_out and num_current are three independent ints, and no setter recomputes the
     * others. After setNum_in(10) and setNum_out(3), getNum_current still returns its default 0
     * until a caller sets it explicitly.
     */
    private int num_in;
    private int num_out;
    private int num_current;
    /**
     * num_warn is only stored; this class never compares it with num_current or any other count.
     */
    private int num_warn;
    /**
     * num_unit and num_unit_format follow the same pattern as type: an int code and a text field,
     * each set on its own.
     */
    private int num_unit;
    private String num_unit_format;
    /**
     * Each of the three cloud category levels has an int id here and a matching _format String
     * declared just below. Setting an id does not refresh its text, so both must be written
     * together for them to agree.
     */
    private int cloud_cat_id1;
    private int cloud_cat_id2;
    private int cloud_cat_id3;
    private String cloud_cat_id1_format;
    private String cloud_cat_id2_format;
    private String cloud_cat_id3_format;
    private String batch_number;
    /**
     * weight and weignt_unit are plain ints with no unit conversion in this class.
     * weignt_unit_format is their text partner and is not derived from either.
     */
    private int weight;
    private int weignt_unit;
    private String weignt_unit_format;
    private int cover_id;
    private int video_cover_id;
    /**
     * in_time, return_time and del_time are 32-bit ints stored exactly as supplied. Their readable
     * forms live in the separate _time_format Strings, which are never computed from them.
     */
    private int in_time;
    /**
     * return_is and is_del are ints rather than booleans, so the getters hand back the raw number,
     * 0 when unset, and any meaning of other values is left to the caller.
     */
    private int return_is;
    private int return_time;
    /**
     * The count_ fields are independent totals with no arithmetic between them here. For example,
     * count_in_un_out is not derived from num_in and num_out.
     */
    private int count_in_on_out;
    private int count_out_type1;
    private int count_out_uids;
    private int count_out_un_in;
    private int count_in_un_out;
    private int is_del;
    private int del_time;
    /**
     * title and edit_title are separate Strings, and setEdit_title never touches title. An edited
     * title stays apart from the stored one until a caller copies it across.
     */
    private String title;
    private String product_sn;
    private int video_id;
    /**
     * attach_ids is held as a single String; this class does no splitting or parsing of it.
     */
    private String attach_ids;
    private String message;
    private String partner_format;
    private String cat_format;
    private String in_time_format;
    private String return_time_format;
    private String cover_format;
    private String user_format;
    private String position_format;
    private String warehouse_format;
    /**
     * is_check is a primitive boolean, so it starts false and can never be null. Its getter
     * follows the JavaBeans isXxx pattern for booleans, which yields the name isIs_check.
     */
    private boolean is_check;
    private String out_time_format;
    private String product_partner_format;

    private String edit_title;
    /**
     * et_text and et_text_price are plain Strings with no link to title or to the int price
     * fields. Like every other field, they are written out when the bean is serialized.
     */
    private String et_text;
    private String et_text_price;
    private String price_cost_format;
    private String price_tag_format;
    /**
     * price_cost and price_tag are ints, while price_cost_format, price_tag_format,
     * price_pledge_format and the _dark fields are separate Strings. No setter derives one form
     * from another, so a price change must be written to each form a reader uses.
     */
    private int price_cost;
    private int price_tag;
    private String price_pledge_format;
    /**
     * num_in_un is another standalone int and is not tied to num_in.
     */
    private int num_in_un;

    private String price_cost_dark;
    private String price_tag_dark;


    /**
     * content and spec_info are stored as given, with no length limit or trimming.
     */
    private String content;
    private String spec_info;

    private String base_name;
    /**
     * cloud_price is kept as a String, unlike the int price_cost and price_tag, so any comparison
     * or arithmetic needs parsing by the caller. Its display text is held separately in
     * cloud_price_format.
     */
    private String cloud_price;
    private String cloud_price_format;

    private int cloud_pay_num;

    /**
     * cloud_status is an int code with a separate cloud_status_format text. Its getter and setter
     * sit apart in the class but act on this one field.
     */
    private int cloud_status;

    private String cloud_status_format;

    private String ctime_format;


    /**
     * Returns the stored int with no mapping to cloud_status_format.
     */
    public int getCloud_status() {
        return cloud_status;
    }

    public String getCloud_cat_id1_format() {
        return cloud_cat_id1_format;
    }

    public void setCloud_cat_id1_format(String cloud_cat_id1_format) {
        this.cloud_cat_id1_format = cloud_cat_id1_format;
    }

    public String getCloud_cat_id2_format() {
        return cloud_cat_id2_format;
    }

    public void setCloud_cat_id2_format(String cloud_cat_id2_format) {
        this.cloud_cat_id2_format = cloud_cat_id2_format;
    }

    public String getCloud_cat_id3_format() {
        return cloud_cat_id3_format;
    }

    public void setCloud_cat_id3_format(String cloud_cat_id3_format) {
        this.cloud_cat_id3_format = cloud_cat_id3_format;
    }

    public int getCloud_cat_id1() {
        return cloud_cat_id1;
    }

    public void setCloud_cat_id1(int cloud_cat_id1) {
        this.cloud_cat_id1 = cloud_cat_id1;
    }

    public int getCloud_cat_id2() {
        return cloud_cat_id2;
    }

    public void setCloud_cat_id2(int cloud_cat_id2) {
        this.cloud_cat_id2 = cloud_cat_id2;
    }

    public int getCloud_cat_id3() {
        return cloud_cat_id3;
    }

    public void setCloud_cat_id3(int cloud_cat_id3) {
        this.cloud_cat_id3 = cloud_cat_id3;
    }


    public String getCtime_format() {
        return ctime_format;
    }

    public void setCtime_format(String ctime_format) {
        this.ctime_format = ctime_format;
    }

    public String getCloud_status_format() {
        return cloud_status_format;
    }

    public void setCloud_status_format(String cloud_status_format) {
        this.cloud_status_format = cloud_status_format;
    }

    public void setCloud_status(int cloud_status) {
        this.cloud_status = cloud_status;
    }

    public int getCloud_pay_num() {
        return cloud_pay_num;
    }

    public void setCloud_pay_num(int cloud_pay_num) {
        this.cloud_pay_num = cloud_pay_num;
    }

    public String getBase_name() {
        return base_name;
    }

    public void setBase_name(String base_name) {
        this.base_name = base_name;
    }

    public String getCloud_price_format() {
        return cloud_price_format;
    }

    public void setCloud_price_format(String cloud_price_format) {
        this.cloud_price_format = cloud_price_format;
    }

    public String getCloud_price() {
        return cloud_price;
    }

    public void setCloud_price(String cloud_price) {
        this.cloud_price = cloud_price;
    }


    public String getBatch_number() {
        return batch_number;
    }

    public void setBatch_number(String batch_number) {
        this.batch_number = batch_number;
    }

    public String getPrice_cost_dark() {
        return price_cost_dark;
    }

    public void setPrice_cost_dark(String price_cost_dark) {
        this.price_cost_dark = price_cost_dark;
    }

    public String getPrice_tag_dark() {
        return price_tag_dark;
    }

    public void setPrice_tag_dark(String price_tag_dark) {
        this.price_tag_dark = price_tag_dark;
    }

    public String getPrice_pledge_format() {
        return price_pledge_format;
    }

    public void setPrice_pledge_format(String price_pledge_format) {
        this.price_pledge_format = price_pledge_format;
    }

    public int getNum_in_un() {
        return num_in_un;
    }

    public void setNum_in_un(int num_in_un) {
        this.num_in_un = num_in_un;
    }

    public String getProduct_partner_format() {
        return product_partner_format;
    }

    public void setProduct_partner_format(String product_partner_format) {
        this.product_partner_format = product_partner_format;
    }

    //归还时间
    public String getReturn_time_format() {
        return return_time_format;
    }

    /**
     * Stores only the text; the int return_time is left unchanged.
     */
    public void setReturn_time_format(String return_time_format) {
        this.return_time_format = return_time_format;
    }

    //出库时间
    public String getOut_time_format() {
        return out_time_format;
    }

    public void setOut_time_format(String out_time_format) {
        this.out_time_format = out_time_format;
    }


    // 是否选择
    public boolean isIs_check() {
        return is_check;
    }

    /**
     * Only records the flag. No list or count in this class changes with it, so totals over
     * selected beans have to be found by going through the beans and calling isIs_check.
     */
    public void setIs_check(boolean is_check) {
        this.is_check = is_check;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getType_format() {
        return type_format;
    }

    public void setType_format(String type_format) {
        this.type_format = type_format;
    }

    public String getEt_text_price() {
        return et_text_price;
    }

    public void setEt_text_price(String et_text_price) {
        this.et_text_price = et_text_price;
    }

    public String getEt_text() {
        return et_text;
    }

    public void setEt_text(String et_text) {
        this.et_text = et_text;
    }

    public String getUser_format() {
        return user_format;
    }

    public void setUser_format(String user_format) {
        this.user_format = user_format;
    }

    public int getCount_in_on_out() {
        return count_in_on_out;
    }

    public void setCount_in_on_out(int count_in_on_out) {
        this.count_in_on_out = count_in_on_out;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public int getPartner_id() {
        return partner_id;
    }

    public void setPartner_id(int partner_id) {
        this.partner_id = partner_id;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public int getWarehouse_id() {
        return warehouse_id;
    }

    public void setWarehouse_id(int warehouse_id) {
        this.warehouse_id = warehouse_id;
    }

    public int getPosition_id() {
        return position_id;
    }

    public void setPosition_id(int position_id) {
        this.position_id = position_id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }



    public int getNum_in() {
        return num_in;
    }

    public void setNum_in(int num_in) {
        this.num_in = num_in;
    }

    public int getNum_out() {
        return num_out;
    }

    public void setNum_out(int num_out) {
        this.num_out = num_out;
    }

    public int getNum_current() {
        return num_current;
    }

    /**
     * Accepts any int, including a negative one, and performs no check against num_in minus
     * num_out. With num_in 10 and num_out 3, setNum_current(5) is stored as 5.
     */
    public void setNum_current(int num_current) {
        this.num_current = num_current;
    }

    public int getNum_warn() {
        return num_warn;
    }

    public void setNum_warn(int num_warn) {
        this.num_warn = num_warn;
    }

    public int getNum_unit() {
        return num_unit;
    }

    public void setNum_unit(int num_unit) {
        this.num_unit = num_unit;
    }



    public int getPrice_tag() {
        return price_tag;
    }

    /**
     * Does not refresh price_tag_format or price_tag_dark. After setPrice_tag(200),
     * getPrice_tag_format still returns the previously set text, or null if none was set.
     */
    public void setPrice_tag(int price_tag) {
        this.price_tag = price_tag;
    }

    public int getPrice_cost() {
        return price_cost;
    }

    public void setPrice_cost(int price_cost) {
        this.price_cost = price_cost;
    }

    public int getReturn_is() {
        return return_is;
    }

    public void setReturn_is(int return_is) {
        this.return_is = return_is;
    }

    public int getReturn_time() {
        return return_time;
    }

    public void setReturn_time(int return_time) {
        this.return_time = return_time;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getWeignt_unit_format() {
        return weignt_unit_format;
    }

    public void setWeignt_unit_format(String weignt_unit_format) {
        this.weignt_unit_format = weignt_unit_format;
    }

    public int getWeignt_unit() {
        return weignt_unit;
    }

    /**
     * Leaves weignt_unit_format unchanged, so the code and its text can disagree until both are
     * set.
     */
    public void setWeignt_unit(int weignt_unit) {
        this.weignt_unit = weignt_unit;
    }

    public int getCat_id_1() {
        return cat_id_1;
    }

    public void setCat_id_1(int cat_id_1) {
        this.cat_id_1 = cat_id_1;
    }

    public int getCat_id_2() {
        return cat_id_2;
    }

    public void setCat_id_2(int cat_id_2) {
        this.cat_id_2 = cat_id_2;
    }

    public int getCover_id() {
        return cover_id;
    }

    public void setCover_id(int cover_id) {
        this.cover_id = cover_id;
    }

    public int getVideo_cover_id() {
        return video_cover_id;
    }

    public void setVideo_cover_id(int video_cover_id) {
        this.video_cover_id = video_cover_id;
    }

    public int getIn_time() {
        return in_time;
    }

    public void setIn_time(int in_time) {
        this.in_time = in_time;
    }


    public int getCount_out_type1() {
        return count_out_type1;
    }

    public void setCount_out_type1(int count_out_type1) {
        this.count_out_type1 = count_out_type1;
    }

    public int getCount_out_uids() {
        return count_out_uids;
    }

    public void setCount_out_uids(int count_out_uids) {
        this.count_out_uids = count_out_uids;
    }

    public int getCount_out_un_in() {
        return count_out_un_in;
    }

    public void setCount_out_un_in(int count_out_un_in) {
        this.count_out_un_in = count_out_un_in;
    }

    public int getCount_in_un_out() {
        return count_in_un_out;
    }

    public void setCount_in_un_out(int count_in_un_out) {
        this.count_in_un_out = count_in_un_out;
    }

    public int getIs_del() {
        return is_del;
    }

    /**
     * Only stores the value. del_time is not set alongside it, and nothing in this class filters
     * or hides a bean whose is_del is nonzero.
     */
    public void setIs_del(int is_del) {
        this.is_del = is_del;
    }

    public int getDel_time() {
        return del_time;
    }

    public void setDel_time(int del_time) {
        this.del_time = del_time;
    }

    public String getEdit_title() {
        return edit_title;
    }

    public void setEdit_title(String edit_title) {
        this.edit_title = edit_title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProduct_sn() {
        return product_sn;
    }

    public void setProduct_sn(String product_sn) {
        this.product_sn = product_sn;
    }

    public int getVideo_id() {
        return video_id;
    }

    public void setVideo_id(int video_id) {
        this.video_id = video_id;
    }

    public String getAttach_ids() {
        return attach_ids;
    }

    public void setAttach_ids(String attach_ids) {
        this.attach_ids = attach_ids;
    }



    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSpec_info() {
        return spec_info;
    }

    public void setSpec_info(String spec_info) {
        this.spec_info = spec_info;
    }

    public String getPartner_format() {
        return partner_format;
    }

    public void setPartner_format(String partner_format) {
        this.partner_format = partner_format;
    }

    public String getWarehouse_format() {
        return warehouse_format;
    }

    public void setWarehouse_format(String warehouse_format) {
        this.warehouse_format = warehouse_format;
    }

    public String getPosition_format() {
        return position_format;
    }

    public void setPosition_format(String position_format) {
        this.position_format = position_format;
    }

    public String getCat_format() {
        return cat_format;
    }

    public void setCat_format(String cat_format) {
        this.cat_format = cat_format;
    }

    public String getIn_time_format() {
        return in_time_format;
    }

    public void setIn_time_format(String in_time_format) {
        this.in_time_format = in_time_format;
    }

    public String getPrice_cost_format() {
        return price_cost_format;
    }

    public void setPrice_cost_format(String price_cost_format) {
        this.price_cost_format = price_cost_format;
    }

    public String getPrice_tag_format() {
        return price_tag_format;
    }

    public void setPrice_tag_format(String price_tag_format) {
        this.price_tag_format = price_tag_format;
    }

    public String getNum_unit_format() {
        return num_unit_format;
    }

    public void setNum_unit_format(String num_unit_format) {
        this.num_unit_format = num_unit_format;
    }

    public String getCover_format() {
        return cover_format;
    }

    public void setCover_format(String cover_format) {
        this.cover_format = cover_format;
    }


}
