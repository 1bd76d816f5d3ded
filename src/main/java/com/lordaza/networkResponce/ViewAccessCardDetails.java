/*
 * Holds one access card as Gson reads it from JSON: the applicant's name, contacts, work details
 * and photo, plus lists of vehicles and ID proof documents. Unlike the replies above, it does not
 * extend CommonResponse and implements Serializable itself. A whole card, with its nested Vehicle
 * and IdProofDoc records, can therefore be passed in an Intent or Bundle. All values are text, and
 * there are no setters.
 */
package com.lordaza.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * An access card with its vehicles and ID proofs; the old_ fields name its stored files.
 */
public class ViewAccessCardDetails implements Serializable {
    @SerializedName("access_card_id")
    private String accessCardId;
    /**
     * oldIdProof and oldApplicantPhoto come from keys separate from applicantPhoto and idProofDoc.
     * Their getters are getOld_id_proof and getOld_applicant_photo.
     */
    @SerializedName("old_id_proof")
    private String oldIdProof;
    @SerializedName("old_applicant_photo")
    private String oldApplicantPhoto;
    @SerializedName("applicant_photo")
    private String applicantPhoto;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("middle_name")
    private String middleName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("emergency_contact_name")
    private String emergencyContactName;
    @SerializedName("emergency_contact_number")
    private String emergencyContactNumber;
    /**
     * The country code is stored apart from emergencyContactNumber, so showing the full number
     * needs both values.
     */
    @SerializedName("emergency_contact_country_code")
    private String emergencyContactCountryCode;
    /**
     * Read through getPersonal_email, not through a camel-case getter.
     */
    @SerializedName("personal_email")
    private String personalEmail;
    @SerializedName("designation")
    private String designation;
    @SerializedName("department")
    private String department;
    @SerializedName("work_location")
    private String workLocation;
    /**
     * Null when the vehicle key is missing, empty for an empty array; the same holds for
     * idProofDoc.
     */
    @SerializedName("vehicle")
    private List<Vehicle> vehicle;
    @SerializedName("id_proof_doc")
    private List<IdProofDoc> idProofDoc;

    public String getAccessCardId() {
        return accessCardId;
    }

    public String getOld_id_proof() {
        return oldIdProof;
    }

    public String getOld_applicant_photo() {
        return oldApplicantPhoto;
    }

    public String getApplicantPhoto() {
        return applicantPhoto;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmergencyContactName() {
        return emergencyContactName;
    }

    public String getEmergencyContactNumber() {
        return emergencyContactNumber;
    }

    public String getEmergencyContactCountryCode() {
        return emergencyContactCountryCode;
    }

    public String getPersonal_email() {
        return personalEmail;
    }

    public String getDesignation() {
        return designation;
    }

    public String getDepartment() {
        return department;
    }

    public String getWorkLocation() {
        return workLocation;
    }

    /**
     * Returns the stored list itself, so a caller's edits change this card's data too.
     */
    public List<Vehicle> getVehicle() {
        return vehicle;
    }

    public List<IdProofDoc> getIdProofDoc() {
        return idProofDoc;
    }

    /**
     * A vehicle of the card.
     */
    public static class Vehicle implements Serializable {
        /**
         * All vehicle fields are text and are null when absent; allottedParkingNo and
         * vehicleRtoNumber are kept exactly as sent.
         */
        @SerializedName("vehicle_type")
        private String vehicleType;
        @SerializedName("vehicle_model")
        private String vehicleModel;
        @SerializedName("allotted_parking_no")
        private String allottedParkingNo;
        @SerializedName("vehicle_rto_number")
        private String vehicleRtoNumber;

        public String getVehicleType() {
            return vehicleType;
        }

        public String getVehicleModel() {
            return vehicleModel;
        }

        public String getAllottedParkingNo() {
            return allottedParkingNo;
        }

        public String getVehicleRtoNumber() {
            return vehicleRtoNumber;
        }
    }

    /**
     * An ID proof file.
     */
    public static class IdProofDoc implements Serializable {
        /**
         * docUrl and docName arrive as a pair for each document, and nothing here checks that
         * either is present.
         */
        @SerializedName("doc_url")
        private String docUrl;
        @SerializedName("doc_name")
        private String docName;

        public String getDocUrl() {
            return docUrl;
        }

        public String getDocName() {
            return docName;
        }
    }
}
