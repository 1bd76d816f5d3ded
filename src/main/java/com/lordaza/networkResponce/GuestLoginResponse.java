/*
 * Extends CommonResponse with flat fields only and no lists. It holds the society's id, name,
 * base_url and currency, then the guest's id, names, email, mobile, country code and gender, all
 * Strings returned as sent. Gson fills them from the top level of the JSON, beside status and
 * message.
 */
package com.lordaza.networkResponce;

import com.google.gson.annotations.SerializedName;

/**
 * A guest signed in: the guest, the society and its server.
 */
public class GuestLoginResponse extends CommonResponse {
    @SerializedName("society_id")
    private String societyId;
    @SerializedName("society_name")
    private String societyName;
    /**
     * Held as text; nothing here checks its form or appends a path to it.
     */
    @SerializedName("base_url")
    private String baseUrl;
    @SerializedName("currency")
    private String currency;
    @SerializedName("unknown_guest_id")
    private String unknownGuestId;
    /**
     * First, last and full name come under three keys. The full name is not built from the other
     * two here, so it is only what the server sent.
     */
    @SerializedName("unknown_guest_first_name")
    private String unknownGuestFirstName;
    @SerializedName("unknown_guest_last_name")
    private String unknownGuestLastName;
    @SerializedName("unknown_guest_full_name")
    private String unknownGuestFullName;
    @SerializedName("unknown_guest_email")
    private String unknownGuestEmail;
    /**
     * The mobile number is kept apart from its country code.
     */
    @SerializedName("unknown_guest_mobile")
    private String unknownGuestMobile;
    @SerializedName("unknown_guest_country_code")
    private String unknownGuestCountryCode;
    @SerializedName("unknown_guest_gender")
    private String unknownGuestGender;

    public String getSocietyId() {
        return societyId;
    }

    public String getSocietyName() {
        return societyName;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getCurrency() {
        return currency;
    }

    public String getUnknownGuestId() {
        return unknownGuestId;
    }

    public String getUnknownGuestFirstName() {
        return unknownGuestFirstName;
    }

    public String getUnknownGuestLastName() {
        return unknownGuestLastName;
    }

    public String getUnknownGuestFullName() {
        return unknownGuestFullName;
    }

    public String getUnknownGuestEmail() {
        return unknownGuestEmail;
    }

    public String getUnknownGuestMobile() {
        return unknownGuestMobile;
    }

    public String getUnknownGuestCountryCode() {
        return unknownGuestCountryCode;
    }

    public String getUnknownGuestGender() {
        return unknownGuestGender;
    }
}
