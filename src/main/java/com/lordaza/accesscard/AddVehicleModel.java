/*
 * Holds the four strings of one vehicle with plain getters and setters; no setter checks or trims,
 * and each field reads null until set. The dialog fills it from trimmed input and VehicleAdapter
 * displays it.
 */
package com.lordaza.accesscard;

/**
 * A vehicle of an access card.
 */
public class AddVehicleModel {
    private String vehicle_type;
    private String vehicle_model;
    /**
     * Shown after the RTO number in VehicleAdapter's subtitle.
     */
    private String allotted_parking_no;
    private String vehicle_rto_number;

    public String getVehicle_type() {
        return vehicle_type;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public String getVehicle_model() {
        return vehicle_model;
    }

    public void setVehicle_model(String vehicle_model) {
        this.vehicle_model = vehicle_model;
    }

    public String getAllotted_parking_no() {
        return allotted_parking_no;
    }

    public void setAllotted_parking_no(String allotted_parking_no) {
        this.allotted_parking_no = allotted_parking_no;
    }

    public String getVehicle_rto_number() {
        return vehicle_rto_number;
    }

    public void setVehicle_rto_number(String vehicle_rto_number) {
        this.vehicle_rto_number = vehicle_rto_number;
    }
}
