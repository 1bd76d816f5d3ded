/*
 * Gson turns the list JSON array into ListData bank-account records, on top of CommonResponse's
 * fields. Each record carries holder, number, type, bank, branch, IFSC and SWIFT codes, GST
 * number, a remark and two QR-code references, all held as strings. Records are Serializable, so
 * one can be handed on whole by Java serialization.
 */
package com.lordaza.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The user's bank accounts.
 */
public class BankAccResponse extends CommonResponse {
    /**
     * The JSON key is the generic name list. This field stays null when the key is missing.
     */
    @SerializedName("list")
    private List<ListData> list;

    public List<ListData> getList() {
        return list;
    }

    /**
     * A bank account; old_upi_qr_code is the stored file of its QR code.
     */
    public static class ListData implements Serializable {
        /**
         * Every field is a String, so numbers such as account_number and bank_id keep their JSON
         * text as sent.
         */
        @SerializedName("bank_id")
        private String bankId;
        @SerializedName("account_holder")
        private String accountHolder;
        @SerializedName("account_number")
        private String accountNumber;
        @SerializedName("account_type")
        private String accountType;
        @SerializedName("bank_name")
        private String bankName;
        @SerializedName("bank_branch")
        private String bankBranch;
        @SerializedName("ifsc_code")
        private String ifscCode;
        @SerializedName("swift_code")
        private String swiftCode;
        @SerializedName("other_remark")
        private String otherRemark;
        @SerializedName("gst_number")
        private String gstNumber;
        /**
         * This holds the upi_qr_code value as given. It is a separate key from old_upi_qr_code
         * below.
         */
        @SerializedName("upi_qr_code")
        private String upiQrCode;
        @SerializedName("old_upi_qr_code")
        private String oldUpiQrCode;

        public String getBankId() {
            return bankId;
        }

        public String getAccountHolder() {
            return accountHolder;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getAccountType() {
            return accountType;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankBranch() {
            return bankBranch;
        }

        public String getIfscCode() {
            return ifscCode;
        }

        public String getSwiftCode() {
            return swiftCode;
        }

        public String getOtherRemark() {
            return otherRemark;
        }

        public String getGstNumber() {
            return gstNumber;
        }

        /**
         * This returns the current upi_qr_code text. For the stored file, use getOldUpiQrCode.
         */
        public String getUpiQrCode() {
            return upiQrCode;
        }

        public String getOldUpiQrCode() {
            return oldUpiQrCode;
        }
    }
}
