package com.lordaza.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.Map;
import java.util.function.Function;

/**
 * The unit's family members, the user's access cards and bank accounts: each listed, added,
 * changed, and members removed or their picture taken away.
 */
class MemberHandlers {
    private final Backend backend;

    MemberHandlers(Backend backend) {
        this.backend = backend;
    }

    void register(Map<String, Function<Map<String, String>, JsonObject>> handlers) {
        handlers.put("getFamilyMembers", this::members);
        handlers.put("addFamilyMember", form -> saveMember(form, null));
        handlers.put("updateFamilyMember", form -> saveMember(form, find("family_members", "user_id", form.get("user_id"))));
        handlers.put("removeFamilyMember", this::removeMember);
        handlers.put("removeProfilePicture", this::removePicture);
        handlers.put("getAccessCards", form -> list(form, "access_cards", "access_card"));
        handlers.put("AddEditAccessCard", this::saveCard);
        handlers.put("getBankAccounts", form -> list(form, "bank_accounts", "list"));
        handlers.put("addBank", form -> saveBank(form, new JsonObject()));
        handlers.put("updateBank", form -> saveBank(form, find("bank_accounts", "bank_id", form.get("bank_id"))));
    }

    private JsonObject find(String table, String key, String value) {
        for (JsonElement element : Backend.array(backend.data, table)) {
            if (element.getAsJsonObject().get(key).getAsString().equals(value)) return element.getAsJsonObject();
        }
        return null;
    }

    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }

    // The records that the signed-in user owns.
    private JsonObject list(Map<String, String> form, String table, String listName) {
        JsonArray found = new JsonArray();
        for (JsonElement element : Backend.array(backend.data, table)) {
            if (element.getAsJsonObject().get("owner_id").getAsString().equals(form.get("auth_user_id"))) found.add(element);
        }
        JsonObject answer = Backend.status(found.size() == 0 ? "201" : "200", found.size() == 0 ? "Nothing saved yet" : "Found");
        answer.add(listName, found);
        return answer;
    }

    private JsonObject members(Map<String, String> form) {
        JsonArray found = new JsonArray();
        for (JsonElement element : Backend.array(backend.data, "family_members")) {
            JsonObject member = element.getAsJsonObject();
            if (!member.get("unit_id").getAsString().equals(form.get("unit_id"))) continue;
            JsonObject shown = member.deepCopy();
            String birth = member.get("member_date_of_birth").getAsString();
            shown.addProperty("member_age", birth.isEmpty() ? "" : String.valueOf(Period.between(LocalDate.parse(birth), backend.today).getYears()));
            found.add(shown);
        }
        JsonObject answer = Backend.status(found.size() == 0 ? "201" : "200", found.size() == 0 ? "No member added" : "Members found");
        answer.add("member", found);
        return answer;
    }

    // Adds a member (member is null) or changes one; names and relation are needed, and a
    // member who gets a login needs a mobile number.
    private JsonObject saveMember(Map<String, String> form, JsonObject member) {
        if (blank(form.get("member_first_name")) || blank(form.get("member_last_name")) || blank(form.get("member_relation_name"))) {
            return Backend.status("201", "Name and relation are required");
        }
        if ("1".equals(form.get("create_login")) && form.getOrDefault("user_mobile", "").trim().length() < 8) {
            return Backend.status("201", "A valid mobile number is required for a login");
        }
        String birth = form.getOrDefault("member_date_of_birth", "");
        if (!birth.isEmpty()) {
            try {
                LocalDate.parse(birth);
            } catch (RuntimeException e) {
                return Backend.status("201", "Invalid date of birth");
            }
        }
        boolean added = member == null;
        if (added) {
            member = new JsonObject();
            member.addProperty("user_id", backend.newId());
            member.addProperty("unit_id", form.get("unit_id"));
            member.addProperty("user_profile", "");
            Backend.array(backend.data, "family_members").add(member);
        }
        member.addProperty("user_first_name", form.get("member_first_name").trim());
        member.addProperty("user_last_name", form.get("member_last_name").trim());
        member.addProperty("member_date_of_birth", birth);
        member.addProperty("member_relation_name", form.get("member_relation_name").trim());
        member.addProperty("user_mobile", form.getOrDefault("user_mobile", ""));
        member.addProperty("country_code", form.getOrDefault("country_code", ""));
        member.addProperty("gender", form.getOrDefault("gender", ""));
        member.addProperty("user_status", "1".equals(form.get("create_login")) ? "1" : "0");
        if (form.containsKey("family_profile_pic")) member.addProperty("user_profile", form.get("family_profile_pic"));
        return Backend.status("200", added ? "Member added" : "Member updated");
    }

    private JsonObject removeMember(Map<String, String> form) {
        JsonObject member = find("family_members", "user_id", form.get("member_id"));
        if (member == null || !member.get("unit_id").getAsString().equals(form.get("unit_id"))) return Backend.status("201", "No such member");
        Backend.array(backend.data, "family_members").remove(member);
        return Backend.status("200", "Member removed");
    }

    private JsonObject removePicture(Map<String, String> form) {
        JsonObject member = find("family_members", "user_id", form.get("user_id"));
        if (member == null) return Backend.status("201", "No such member");
        member.addProperty("user_profile", "");
        return Backend.status("200", "Photo removed");
    }

    // Adds a card (access_card_id "0") or changes one; its ID proofs and photo are the new files,
    // or the old ones when none are sent.
    private JsonObject saveCard(Map<String, String> form) {
        for (String key : new String[]{"first_name", "last_name", "emergency_contact_name", "emergency_contact_number", "personal_email"}) {
            if (blank(form.get(key))) return Backend.status("201", key.replace('_', ' ') + " is required");
        }
        JsonObject card = find("access_cards", "access_card_id", form.getOrDefault("access_card_id", "0"));
        if (card == null) {
            card = new JsonObject();
            card.addProperty("access_card_id", backend.newId());
            card.addProperty("owner_id", form.get("auth_user_id"));
            card.addProperty("applicant_photo", "");
            card.add("id_proof_doc", new JsonArray());
            Backend.array(backend.data, "access_cards").add(card);
        }
        for (String key : new String[]{"first_name", "middle_name", "last_name", "emergency_contact_name", "emergency_contact_number",
                "emergency_contact_country_code", "personal_email", "designation", "department", "work_location"}) {
            card.addProperty(key, form.getOrDefault(key, "").trim());
        }
        if (form.containsKey("applicant_photo")) card.addProperty("applicant_photo", form.get("applicant_photo"));
        card.add("old_applicant_photo", card.get("applicant_photo"));
        JsonArray proofs = new JsonArray();
        for (int i = 0; form.containsKey("id_proof[" + i + "]"); i++) {
            JsonObject proof = new JsonObject();
            proof.addProperty("doc_url", form.get("id_proof[" + i + "]"));
            proof.addProperty("doc_name", form.get("id_proof[" + i + "]").replaceAll(".*/\\d+_", ""));
            proofs.add(proof);
        }
        if (proofs.size() > 0) card.add("id_proof_doc", proofs);
        card.addProperty("old_id_proof", card.getAsJsonArray("id_proof_doc").toString());
        JsonArray vehicles = new JsonArray();
        for (int i = 0; "1".equals(form.get("has_vehicle")) && form.containsKey("vehicle_type[" + i + "]"); i++) {
            JsonObject vehicle = new JsonObject();
            vehicle.addProperty("vehicle_type", form.get("vehicle_type[" + i + "]"));
            vehicle.addProperty("vehicle_model", form.get("vehicle_model[" + i + "]"));
            vehicle.addProperty("allotted_parking_no", form.get("allotted_parking_no[" + i + "]"));
            vehicle.addProperty("vehicle_rto_number", form.get("vehicle_rto_number[" + i + "]"));
            vehicles.add(vehicle);
        }
        card.add("vehicle", vehicles);
        return Backend.status("200", "Access card saved");
    }

    // The answer carries response.success, which the bank screen reads, and response_msg.
    private JsonObject saveBank(Map<String, String> form, JsonObject account) {
        boolean valid = account != null && !blank(form.get("account_holder")) && !blank(form.get("account_number"));
        JsonObject answer = Backend.status(valid ? "200" : "201", "");
        JsonObject response = new JsonObject();
        response.addProperty("success", valid);
        answer.add("response", response);
        answer.addProperty("response_msg", valid ? "Bank account saved" : "Account holder and number are required");
        if (!valid) return answer;
        if (!account.has("bank_id")) {
            account.addProperty("bank_id", backend.newId());
            account.addProperty("owner_id", form.get("auth_user_id"));
            account.addProperty("upi_qr_code", "");
            Backend.array(backend.data, "bank_accounts").add(account);
        }
        for (String key : new String[]{"account_holder", "account_number", "account_type", "ifsc_code", "bank_name", "bank_branch",
                "swift_code", "other_remark", "gst_number"}) {
            account.addProperty(key, form.getOrDefault(key, "").trim());
        }
        if (!blank(form.get("upi_qr_code"))) account.addProperty("upi_qr_code", form.get("upi_qr_code"));
        account.add("old_upi_qr_code", account.get("upi_qr_code"));
        return answer;
    }
}
