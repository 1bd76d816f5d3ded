/*
 * Models one maintenance due as Gson reads it from a JSON reply, on top of the shared fields of
 * CommonResponse. Each @SerializedName key fills the field below it, and the getters return the
 * stored values unchanged. There are no setters, so an instance gets its values only from
 * deserialization. Amounts, dates, ids and tax figures all stay as text, so code that uses them
 * must parse them and handle null. Payments already received arrive as a list of the nested
 * Receipt type.
 */
package com.lordaza.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One maintenance due with its charges, discount, late fee and receipts.
 */
public class MaintenanceDetailsResponse extends CommonResponse {
    /**
     * Gson leaves a String field null when its key is absent or null in the JSON, so every String
     * getter here can return null.
     */
    @SerializedName("receive_maintenance_status")
    private String receiveMaintenanceStatus;
    @SerializedName("maintenance_id")
    private String maintenanceId;
    /**
     * Money values such as this one are kept exactly as the server sent them, so their formatting
     * and decimal places follow the server; parse them before any arithmetic.
     */
    @SerializedName("maintence_amount")
    private String maintenceAmount;
    @SerializedName("amount_without_gst")
    private String amountWithoutGst;
    @SerializedName("balancesheet_id")
    private String balancesheetId;
    @SerializedName("maintenance_name")
    private String maintenanceName;
    @SerializedName("maintenance_description")
    private String maintenanceDescription;
    @SerializedName("created_date")
    private String createdDate;
    @SerializedName("end_date")
    private String endDate;
    @SerializedName("receive_maintenance_id")
    private String receiveMaintenanceId;
    @SerializedName("receive_maintenance_date")
    private String receiveMaintenanceDate;
    @SerializedName("payment_type")
    private String paymentType;
    /**
     * A primitive boolean stays false when its key is missing or null, so a reply without is_pay
     * reads the same as one that says false; the same holds for every boolean flag below.
     */
    @SerializedName("is_pay")
    private boolean isPay;
    @SerializedName("late_fees")
    private String lateFees;
    @SerializedName("maintenance_late_fees")
    private String maintenanceLateFees;
    @SerializedName("is_taxble")
    private String isTaxble;
    @SerializedName("taxble_type")
    private String taxbleType;
    @SerializedName("gst")
    private String gst;
    @SerializedName("proforma_invoice_url")
    private String proformaInvoiceUrl;
    @SerializedName("original_maintenance_amount")
    private String originalMaintenanceAmount;
    @SerializedName("late_fee_applicable_in_maintenace")
    private boolean lateFeeApplicableInMaintenace;
    @SerializedName("late_fee_view")
    private String lateFeeView;
    @SerializedName("igst_amount")
    private String igstAmount;
    @SerializedName("cgst_amount")
    private String cgstAmount;
    @SerializedName("sgst_amount")
    private String sgstAmount;
    @SerializedName("already_request")
    private boolean alreadyRequest;
    @SerializedName("discount_amount")
    private String discountAmount;
    @SerializedName("discount_per")
    private String discountPer;
    @SerializedName("discount_amount_view")
    private String discountAmountView;
    @SerializedName("received_amount")
    private String receivedAmount;
    @SerializedName("total_payble_amount")
    private String totalPaybleAmount;
    @SerializedName("your_discount_on_full_amount")
    private String yourDiscountOnFullAmount;
    @SerializedName("maintence_amount_after_discount")
    private String maintenceAmountAfterDiscount;
    @SerializedName("late_fees_amount")
    private String lateFeesAmount;
    /**
     * acceptCustomAmount is read through getAccept_custom_amount, and minimumPayAmount is text.
     * Comparing a typed amount with the minimum therefore needs both values parsed the same way.
     */
    @SerializedName("accept_custom_amount")
    private boolean acceptCustomAmount;
    @SerializedName("total_payble_amount_view")
    private String totalPaybleAmountView;
    @SerializedName("minimum_pay_amount")
    private String minimumPayAmount;
    @SerializedName("minimum_paid_request_amount")
    private String minimumPaidRequestAmount;
    @SerializedName("payment_request_id")
    private String paymentRequestId;
    /**
     * Null when the receipt key is missing; an empty JSON array gives an empty list instead, so
     * callers must check for both.
     */
    @SerializedName("receipt")
    private List<Receipt> receipt;

