/*
 * Carries the details of one payment as text from the screen that builds it to
 * PaymentFetchDataActivity. That activity reads paymentFor and paymentForName for its label and
 * hands paymentForName and paymentAmount to the gateway. Every field is a String, so the whole
 * object can travel as a Serializable Intent extra. The class holds no logic: each getter returns
 * what its setter last stored.
 */
package com.lordaza.payment;

import java.io.Serializable;

/**
 * What an online payment is for and how much it is, handed to PaymentFetchDataActivity.
 */
public class PaymentPayload implements Serializable {
    /**
     * Every field starts as an empty string, so a field that was never set reads as "" rather than
     * null; a setter given null does store null, and the getter then returns it.
     */
    private String paymentTypeFor = "";
    private String paymentForName = "";
    private String paymentDesc = "";
    /**
     * Amounts are kept as text, such as "250", and shown as given; nothing here parses or checks
     * them.
     */
    private String paymentAmount = "";
    private String paymentFor = "";
    /**
     * The id fields from here on are plain text as well; this class never checks that they refer
     * to anything.
     */
    private String eventId = "";
    private String eventDayId = "";
    private String paymentBalanceSheetId = "";
    /**
     * Head counts are text too, for example "2" adults and "1" child; no total is worked out from
     * them here.
     */
    private String totalAdult = "";
    private String totalChild = "";
    private String totalGuest = "";
    private String person = "";
    /**
     * Late fee and discount are stored beside the amount; this class never adds or subtracts them,
     * so paymentAmount is not recomputed when either one changes.
     */
    private String paymentLateFee = "";
    private String paymentDiscountAmount = "";
    private String paymentBillId = "";
    private String paymentReceivedBillId = "";
    private String paymentMaintenanceId = "";
    private String paymentReceivedMaintenanceId = "";
    /**
     * customAmount is a separate text field; setting it leaves paymentAmount, which the gateway
     * receives, unchanged.
     */
    private String customAmount = "";

    public String getPaymentTypeFor() {
        return paymentTypeFor;
    }

    public void setPaymentTypeFor(String paymentTypeFor) {
        this.paymentTypeFor = paymentTypeFor;
    }

    public String getPaymentForName() {
        return paymentForName;
    }

    public void setPaymentForName(String paymentForName) {
        this.paymentForName = paymentForName;
    }

    public String getPaymentDesc() {
        return paymentDesc;
    }

    public void setPaymentDesc(String paymentDesc) {
        this.paymentDesc = paymentDesc;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    /**
     * Stores the text as is; PaymentFetchDataActivity both shows this value and sends it to the
     * gateway.
     */
    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getPaymentFor() {
        return paymentFor;
    }

    public void setPaymentFor(String paymentFor) {
        this.paymentFor = paymentFor;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getEventDayId() {
        return eventDayId;
    }

    public void setEventDayId(String eventDayId) {
        this.eventDayId = eventDayId;
    }

    public String getPaymentBalanceSheetId() {
        return paymentBalanceSheetId;
    }

    public void setPaymentBalanceSheetId(String paymentBalanceSheetId) {
        this.paymentBalanceSheetId = paymentBalanceSheetId;
    }

    public String getTotalAdult() {
        return totalAdult;
    }

    public void setTotalAdult(String totalAdult) {
        this.totalAdult = totalAdult;
    }

    public String getTotalChild() {
        return totalChild;
    }

    public void setTotalChild(String totalChild) {
        this.totalChild = totalChild;
    }

    public String getTotalGuest() {
        return totalGuest;
    }

    public void setTotalGuest(String totalGuest) {
        this.totalGuest = totalGuest;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getPaymentLateFee() {
        return paymentLateFee;
    }

    public void setPaymentLateFee(String paymentLateFee) {
        this.paymentLateFee = paymentLateFee;
    }

    public String getPaymentDiscountAmount() {
        return paymentDiscountAmount;
    }

    public void setPaymentDiscountAmount(String paymentDiscountAmount) {
        this.paymentDiscountAmount = paymentDiscountAmount;
    }

    public String getPaymentBillId() {
        return paymentBillId;
    }

    public void setPaymentBillId(String paymentBillId) {
        this.paymentBillId = paymentBillId;
    }

    public String getPaymentReceivedBillId() {
        return paymentReceivedBillId;
    }

    public void setPaymentReceivedBillId(String paymentReceivedBillId) {
        this.paymentReceivedBillId = paymentReceivedBillId;
    }

    public String getPaymentMaintenanceId() {
        return paymentMaintenanceId;
    }

    public void setPaymentMaintenanceId(String paymentMaintenanceId) {
        this.paymentMaintenanceId = paymentMaintenanceId;
    }

    public String getPaymentReceivedMaintenanceId() {
        return paymentReceivedMaintenanceId;
    }

    public void setPaymentReceivedMaintenanceId(String paymentReceivedMaintenanceId) {
        this.paymentReceivedMaintenanceId = paymentReceivedMaintenanceId;
    }

    public String getCustomAmount() {
        return customAmount;
    }

    public void setCustomAmount(String customAmount) {
        this.customAmount = customAmount;
    }
}
