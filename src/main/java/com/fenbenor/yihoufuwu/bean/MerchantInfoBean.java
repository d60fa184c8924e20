/*
 * Holds a status code and a list of records, each carrying many store and account attributes as
 * ints, doubles and Strings with a getter and setter apiece. Nothing is computed: each getter
 * returns its field as stored and each setter overwrites it without checks, so null, empty or
 * duplicate entries pass through unchanged. Numeric fields read 0 and object fields read null
 * until set. The outer status is a separate field from each record's own status.
 */
package com.fenbenor.yihoufuwu.bean;

import java.util.List;

public class MerchantInfoBean {
    /**
     * Top-level status, independent of the per-record status field inside DataBean; it is an int,
     * so it reads 0 when absent.
     */
    private int status;
    /**
     * Null until set; getData returns this same list instance, so a caller that adds to or clears
     * it changes the bean's contents.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    /**
     * Overwrites the outer status only; records in data keep their own.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given reference without copying, so later changes to the caller's list show
     * through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Flat record for one entry in the list; every field is independent and no setter touches any
     * other field.
     */
    public static class DataBean {
        /**
         * The ids here mix types: user_id, pid, id and merchant_id are ints that read 0 when
         * unset, while store_id and config_id are Strings that read null. String ids must be
         * compared with equals rather than ==.
         */
        private int user_id;
        private String user_name;
        private String people;
        private String people_phone;
        private String store_id;
        /**
         * Timestamps are kept as raw text and nothing here parses them, so ordering or arithmetic
         * needs the caller to convert them first.
         */
        private String created_at;
        private String updated_at;
        private String store_name;
        private String store_short_name;
        private int pid;
        /**
         * Int flag with no companion description field; it reads 0 when never set.
         */
        private int is_close;
        private String store_industrylicense_url;
        private String store_license_url;
        private String store_license_no;
        private String head_name;
        private String head_sfz_no;
        /**
         * Category and region codes are Strings, so a code with leading zeros keeps them, which
         * converting to int would lose.
         */
        private String category_id;
        private String category_name;
        private String province_code;
        private String city_code;
        private String area_code;
        private String store_address;
        /**
         * Two image URLs kept as separate a and b fields, in the same pattern as store_photo_a and
         * store_photo_b.
         */
        private String head_sfz_img_a_url;
        private String head_sfz_img_b_url;
        /**
         * Per-record status, distinct from the outer MerchantInfoBean status; status_desc is a
         * separate String, so setting one never updates the other.
         */
        private int status;
        private int store_type;
        private String store_logo;
        private String store_alipay_name;
        private String store_alipay_account;
        /**
         * Held as double, so a decimal such as 0.38 is stored as its nearest binary value; round
         * or format before showing it or comparing with ==.
         */
        private double ta_rate;
        private double tb_rate;
        /**
         * Paired with is_admin_close_desc, but the two are set independently and nothing keeps
         * them consistent.
         */
        private int is_admin_close;
        private String is_admin_close_desc;
        private String status_desc;
        private int id;
        private int merchant_id;
        /**
         * The wx_ fields, weixin_no and wx_SubscribeAppId are plain Strings with no format checks,
         * returned exactly as set.
         */
        private String wx_AppId;
        private String wx_Secret;
        private String weixin_no;
        /**
         * Capitalised unlike its neighbours; the setter takes feeType and assigns without this
         * because the names differ only in case.
         */
        private String FeeType;
        private String store_email;
        private String store_photo_a;
        private String store_photo_b;

        /**
         * Declared after the main field block, but placement does not matter to Java; these behave
         * like every other String field.
         */
        private String wx_SubscribeAppId;
        private String config_id;

        public String getWx_SubscribeAppId() {
            return wx_SubscribeAppId;
        }

        public void setWx_SubscribeAppId(String wx_SubscribeAppId) {
            this.wx_SubscribeAppId = wx_SubscribeAppId;
        }

        public String getWeixin_no() {
            return weixin_no;
        }

        public void setWeixin_no(String weixin_no) {
            this.weixin_no = weixin_no;
        }

        public String getStore_photo_a() {
            return store_photo_a;
        }

        public void setStore_photo_a(String store_photo_a) {
            this.store_photo_a = store_photo_a;
        }

        public String getStore_photo_b() {
            return store_photo_b;
        }

        public void setStore_photo_b(String store_photo_b) {
            this.store_photo_b = store_photo_b;
        }

        public String getStore_email() {
            return store_email;
        }

        public void setStore_email(String store_email) {
            this.store_email = store_email;
        }

        public String getFeeType() {
            return FeeType;
        }

        /**
         * Parameter feeType and field FeeType are distinct identifiers, so the bare assignment
         * writes the field.
         */
        public void setFeeType(String feeType) {
            FeeType = feeType;
        }

        public String getArea_code() {
            return area_code;
        }

        public void setArea_code(String area_code) {
            this.area_code = area_code;
        }

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getCity_code() {
            return city_code;
        }

        public void setCity_code(String city_code) {
            this.city_code = city_code;
        }

        public String getConfig_id() {
            return config_id;
        }

