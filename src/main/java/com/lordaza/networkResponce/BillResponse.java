/*
 * Maps the server's bill JSON onto Java objects through Gson. Each @SerializedName string is the
 * exact key that is read, so a field may be renamed but its annotation string, including spellings
 * such as paybale and genrate, must keep matching the payload. A BillResponse holds the inherited
 * status fields plus a list of Bill, and each Bill may nest a list of LastBill entries. Every
 * amount, count, date and id arrives as a String and is handed out unparsed, so callers do any
 * number or date conversion themselves. Keys absent from the JSON leave Strings and lists null and
 * booleans false.
 */
package com.lordaza.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The unit's bills, or one bill with its details.
 */
public class BillResponse extends CommonResponse {
    /**
     * Null when the answer has no bill key. The getter returns this same list rather than a copy,
     * so callers must test for null before reading it.
     */
    @SerializedName("bill")
    private List<Bill> bill;

    public List<Bill> getBill() {
        return bill;
    }

    /**
     * A bill; the list carries the ids and the summary, the details every charge.
     */
    public static class Bill implements Serializable {
        /**
         * Together with receiveBillId, one of the only two Bill fields with a setter, so code
         * holding a Bill can change these ids after Gson has filled it. Every other field keeps
         * its parsed value.
         */
        @SerializedName("bill_master_id")
        private String billMasterId;
        @SerializedName("receive_bill_id")
        private String receiveBillId;
        /**
         * Earlier bills nested inside this one. This is null unless the JSON carries last_bill,
         * and each entry has only the String fields of LastBill below.
         */
        @SerializedName("last_bill")
        private List<LastBill> lastBill;
        /**
         * Primitive boolean, so a missing late_fee_applied key reads as false and looks the same
         * as a bill sent with false.
         */
        @SerializedName("late_fee_applied")
        private boolean lateFeeApplied;
        @SerializedName("receive_bill_status")
        private String receiveBillStatus;
        @SerializedName("invoice_url")
        private String invoiceUrl;
        /**
         * The _view fields hold display text exactly as sent, apart from raw counterparts such as
         * paybaleAmount. Nothing here formats one from the other.
         */
        @SerializedName("amount_without_gst_view")
        private String amountWithoutGstView;
        @SerializedName("paybale_amount_view")
        private String paybaleAmountView;
        @SerializedName("unit_price")
        private String unitPrice;
        @SerializedName("receive_bill_receipt_photo")
        private String receiveBillReceiptPhoto;
        @SerializedName("unit_photo")
        private String unitPhoto;
        @SerializedName("bill_payment_date")
        private String billPaymentDate;
        @SerializedName("bill_payment_type")
        private String billPaymentType;
        @SerializedName("no_of_unit")
        private String noOfUnit;
        @SerializedName("balance_sheet_id")
        private String balanceSheetId;
        @SerializedName("bill_category_name")
        private String billCategoryName;
        @SerializedName("bill_description")
        private String billDescription;
        @SerializedName("bill_genrate_date")
        private String billGenrateDate;
        @SerializedName("bill_end_date")
        private String billEndDate;
        @SerializedName("bill_no")
        private String billNo;
        /**
         * pay, alreadyRequest, lateFeeApplied and minimumChargeApplied are the only boolean flags
         * on a Bill, and all four default to false when their key is missing.
         */
        @SerializedName("pay")
        private boolean pay;
        @SerializedName("bill_name")
        private String billName;
        @SerializedName("bill_late_fees")
        private String billLateFees;
        @SerializedName("user_late_fee")
        private String userLateFee;
        @SerializedName("fixed_charge")
        private String fixedCharge;
        @SerializedName("fixed_charge_view")
        private String fixedChargeView;
        @SerializedName("minimum_charge_applied")
        private boolean minimumChargeApplied;
        /**
         * Text to go with minimumChargeApplied, kept as sent. It can be null even when the flag is
         * true, since nothing here ties the two together.
         */
        @SerializedName("minimum_charge_message")
        private String minimumChargeMessage;
        /**
         * Two readings kept as Strings, and no field here is derived from them. noOfUnit is
         * whatever the server sent, not currentUnitRead minus previousUnit.
         */
        @SerializedName("current_unit_read")
        private String currentUnitRead;
        @SerializedName("previous_unit")
        private String previousUnit;
        /**
         * Held as a String rather than a boolean, so any check on it is a text comparison done by
         * the caller.
         */
        @SerializedName("is_taxble")
        private String isTaxble;
        @SerializedName("taxble_type")
        private String taxbleType;
        /**
         * The three tax amounts and their label views further down are independent Strings. None
         * is summed or checked against billAmountView here.
         */
        @SerializedName("igst_amount")
        private String igstAmount;
        @SerializedName("cgst_amount")
        private String cgstAmount;
        @SerializedName("sgst_amount")
        private String sgstAmount;
        @SerializedName("bill_amount_view")
        private String billAmountView;
        @SerializedName("sub_amount_view")
        private String subAmountView;
        @SerializedName("igst_lbl_view")
        private String igstLblView;
        @SerializedName("cgst_lbl_view")
        private String cgstLblView;
        @SerializedName("sgst_lbl_view")
        private String sgstLblView;
        @SerializedName("already_request")
        private boolean alreadyRequest;
        @SerializedName("previous_reading_date")
        private String previousReadingDate;
        @SerializedName("unit_reading_date")
        private String unitReadingDate;
        /**
         * discountPer and discountAmount arrive separately, and neither is computed from the
         * other.
         */
        @SerializedName("discount_per")
        private String discountPer;
        @SerializedName("discount_amount")
        private String discountAmount;
        @SerializedName("adjustment_note")
        private String adjustmentNote;
        /**
         * Kept as text, so any comparison with an entered amount needs the caller to parse it
         * first.
         */
        @SerializedName("minimum_paid_request_amount")
        private String minimumPaidRequestAmount;
        /**
         * Raw payable amount beside the display text in paybaleAmountView. It is read only under
         * the key spelled paybale_amount.
         */
        @SerializedName("paybale_amount")
        private String paybaleAmount;
        @SerializedName("payment_request_id")
        private String paymentRequestId;

