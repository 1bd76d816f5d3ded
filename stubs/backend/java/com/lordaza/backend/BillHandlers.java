/*
 * Bills and dues are kept in memory in the bills and maintenance tables of Backend.data and
 * matched by the unit_id the form sends. Payment requests go into payment_requests, where a bill's
 * or due's id marks it as pending. Only deleteRequest compares a record's user_id with the
 * signed-in user.
 */
package com.lordaza.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.function.Function;

/**
 * Bills and maintenance dues of the unit with their details, and the requests that record a
 * payment made outside the app: sent, shown as pending on their bill or due, and deleted.
 */
class BillHandlers {
    private final Backend backend;

    BillHandlers(Backend backend) {
        this.backend = backend;
    }

    void register(Map<String, Function<Map<String, String>, JsonObject>> handlers) {
        handlers.put("getBills", form -> list(form, "bills", "bill"));
        handlers.put("getMaintenance", form -> list(form, "maintenance", "maintenance"));
        handlers.put("getBillDetailsNew", this::billDetails);
        handlers.put("getMaintenanceDetailsNew", this::maintenanceDetails);
        handlers.put("addRequest", this::addRequest);
        handlers.put("deleteRequest", this::deleteRequest);
    }

    private JsonObject list(Map<String, String> form, String table, String listName) {
        JsonArray found = new JsonArray();
        for (JsonElement element : Backend.array(backend.data, table)) {
            if (element.getAsJsonObject().get("unit_id").getAsString().equals(form.get("unit_id"))) found.add(element);
        }
        if (found.size() == 0) return Backend.status("201", "Nothing to pay");
        JsonObject answer = Backend.status("200", "Dues found");
        answer.add(listName, found);
        return answer;
    }

    private JsonObject find(String table, String key, String value, String unitId) {
        for (JsonElement element : Backend.array(backend.data, table)) {
            JsonObject record = element.getAsJsonObject();
            if (record.get(key).getAsString().equals(value) && record.get("unit_id").getAsString().equals(unitId)) return record;
        }
        return null;
    }

    // The pending request recorded against a bill or due, if any.
    private JsonObject request(String key, String value) {
        for (JsonElement element : Backend.array(backend.data, "payment_requests")) {
            if (element.getAsJsonObject().get(key).getAsString().equals(value)) return element.getAsJsonObject();
        }
        return null;
    }

    private JsonObject withRequest(JsonObject record, JsonObject request) {
        JsonObject shown = record.deepCopy();
        shown.addProperty("already_request", request != null);
        shown.addProperty("payment_request_id", request == null ? "" : request.get("payment_request_id").getAsString());
        return shown;
    }

    private JsonObject billDetails(Map<String, String> form) {
        JsonObject bill = find("bills", "receive_bill_id", form.get("receive_bill_id"), form.get("unit_id"));
        if (bill == null) return Backend.status("201", "No bill found");
        JsonObject shown = withRequest(bill, request("receive_bill_id", bill.get("receive_bill_id").getAsString()));
        JsonArray lastBills = new JsonArray();
        for (JsonElement element : Backend.array(backend.data, "bills")) {
            JsonObject other = element.getAsJsonObject();
            if (other == bill || !other.get("unit_id").getAsString().equals(form.get("unit_id"))) continue;
            JsonObject last = new JsonObject();
            last.add("receive_bill_id", other.get("receive_bill_id"));
            last.add("bill_master_id", other.get("bill_master_id"));
            last.add("bill_month", other.get("bill_genrate_date"));
            last.add("no_of_unit", other.get("no_of_unit"));
            last.add("bill_amount", other.get("bill_amount_view"));
            lastBills.add(last);
        }
        shown.add("last_bill", lastBills);
        JsonObject answer = Backend.status("200", "Bill found");
        JsonArray list = new JsonArray();
        list.add(shown);
        answer.add("bill", list);
        return answer;
    }

    private JsonObject maintenanceDetails(Map<String, String> form) {
        JsonObject due = find("maintenance", "receive_maintenance_id", form.get("receive_maintenance_id"), form.get("unit_id"));
        if (due == null) return Backend.status("201", "No maintenance found");
        JsonObject answer = withRequest(due, request("receive_maintenance_id", due.get("receive_maintenance_id").getAsString()));
        answer.addProperty("status", "200");
        answer.addProperty("message", "Maintenance found");
        return answer;
    }

    // flg_request_type "1" is a bill, "0" a maintenance due; the amount may not pass what is due.
    private JsonObject addRequest(Map<String, String> form) {
        boolean isBill = "1".equals(form.get("flg_request_type"));
        String idKey = isBill ? "receive_bill_id" : "receive_maintenance_id";
        JsonObject target = find(isBill ? "bills" : "maintenance", idKey, form.getOrDefault(idKey, ""), form.get("unit_id"));
        if (target == null) return failed("Nothing to pay");
        if (request(idKey, form.get(idKey)) != null) return failed("A payment request is already pending");
        double amount;
        try {
            amount = Double.parseDouble(form.getOrDefault("transaction_amount", ""));
        } catch (NumberFormatException e) {
            return failed("Enter the amount paid");
        }
        // The due amount is read from paybale_amount for a bill, or from total_payble_amount for a
        // maintenance due. For example, a due of 1500 accepts amounts from 0.01 up to 1500, and
        // refuses 0 or 1500.5.
        double due = Double.parseDouble(target.get(isBill ? "paybale_amount" : "total_payble_amount").getAsString());
        if (amount <= 0 || amount > due) return failed("The amount must be more than 0 and at most " + due);
        if (form.getOrDefault("transaction_date", "").trim().isEmpty()) return failed("Select the payment date");
        if ("0".equals(form.getOrDefault("transaction_type", "0"))) return failed("Select how it was paid");
        JsonObject request = new JsonObject();
        request.addProperty("payment_request_id", backend.newId());
        for (String key : new String[]{"unit_id", "user_id", "flg_request_type", idKey, "transaction_amount", "transaction_date",
                "transaction_type", "transaction_remark", "bank_name", "cheque_no", "payment_photo"}) {
            request.addProperty(key, form.getOrDefault(key, ""));
        }
        Backend.array(backend.data, "payment_requests").add(request);
        JsonObject answer = Backend.status("200", "Payment request sent");
        answer.addProperty("flg_success", 1);
        return answer;
    }

    private static JsonObject failed(String message) {
        JsonObject answer = Backend.status("201", message);
        answer.addProperty("flg_success", 0);
        return answer;
    }

    private JsonObject deleteRequest(Map<String, String> form) {
        JsonObject request = request("payment_request_id", form.getOrDefault("payment_request_id", ""));
        if (request == null || !request.get("user_id").getAsString().equals(form.get("auth_user_id"))) {
            return Backend.status("201", "No such payment request");
        }
        Backend.array(backend.data, "payment_requests").remove(request);
        return Backend.status("200", "Payment request cancelled");
    }
}
