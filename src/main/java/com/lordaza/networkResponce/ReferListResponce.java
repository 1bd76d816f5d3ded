/*
 * Holds the vendors referred by the user, read by Gson from a JSON reply into a list of
 * serializable Refer records. Each record keeps its contact details, remarks and business category
 * as text. There are no setters, so a record gets its values only from the reply.
 */
package com.lordaza.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The vendors the user referred.
 */
public class ReferListResponce extends CommonResponse {
    /**
     * Null when the refer key is missing, so check before iterating.
     */
    @SerializedName("refer")
    private List<Refer> refer;

    public List<Refer> getRefer() {
        return refer;
    }

    /**
     * A referred vendor.
     */
    public static class Refer implements Serializable {
        @SerializedName("refer_id")
        private String referId;
        @SerializedName("refer_vendor_name")
        private String referVendorName;
        /**
         * The contact number is text, so leading zeros or a plus sign survive as sent.
         */
        @SerializedName("refer_vendor_contact_number")
        private String referVendorContactNumber;
        @SerializedName("refer_vendor_company")
        private String referVendorCompany;
        @SerializedName("refer_vendor_email")
        private String referVendorEmail;
        @SerializedName("remarks")
        private String remarks;
        @SerializedName("business_category")
        private String businessCategory;

        public String getReferId() {
            return referId;
        }

        public String getReferVendorName() {
            return referVendorName;
        }

        public String getReferVendorContactNumber() {
            return referVendorContactNumber;
        }

        public String getReferVendorCompany() {
            return referVendorCompany;
        }

        public String getReferVendorEmail() {
            return referVendorEmail;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getBusinessCategory() {
            return businessCategory;
        }
    }
}
