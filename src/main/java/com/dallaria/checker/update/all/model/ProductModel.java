/*
 * Mutable holder for one product record, with every field kept as a String. There are two
 * constructors: one sets all nine fields, and the other sets seven and leaves both image names
 * null. ProductAdapter reads these fields to fill cards and copies them into extras for the detail
 * screen.
 */
package com.dallaria.checker.update.all.model;

public class ProductModel {

    /**
     * ProductAdapter reads purchase_date and reminder_date as yyyy-MM-dd; prod_img holds a file
     * name, which the adapter appends to the base URL and image folder.
     */
    String prod_id,prod_name,purchase_date,reminder_date,reminder_time,prod_note,address,rec_img,prod_img;

    public ProductModel(String prod_id, String prod_name, String purchase_date, String reminder_date, String reminder_time, String prod_note, String address, String rec_img, String prod_img) {
        this.prod_id = prod_id;
        this.prod_name = prod_name;
        this.purchase_date = purchase_date;
        this.reminder_date = reminder_date;
        this.reminder_time = reminder_time;
        this.prod_note = prod_note;
        this.address = address;
        this.rec_img = rec_img;
        this.prod_img = prod_img;
    }
    /**
     * rec_img and prod_img stay null here, and ProductAdapter calls trim() on prod_img while
     * binding, so set it with setProd_img before the record is displayed.
     */
    public ProductModel(String prod_id, String prod_name, String purchase_date, String reminder_date, String reminder_time, String prod_note, String address) {
        this.prod_id = prod_id;
        this.prod_name = prod_name;
        this.purchase_date = purchase_date;
        this.reminder_date = reminder_date;
        this.reminder_time = reminder_time;
        this.prod_note = prod_note;
        this.address = address;
    }

    /**
     * Passed unchanged to the detail screen as the "rec_img" extra; the adapter does not load it.
     */
    public String getRec_img() {
        return rec_img;
    }

    public void setRec_img(String rec_img) {
        this.rec_img = rec_img;
    }

    public String getProd_img() {
        return prod_img;
    }

    public void setProd_img(String prod_img) {
        this.prod_img = prod_img;
    }

    public String getProd_id() {
        return prod_id;
    }

    public void setProd_id(String prod_id) {
        this.prod_id = prod_id;
    }

    public String getProd_name() {
        return prod_name;
    }

    public void setProd_name(String prod_name) {
        this.prod_name = prod_name;
    }

    public String getPurchase_date() {
        return purchase_date;
    }

    public void setPurchase_date(String purchase_date) {
        this.purchase_date = purchase_date;
    }

    /**
     * Used both as the shown expiry date and as the end point of both day counts in
     * ProductAdapter.
     */
    public String getReminder_date() {
        return reminder_date;
    }

    public void setReminder_date(String reminder_date) {
        this.reminder_date = reminder_date;
    }

    public String getReminder_time() {
        return reminder_time;
    }

    public void setReminder_time(String reminder_time) {
        this.reminder_time = reminder_time;
    }

    public String getProd_note() {
        return prod_note;
    }

    public void setProd_note(String prod_note) {
        this.prod_note = prod_note;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
