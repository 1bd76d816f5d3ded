/*
 * Holds string and int constants, plus a few mutable static fields that screens use to hand values
 * to each other. The strings are used as preference keys or compared with values the server sends,
 * so their exact text matters. The static part and lists are shared across the whole process and
 * stay set until a screen overwrites them.
 */
package com.lordaza.utils;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Constants shared by the screens: preference keys, server status codes, toast kinds and the
 * values the server uses for its flags, plus the parts a picker hands back to the form it serves.
 */
public class VariableBag {
    // Status the server sends with a successful answer.
    public static final String SUCCESS_CODE = "200";

    // Toast kinds for Tools.toast.
    public static final int SUCCESS = 0;
    /**
     * Tools.toast shows this kind for the long duration; every other kind shows for the short one.
     */
    public static final int ERROR = 1;
    public static final int INFO = 2;

    // Preference keys of the signed-in user's values.
    public static final String USER_Mobile = "user_mobile";
    public static final String USER_PUBLIC_MOBILE = "user_public_mobile";
    public static final String USER_EMAIL = "user_email";
    public static final String USER_PROFILE = "user_profile";
    public static final String USER_ROLE = "user_role";
    public static final String USER_TYPE = "user_type";
    public static final String FIRST_NAME = "first_name";
    public static final String LAST_NAME = "last_name";
    public static final String FULL_NAME = "full_name";
    public static final String MEMBER_STATUS = "member_status";
    public static final String Company_Name = "company_name";
    public static final String Country_Code = "country_code";
    public static final String CURRENCY = "currency";
    public static final String COMPLETE_EVENT_DETAILS_SHOW = "complete_event_details_show";
    public static final String OTP_ON_TEXT = "otp_on_text";
    public static final String OTP_ON_CALL = "otp_on_call";
    public static final String OTP_ON_EMAIL = "otp_on_email";

    // Event flags as the server sends them.
    public static final String EVENT_PAID = "0";
    public static final String EVENT_BOOKING_OPEN = "1";
    public static final String EVENT_EDIT = "edit";

    // What an online payment is for.
    public static final String PAYMENTFORTYPE_MAINTENANCE = "maintenance";
    public static final String PAYMENTFORTYPE_BILL = "bill";
    public static final String PAYMENTFORTYPE_EVENT = "event";

    // Chat message kinds and states.
    public static final String MSG_TYPE_TEXT = "0";
    public static final String MSG_TYPE_IMAGE = "1";
    public static final String MSG_TYPE_FILE = "2";
    public static final String MSG_TYPE_LOCATION = "3";
    public static final String MSG_TYPE_CONTACT = "4";
    /**
     * Message states reuse the digit strings of the message kinds, so "0" means text as a kind and
     * sent as a state.
     */
    public static final String MSG_SENDED = "0";
    public static final String MSG_READED = "1";
    public static final String UNSUBSCRIBE = "unsubscribe";

    // The file part that the file picker made last.
    public static MultipartBody.Part partsFilePick;

    // The vehicles of an access card, one entry per vehicle.
    public static List<RequestBody> vehicle_type;
    /**
     * Entry i of each of these four lists describes the same vehicle, so they are filled in step
     * and in the same order.
     */
    public static List<RequestBody> vehicle_model;
    public static List<RequestBody> vehicle_rto_number;
    public static List<RequestBody> allotted_parking_no;
}
