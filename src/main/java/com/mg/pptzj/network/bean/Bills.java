/*
 * Holds a bill query response and its entries. Bills serves both as the outer response, with code,
 * msg and a nested data, and as that nested payload, whose bill list holds HistoryBean entries.
 * HistoryBean keeps each entry as plain strings covering order, payment, invoice, company and
 * contact details, plus one local boolean for expanded state. Nothing here parses or validates:
 * each accessor stores or returns a reference, and any field that was never set reads back as
 * null.
 */
package com.mg.pptzj.network.bean;

import java.util.List;

public class Bills {
    /**
     * The status code is a string here, so comparisons against it are string comparisons, not
     * numeric ones.
     */
    public String code;
    public String msg;
    /**
     * Nested instance of this same class; both levels declare bill, so callers must read the list
     * from the level that actually carries it.
     */
    public Bills data;

    public List<HistoryBean> bill;

    /**
     * One bill entry. Every data field is an uninitialized string, including amounts, counts and
     * times, so callers convert and null-check values before use.
     */
    public static class HistoryBean {
        private String bill_id;
        private String billtype;
        private String desc;
        private String description;
        private String email;
        /**
         * fee, like quantity, is text, so summing or comparing amounts needs explicit numeric
         * parsing by the caller.
         */
        private String fee;
        private String from_desc;
        private String header_title;
        private String header_type;
        private String id;
        private String lvl;
        private String name;
        /**
         * ordertime, time and deducttime are stored as received, and no date format is enforced
         * here.
         */
        private String ordertime;
        private String outtradeno;
        private String phone;
        private String productname;
        private String quantity;
        private String state;
        private String state_msg;
        private String status;
        private String time;
        private String title;
        private String userid;
        /**
         * bank_account through invoice_type are plain strings like the rest and stay null when
         * never set.
         */
        private String bank_account;
        private String enterprise_address;
        private String enterprise_phone;
        private String open_bank;
        private String invoicestatus;
        /**
         * video_duration and aiimg_num are strings, so a duration or count has to be parsed before
         * arithmetic.
         */
        private String video_duration;
        private String aiimg_num;
        /**
         * id_card is held and returned exactly as it was set.
         */
        private String id_card;
        private String deducttime;
        private String appid;
        private String tax_id;
        private String invoice_type;

        public void setAiimg_num(String aiimg_num) {
            this.aiimg_num = aiimg_num;
        }

        public void setVideo_duration(String video_duration) {
            this.video_duration = video_duration;
        }

        public void setInvoicestatus(String invoicestatus) {
            this.invoicestatus = invoicestatus;
        }

        public String getAiimg_num() {
            return aiimg_num;
        }

        public String getBilltype() {
            return billtype;
        }

        public String getVideo_duration() {
            return video_duration;
        }

        public String getInvoicestatus() {
            return invoicestatus;
        }

        public void setOpen_bank(String open_bank) {
            this.open_bank = open_bank;
        }

        public String getOpen_bank() {
            return open_bank;
        }

        public void setEnterprise_phone(String enterprise_phone) {
            this.enterprise_phone = enterprise_phone;
        }

        public String getEnterprise_phone() {
            return enterprise_phone;
        }

        public void setEnterprise_address(String enterprise_address) {
            this.enterprise_address = enterprise_address;
        }

        public String getEnterprise_address() {
            return enterprise_address;
        }

        public void setBank_account(String bank_account) {
            this.bank_account = bank_account;
        }

        public String getBank_account() {
            return bank_account;
        }

        /**
         * This is the only field with an initializer. It starts false and changes only through
         * setExpanded.
         */
        private boolean isExpanded = false;

        /**
         * Returns the expanded flag; no other method in this class reads or writes it.
         */
        public boolean isExpanded() {
            return isExpanded;
        }

        public void setExpanded(boolean expanded) {
            isExpanded = expanded;
        }

        /**
         * header_type and header_title are independent strings; nothing in this class ties them to
         * the other fields.
         */
        public String getHeader_type() {
            return header_type;
        }

        public void setHeader_type(String header_type) {
            this.header_type = header_type;
        }

        public String getHeader_title() {
            return header_title;
        }

        public void setHeader_title(String header_title) {
            this.header_title = header_title;
        }

        public String getTax_id() {
            return tax_id;
        }

        public void setTax_id(String tax_id) {
            this.tax_id = tax_id;
        }

        public String getInvoice_type() {
            return invoice_type;
        }

        public void setInvoice_type(String invoice_type) {
            this.invoice_type = invoice_type;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public String getProductname() {
            return productname;
        }

        public void setOrdertime(String ordertime) {
            this.ordertime = ordertime;
        }

        public String getOrdertime() {
            return ordertime;
        }

        public void setOuttradeno(String outtradeno) {
            this.outtradeno = outtradeno;
        }

        public String getOuttradeno() {
            return outtradeno;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public void setDeducttime(String deducttime) {
            this.deducttime = deducttime;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getId_card() {
            return id_card;
        }

        public String getDeducttime() {
            return deducttime;
        }

        public String getAppid() {
            return appid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getUserid() {
            return userid;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTime() {
            return time;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        public void setState_msg(String state_msg) {
            this.state_msg = state_msg;
        }

        public String getState_msg() {
            return state_msg;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhone() {
            return phone;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setLvl(String lvl) {
            this.lvl = lvl;
        }

        public String getLvl() {
            return lvl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setFrom_desc(String from_desc) {
            this.from_desc = from_desc;
        }

        public String getFrom_desc() {
            return from_desc;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getFee() {
            return fee;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getEmail() {
            return email;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }

        /**
         * This is the setter for the value that getBilltype returns near the top of the class;
         * accessor order in the file has no effect.
         */
        public void setBilltype(String billtype) {
            this.billtype = billtype;
        }

        /**
         * bill_id and id are separate strings. Neither is used for equality, because this class
         * keeps the default identity-based equals and hashCode.
         */
        public void setBill_id(String bill_id) {
            this.bill_id = bill_id;
        }

        public String getBill_id() {
            return bill_id;
        }
    }
}
