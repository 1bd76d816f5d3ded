/*
 * Lost and found posts, referrals, guests and privacy settings are all held in tables inside
 * Backend.data, so they last only as long as the server runs. A guest's OTP is made and checked
 * here. A correct OTP also adds the guest to the users table, whose id then works as the login for
 * Basic authentication.
 */
package com.lordaza.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.function.Function;

/**
 * Lost and found posts, associations and vendors that a user refers, guests who register with an
 * OTP that this server issues and checks, and each user's privacy settings.
 */
class CommunityHandlers {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String[] PRIVACY_TAGS = {"changePrivacyVisitor", "changePrivacyGatekeeper", "changePrivacySos", "changePrivacy",
            "changePrivacyVisitorGroup"};
    private final Backend backend;

    CommunityHandlers(Backend backend) {
        this.backend = backend;
    }

    void register(Map<String, Function<Map<String, String>, JsonObject>> handlers) {
        handlers.put("addLostFound", this::addLostFound);
        handlers.put("getLostFound", form -> list(form, "lost_found", "lost_found", false));
        handlers.put("getReferAssociations", form -> list(form, "refer_associations", "refer", true));
        handlers.put("getReferVendors", form -> list(form, "refer_vendors", "refer", true));
        handlers.put("addReferance", this::saveRefer);
        handlers.put("editReferance", this::saveRefer);
        handlers.put("guest_registration", this::registerGuest);
        handlers.put("get_login_new", this::resendOtp);
        handlers.put("verify_guest_otp", this::verifyOtp);
        for (String tag : PRIVACY_TAGS) handlers.put(tag, this::privacy);
    }

    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }

    private JsonObject list(Map<String, String> form, String table, String listName, boolean ownOnly) {
        JsonArray found = new JsonArray();
        JsonArray all = Backend.array(backend.data, table);
        // The table is walked from its end, so the most recently added records come first in the
        // answer.
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject record = all.get(i).getAsJsonObject();
            if (!ownOnly || record.get("user_id").getAsString().equals(form.get("auth_user_id"))) found.add(record);
        }
        JsonObject answer = Backend.status(found.size() == 0 ? "201" : "200", found.size() == 0 ? "Nothing yet" : "Found");
        answer.add(listName, found);
        return answer;
    }

    private JsonObject addLostFound(Map<String, String> form) {
        if (blank(form.get("item_name")) || blank(form.get("description"))) return Backend.status("201", "Item and place are required");
        if (!"0".equals(form.get("type")) && !"1".equals(form.get("type"))) return Backend.status("201", "Select lost or found");
        JsonObject item = new JsonObject();
        item.addProperty("lost_found_id", backend.newId());
        item.addProperty("user_id", form.get("auth_user_id"));
        item.addProperty("item_name", form.get("item_name").trim());
        item.addProperty("description", form.get("description").trim());
        item.addProperty("type", form.get("type"));
        item.addProperty("lost_found_image", form.getOrDefault("lost_found_image", ""));
        item.addProperty("posted_by", form.getOrDefault("posted_by", ""));
        item.addProperty("posted_date", backend.today.toString());
        Backend.array(backend.data, "lost_found").add(item);
        return Backend.status("200", "Posted");
    }

    // Associations and vendors share the tags; the vendor's fields tell them apart. An edit
    // changes the user's own referral only.
    private JsonObject saveRefer(Map<String, String> form) {
        boolean vendor = form.containsKey("refer_vendor_name");
        String table = vendor ? "refer_vendors" : "refer_associations";
        String idKey = vendor ? "refer_id" : "association_refer_id";
        String[] fields = vendor
                ? new String[]{"refer_vendor_name", "refer_vendor_company", "refer_vendor_contact_number", "refer_vendor_email", "business_category", "remarks"}
                : new String[]{"first_name", "last_name", "email", "country_code", "mobile_no", "remarks"};
        String[] required = vendor
                ? new String[]{"refer_vendor_name", "refer_vendor_company", "refer_vendor_contact_number"}
                : new String[]{"first_name", "last_name", "mobile_no"};
        for (String field : required) {
            if (blank(form.get(field))) return Backend.status("201", field.replace('_', ' ') + " is required");
        }
        JsonObject refer = null;
        if (form.get("tag").equals("editReferance")) {
            for (JsonElement element : Backend.array(backend.data, table)) {
                JsonObject record = element.getAsJsonObject();
                if (record.get(idKey).getAsString().equals(form.get(idKey)) && record.get("user_id").getAsString().equals(form.get("auth_user_id"))) refer = record;
            }
            if (refer == null) return Backend.status("201", "No such referral");
        } else {
            refer = new JsonObject();
            refer.addProperty(idKey, backend.newId());
            refer.addProperty("user_id", form.get("auth_user_id"));
            Backend.array(backend.data, table).add(refer);
        }
        for (String field : fields) refer.addProperty(field, form.getOrDefault(field, "").trim());
        return Backend.status("200", form.get("tag").equals("editReferance") ? "Referral updated" : "Referral added");
    }

    private JsonObject guest(String mobile, String countryCode) {
        for (JsonElement element : Backend.array(backend.data, "guests")) {
            JsonObject guest = element.getAsJsonObject();
            if (guest.get("mobile").getAsString().equals(mobile) && guest.get("country_code").getAsString().equals(countryCode)) return guest;
        }
        return null;
    }

    /**
     * The code is a random four-digit number from 1000 to 9999. It is stored on the guest record
     * only and is put into no answer.
     */
    private static String newOtp() {
        return String.valueOf(1000 + RANDOM.nextInt(9000));
    }

    // A guest gives name, email and mobile; the server keeps the guest with a new OTP, which the
    // guest then confirms.
    private JsonObject registerGuest(Map<String, String> form) {
        String mobile = form.getOrDefault("mobile", "").trim();
        if (blank(form.get("first_name")) || blank(form.get("last_name"))) return Backend.status("201", "Name is required");
        if (!mobile.matches("\\d{8,15}")) return Backend.status("201", "Enter a valid mobile number");
        if (!form.getOrDefault("email", "").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Backend.status("201", "Enter a valid email");
        JsonObject guest = guest(mobile, form.get("country_code"));
        if (guest == null) {
            guest = new JsonObject();
            guest.addProperty("unknown_guest_id", backend.newId());
            Backend.array(backend.data, "guests").add(guest);
        }
        guest.addProperty("mobile", mobile);
        guest.addProperty("country_code", form.get("country_code"));
        guest.addProperty("society_id", form.get("society_id"));
        guest.addProperty("first_name", form.get("first_name").trim());
        guest.addProperty("last_name", form.get("last_name").trim());
        guest.addProperty("email", form.get("email").trim());
        guest.addProperty("gender", form.getOrDefault("gender", ""));
        guest.addProperty("otp", newOtp());
        JsonObject answer = Backend.status("200", "OTP sent to " + form.get("country_code") + " " + mobile);
        answer.addProperty("is_firebase", false);
        return answer;
    }

    private JsonObject resendOtp(Map<String, String> form) {
        JsonObject guest = guest(form.getOrDefault("mobile", ""), form.get("country_code"));
        if (guest == null) return Backend.status("201", "Register first");
        guest.addProperty("otp", newOtp());
        return Backend.status("200", "OTP sent again");
    }

    // A right OTP signs the guest in: the guest becomes a user of the society, with this server.
    private JsonObject verifyOtp(Map<String, String> form) {
        JsonObject guest = guest(form.getOrDefault("mobile", ""), form.get("country_code"));
        if (guest == null || !guest.has("otp") || !guest.get("otp").getAsString().equals(form.get("otp"))) {
            return Backend.status("201", "Wrong OTP");
        }
        guest.remove("otp");
        String guestId = guest.get("unknown_guest_id").getAsString();
        if (backend.user(guestId) == null) {
            JsonObject user = new JsonObject();
            user.addProperty("user_id", guestId);
            user.add("society_id", guest.get("society_id"));
            user.add("mobile", guest.get("mobile"));
            user.addProperty("user_name", guest.get("first_name").getAsString() + " " + guest.get("last_name").getAsString());
            Backend.array(backend.data, "users").add(user);
        }
        JsonObject answer = Backend.status("200", "Welcome");
        answer.add("society_id", guest.get("society_id"));
        // The currency is always the fixed value INR. base_url is this server's own address, so
        // the app's next requests come back to it.
        answer.addProperty("society_name", backend.data.get("society_name").getAsString());
        answer.addProperty("base_url", backend.url());
        answer.addProperty("currency", "INR");
        answer.addProperty("unknown_guest_id", guestId);
        answer.add("unknown_guest_first_name", guest.get("first_name"));
        answer.add("unknown_guest_last_name", guest.get("last_name"));
        answer.addProperty("unknown_guest_full_name", guest.get("first_name").getAsString() + " " + guest.get("last_name").getAsString());
        answer.add("unknown_guest_email", guest.get("email"));
        answer.add("unknown_guest_mobile", guest.get("mobile"));
        answer.add("unknown_guest_country_code", guest.get("country_code"));
        answer.add("unknown_guest_gender", guest.get("gender"));
        return answer;
    }

    // Each setting is "1" or "0", kept per user under its tag.
    private JsonObject privacy(Map<String, String> form) {
        String status = form.get("status");
        if (!"0".equals(status) && !"1".equals(status)) return Backend.status("201", "Invalid setting");
        JsonObject settings = backend.data.has("privacy") ? backend.data.getAsJsonObject("privacy") : new JsonObject();
        backend.data.add("privacy", settings);
        if (!settings.has(form.get("auth_user_id"))) settings.add(form.get("auth_user_id"), new JsonObject());
        settings.getAsJsonObject(form.get("auth_user_id")).addProperty(form.get("tag"), status);
        return Backend.status("200", "Setting saved");
    }
}
