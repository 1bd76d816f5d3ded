/*
 * Gson maps the refer JSON array into Refer objects holding a referral's contact details and
 * remarks. Refer is Serializable, so a single entry can be passed on by Java serialization.
 */
package com.lordaza.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The associations the user referred.
 */
public class AssociationReferListResponse extends CommonResponse {
    /**
     * Gson leaves this null if the refer key is absent, so callers must check before iterating.
     */
    @SerializedName("refer")
    private List<Refer> refer;

    public List<Refer> getRefer() {
        return refer;
    }

    /**
     * A referred association.
     */
    public static class Refer implements Serializable {
        /**
         * Every field is a String, so numeric-looking values such as IDs and phone numbers keep
         * their JSON text unchanged.
         */
        @SerializedName("association_refer_id")
        private String associationReferId;
        @SerializedName("country_code")
        private String countryCode;
        @SerializedName("first_name")
        private String firstName;
        @SerializedName("last_name")
        private String lastName;
        @SerializedName("email")
        private String email;
        @SerializedName("mobile_no")
        private String mobileNo;
        @SerializedName("remarks")
        private String remarks;

        public String getAssociationReferId() {
            return associationReferId;
        }

        /**
         * The getter name differs in style from the others but returns the country_code value.
         */
        public String getCountry_code() {
            return countryCode;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getEmail() {
            return email;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public String getRemarks() {
            return remarks;
        }
    }
}