        public void setConfig_id(String config_id) {
            this.config_id = config_id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getHead_name() {
            return head_name;
        }

        public void setHead_name(String head_name) {
            this.head_name = head_name;
        }

        public String getHead_sfz_img_a_url() {
            return head_sfz_img_a_url;
        }

        public void setHead_sfz_img_a_url(String head_sfz_img_a_url) {
            this.head_sfz_img_a_url = head_sfz_img_a_url;
        }

        public String getHead_sfz_img_b_url() {
            return head_sfz_img_b_url;
        }

        public void setHead_sfz_img_b_url(String head_sfz_img_b_url) {
            this.head_sfz_img_b_url = head_sfz_img_b_url;
        }

        public String getHead_sfz_no() {
            return head_sfz_no;
        }

        public void setHead_sfz_no(String head_sfz_no) {
            this.head_sfz_no = head_sfz_no;
        }

        /**
         * The record's own id, separate from user_id and merchant_id; nothing here links or checks
         * them against each other.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIs_admin_close() {
            return is_admin_close;
        }

        public void setIs_admin_close(int is_admin_close) {
            this.is_admin_close = is_admin_close;
        }

        public String getIs_admin_close_desc() {
            return is_admin_close_desc;
        }

        public void setIs_admin_close_desc(String is_admin_close_desc) {
            this.is_admin_close_desc = is_admin_close_desc;
        }

        public int getIs_close() {
            return is_close;
        }

        public void setIs_close(int is_close) {
            this.is_close = is_close;
        }

        public int getMerchant_id() {
            return merchant_id;
        }

        public void setMerchant_id(int merchant_id) {
            this.merchant_id = merchant_id;
        }

        public String getPeople() {
            return people;
        }

        public void setPeople(String people) {
            this.people = people;
        }

        public String getPeople_phone() {
            return people_phone;
        }

        public void setPeople_phone(String people_phone) {
            this.people_phone = people_phone;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public String getProvince_code() {
            return province_code;
        }

        public void setProvince_code(String province_code) {
            this.province_code = province_code;
        }

        /**
         * Returns the record's own status, not the outer one from MerchantInfoBean.getStatus.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatus_desc() {
            return status_desc;
        }

        public void setStatus_desc(String status_desc) {
            this.status_desc = status_desc;
        }

        public String getStore_address() {
            return store_address;
        }

        public void setStore_address(String store_address) {
            this.store_address = store_address;
        }

        public String getStore_alipay_account() {
            return store_alipay_account;
        }

        public void setStore_alipay_account(String store_alipay_account) {
            this.store_alipay_account = store_alipay_account;
        }

        public String getStore_alipay_name() {
            return store_alipay_name;
        }

        public void setStore_alipay_name(String store_alipay_name) {
            this.store_alipay_name = store_alipay_name;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getStore_industrylicense_url() {
            return store_industrylicense_url;
        }

        public void setStore_industrylicense_url(String store_industrylicense_url) {
            this.store_industrylicense_url = store_industrylicense_url;
        }

        public String getStore_license_no() {
            return store_license_no;
        }

        public void setStore_license_no(String store_license_no) {
            this.store_license_no = store_license_no;
        }

        public String getStore_license_url() {
            return store_license_url;
        }

        public void setStore_license_url(String store_license_url) {
            this.store_license_url = store_license_url;
        }

        public String getStore_logo() {
            return store_logo;
        }

        public void setStore_logo(String store_logo) {
            this.store_logo = store_logo;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        /**
         * Returns store_other_url, which is declared just after this pair; a Java method may use a
         * field declared later in the class body.
         */
        public String getStore_other_url() {
            return store_other_url;
        }

        public void setStore_other_url(String store_other_url) {
            this.store_other_url = store_other_url;
        }

        /**
         * Null until setStore_other_url runs, like the other object fields.
         */
        private String store_other_url;

        public String getStore_short_name() {
            return store_short_name;
        }

        public void setStore_short_name(String store_short_name) {
            this.store_short_name = store_short_name;
        }

        public int getStore_type() {
            return store_type;
        }

        public void setStore_type(int store_type) {
            this.store_type = store_type;
        }

        public double getTa_rate() {
            return ta_rate;
        }

        /**
         * Accepts any double, including negative values, NaN or infinity, since no range is
         * checked.
         */
        public void setTa_rate(double ta_rate) {
            this.ta_rate = ta_rate;
        }

        public double getTb_rate() {
            return tb_rate;
        }

        public void setTb_rate(double tb_rate) {
            this.tb_rate = tb_rate;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        /**
         * Returns 0 rather than null when never set, so 0 cannot be told apart from a missing
         * value.
         */
        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getWx_AppId() {
            return wx_AppId;
        }

        public void setWx_AppId(String wx_AppId) {
            this.wx_AppId = wx_AppId;
        }

        public String getWx_Secret() {
            return wx_Secret;
        }

        /**
         * Overwrites the stored value with whatever is passed, including null.
         */
        public void setWx_Secret(String wx_Secret) {
            this.wx_Secret = wx_Secret;
        }
    }
}