        public String getBillMasterId() {
            return billMasterId;
        }

        public String getReceiveBillId() {
            return receiveBillId;
        }

        public List<LastBill> getLastBill() {
            return lastBill;
        }

        public boolean isLateFeeApplied() {
            return lateFeeApplied;
        }

        public String getReceiveBillStatus() {
            return receiveBillStatus;
        }

        /**
         * Several getters keep the JSON's snake_case in their names (getInvoice_url,
         * getPaybale_amount and others) while the fields are camelCase. Callers use these names as
         * they stand, so renaming a getter means changing every caller.
         */
        public String getInvoice_url() {
            return invoiceUrl;
        }

        public String getAmount_without_gst_view() {
            return amountWithoutGstView;
        }

        public String getPaybale_amount_view() {
            return paybaleAmountView;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public String getReceiveBillReceiptPhoto() {
            return receiveBillReceiptPhoto;
        }

        public String getUnitPhoto() {
            return unitPhoto;
        }

        public String getBillPaymentDate() {
            return billPaymentDate;
        }

        public String getBillPaymentType() {
            return billPaymentType;
        }

        public String getNoOfUnit() {
            return noOfUnit;
        }

        public String getBalanceSheetId() {
            return balanceSheetId;
        }

        public String getBillCategoryName() {
            return billCategoryName;
        }

        public String getBillDescription() {
            return billDescription;
        }

        public String getBillGenrateDate() {
            return billGenrateDate;
        }

        public String getBillEndDate() {
            return billEndDate;
        }

        public String getBillNo() {
            return billNo;
        }

        public boolean isPay() {
            return pay;
        }

        public String getBillName() {
            return billName;
        }

        public String getBillLateFees() {
            return billLateFees;
        }

        public String getUser_late_fee() {
            return userLateFee;
        }

        public String getFixed_charge() {
            return fixedCharge;
        }

        public String getFixed_charge_view() {
            return fixedChargeView;
        }

        public boolean isMinimum_charge_applied() {
            return minimumChargeApplied;
        }

        public String getMinimum_charge_message() {
            return minimumChargeMessage;
        }

        public String getCurrentUnitRead() {
            return currentUnitRead;
        }

        public String getPreviousUnit() {
            return previousUnit;
        }

        public String getIsTaxble() {
            return isTaxble;
        }

        public String getTaxbleType() {
            return taxbleType;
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

        public String getBill_amount_view() {
            return billAmountView;
        }

        public String getSub_amount_view() {
            return subAmountView;
        }

        public String getIgst_lbl_view() {
            return igstLblView;
        }

        public String getCgst_lbl_view() {
            return cgstLblView;
        }

        public String getSgst_lbl_view() {
            return sgstLblView;
        }

        public boolean isAlready_request() {
            return alreadyRequest;
        }

        public String getPreviousReadingDate() {
            return previousReadingDate;
        }

        public String getUnit_reading_date() {
            return unitReadingDate;
        }

        public String getDiscount_per() {
            return discountPer;
        }

        public String getDiscount_amount() {
            return discountAmount;
        }

        public String getAdjustment_note() {
            return adjustmentNote;
        }

        public String getMinimumPaidRequestAmount() {
            return minimumPaidRequestAmount;
        }

        public String getPaybale_amount() {
            return paybaleAmount;
        }

        public String getPayment_request_id() {
            return paymentRequestId;
        }

        /**
         * Overwrites the parsed id. The new value travels with the object whenever it is
         * serialized, since Bill is Serializable.
         */
        public void setBillMasterId(String billMasterId) {
            this.billMasterId = billMasterId;
        }

        public void setReceiveBillId(String receiveBillId) {
            this.receiveBillId = receiveBillId;
        }
    }

    /**
     * A bill of the months before.
     */
    public static class LastBill implements Serializable {
        /**
         * LastBill repeats the two id keys of Bill but otherwise carries only a month, a unit
         * count and an amount, all as Strings.
         */
        @SerializedName("receive_bill_id")
        private String receiveBillId;
        @SerializedName("bill_master_id")
        private String billMasterId;
        @SerializedName("bill_month")
        private String billMonth;
        @SerializedName("no_of_unit")
        private String noOfUnit;
        @SerializedName("bill_amount")
        private String billAmount;

        /**
         * Snake-case getter name for receiveBillId, unlike getBillMasterId beside it.
         */
        public String getReceive_bill_id() {
            return receiveBillId;
        }

        public String getBillMasterId() {
            return billMasterId;
        }

        public String getBillMonth() {
            return billMonth;
        }

        public String getNoOfUnit() {
            return noOfUnit;
        }

        public String getBillAmount() {
            return billAmount;
        }
    }
}
