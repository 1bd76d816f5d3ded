/*
 * Holds the list of maintenance dues from a JSON reply, one nested Maintenance per due, filled by
 * Gson through the @SerializedName keys on top of the shared fields of CommonResponse. Every value
 * stays as text, and there are no setters.
 */
package com.lordaza.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The unit's maintenance dues.
 */
public class MaintenanceResponse extends CommonResponse {
    /**
     * Null when the maintenance key is absent; an empty array gives an empty list.
     */
    @SerializedName("maintenance")
    private List<Maintenance> maintenance;

    public List<Maintenance> getMaintenance() {
        return maintenance;
    }

    /**
     * One due.
     */
    public static class Maintenance implements Serializable {
        @SerializedName("maintenance_id")
        private String maintenanceId;
        @SerializedName("receive_maintenance_id")
        private String receiveMaintenanceId;
        @SerializedName("bill_no")
        private String billNo;
        @SerializedName("balance_sheet_id")
        private String balanceSheetId;
        @SerializedName("maintenance_name")
        private String maintenanceName;
        @SerializedName("total_payble_amount")
        private String totalPaybleAmount;
        @SerializedName("receive_maintenance_status")
        private String receiveMaintenanceStatus;

        /**
         * Named getMaintenance_id even though the field is maintenanceId; the other getters in
         * this class use camel case.
         */
        public String getMaintenance_id() {
            return maintenanceId;
        }

        public String getReceiveMaintenanceId() {
            return receiveMaintenanceId;
        }

        public String getBillNo() {
            return billNo;
        }

        public String getBalanceSheetId() {
            return balanceSheetId;
        }

        public String getMaintenanceName() {
            return maintenanceName;
        }

        /**
         * The amount is text as sent, so parse it before summing across dues.
         */
        public String getTotalPaybleAmount() {
            return totalPaybleAmount;
        }

        public String getReceiveMaintenanceStatus() {
            return receiveMaintenanceStatus;
        }
    }
}