    public String getReceiveMaintenanceStatus() {
        return receiveMaintenanceStatus;
    }

    public String getMaintenanceId() {
        return maintenanceId;
    }

    public String getMaintenceAmount() {
        return maintenceAmount;
    }

    public String getAmountWithoutGst() {
        return amountWithoutGst;
    }

    public String getBalancesheetId() {
        return balancesheetId;
    }

    public String getMaintenanceName() {
        return maintenanceName;
    }

    public String getMaintenanceDescription() {
        return maintenanceDescription;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getReceiveMaintenanceId() {
        return receiveMaintenanceId;
    }

    public String getReceiveMaintenanceDate() {
        return receiveMaintenanceDate;
    }

    public String getPaymentType() {
        return paymentType;
    }

    /**
     * Getter names don't all follow their fields. This one is getIsPay, and several below use the
     * JSON key's underscores, such as getMaintenance_late_fees for maintenanceLateFees.
     */
    public boolean getIsPay() {
        return isPay;
    }

    public String getLateFees() {
        return lateFees;
    }

    /**
     * Returns maintenanceLateFees, which comes from a different key than lateFees; the two are
     * read independently and never combined here.
     */
    public String getMaintenance_late_fees() {
        return maintenanceLateFees;
    }

    public String getIsTaxble() {
        return isTaxble;
    }

    public String getTaxbleType() {
        return taxbleType;
    }

    public String getGst() {
        return gst;
    }

    public String getProformaInvoiceUrl() {
        return proformaInvoiceUrl;
    }

    public String getOriginal_maintenance_amount() {
        return originalMaintenanceAmount;
    }

    public boolean isLate_fee_applicable_in_maintenace() {
        return lateFeeApplicableInMaintenace;
    }

    public String getLateFeeView() {
        return lateFeeView;
    }

    public String getIgstAmount() {
        return igstAmount;
    }

    public String getCgstAmount() {
        return cgstAmount;
    }

    public String getSgstAmount() {
        return sgstAmount;
    }

    public boolean isAlready_request() {
        return alreadyRequest;
    }

    /**
     * discountAmount, discountPer and discountAmountView come from separate keys. Nothing here
     * derives one from another, so each holds whatever the server sent.
     */
    public String getDiscount_amount() {
        return discountAmount;
    }

    public String getDiscount_per() {
        return discountPer;
    }

    public String getDiscount_amount_view() {
        return discountAmountView;
    }

    public String getReceived_amount() {
        return receivedAmount;
    }

    public String getTotal_payble_amount() {
        return totalPaybleAmount;
    }

    public String getYour_discount_on_full_amount() {
        return yourDiscountOnFullAmount;
    }

    public String getMaintence_amount_after_discount() {
        return maintenceAmountAfterDiscount;
    }

    public String getLate_fees_amount() {
        return lateFeesAmount;
    }

    public boolean getAccept_custom_amount() {
        return acceptCustomAmount;
    }

    public String getTotal_payble_amount_view() {
        return totalPaybleAmountView;
    }

    public String getMinimum_pay_amount() {
        return minimumPayAmount;
    }

    public String getMinimumPaidRequestAmount() {
        return minimumPaidRequestAmount;
    }

    public String getPayment_request_id() {
        return paymentRequestId;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it is seen by every later
     * caller of this getter.
     */
    public List<Receipt> getReceipt() {
        return receipt;
    }

    /**
     * A payment received against the due.
     */
    public static class Receipt implements Serializable {
        /**
         * Being Serializable lets a receipt be put in an Intent or Bundle. Its four fields are all
         * text and are null when their keys are missing.
         */
        @SerializedName("receipt_no")
        private String receiptNo;
        @SerializedName("received_amount")
        private String receivedAmount;
        @SerializedName("received_date")
        private String receivedDate;
        @SerializedName("payment_mode")
        private String paymentMode;

        public String getReceiptNo() {
            return receiptNo;
        }

        public String getReceivedAmount() {
            return receivedAmount;
        }

        public String getReceivedDate() {
            return receivedDate;
        }

        public String getPaymentMode() {
            return paymentMode;
        }
    }
}
