/*
 * Bundles the ids and amounts for one payment so they can be handed to AlreadyPaymentDoneActivity
 * as a single Serializable extra. It is a plain mutable holder: callers set the fields that apply
 * and leave the rest at their defaults. Nothing here checks or relates the values.
 */
package com.lordaza.payment;

import java.io.Serializable;

/**
 * What a payment made outside the app is for, handed to AlreadyPaymentDoneActivity. Every text
 * defaults to "", since the request sends each one.
 */
public class AlreadyPaymentDonePayload implements Serializable {
    private String billMasterId = "";
    private String receivedBillId = "";
    private String balanceSheetId = "";
    private String paidFor = "";
    /**
     * Amounts are text and are passed on in whatever format the caller stored.
     */
    private String transactionAmount = "";
    private String minimumAmount = "";
    /**
     * Both flags start false, so a payload built without calling setMaintenance or setCustomAmount
     * reads as neither.
     */
    private boolean maintenance;
    private String requestType = "";
    private String maintenanceId = "";
    private String receivedMaintenanceId = "";
    private boolean customAmount;
    private String penaltyId = "";

    public String getBillMasterId() {
        return billMasterId;
    }

    /**
     * Setters store the argument as given, including null, which replaces the "" default for that
     * field.
     */
    public void setBillMasterId(String billMasterId) {
        this.billMasterId = billMasterId;
    }

    public String getReceivedBillId() {
        return receivedBillId;
    }

    public void setReceivedBillId(String receivedBillId) {
        this.receivedBillId = receivedBillId;
    }

    public String getBalanceSheetId() {
        return balanceSheetId;
    }

    public void setBalanceSheetId(String balanceSheetId) {
        this.balanceSheetId = balanceSheetId;
    }

    public String getPaidFor() {
        return paidFor;
    }

    public void setPaidFor(String paidFor) {
        this.paidFor = paidFor;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public String getMinimumAmount() {
        return minimumAmount;
    }

    /**
     * minimumAmount is stored next to transactionAmount, but nothing in this class compares the
     * two.
     */
    public void setMinimumAmount(String minimumAmount) {
        this.minimumAmount = minimumAmount;
    }

    public boolean isMaintenance() {
        return maintenance;
    }

    public void setMaintenance(boolean maintenance) {
        this.maintenance = maintenance;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getMaintenanceId() {
        return maintenanceId;
    }

    public void setMaintenanceId(String maintenanceId) {
        this.maintenanceId = maintenanceId;
    }

    public String getReceivedMaintenanceId() {
        return receivedMaintenanceId;
    }

    public void setReceivedMaintenanceId(String receivedMaintenanceId) {
        this.receivedMaintenanceId = receivedMaintenanceId;
    }

    public boolean isCustomAmount() {
        return customAmount;
    }

    public void setCustomAmount(boolean customAmount) {
        this.customAmount = customAmount;
    }

    public String getPenaltyId() {
        return penaltyId;
    }
}
