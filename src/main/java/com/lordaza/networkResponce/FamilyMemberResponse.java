/*
 * Extends CommonResponse with two independent lists read from their own keys: designations, each a
 * single name String, and the unit's members. Each Member's fields are Strings returned as sent,
 * and userProfile is the only one that can be changed after parsing. Either list is null when its
 * key is absent.
 */
package com.lordaza.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The unit's family members, and the designations a member can have.
 */
public class FamilyMemberResponse extends CommonResponse {
    /**
     * Designation entries carry only a name and no id, so callers can match them only by that
     * text.
     */
    @SerializedName("designation_list")
    private List<Designation> designationList;
    @SerializedName("member")
    private List<Member> member;

    public List<Designation> getDesignationList() {
        return designationList;
    }

    public List<Member> getMember() {
        return member;
    }

    /**
     * A designation.
     */
    public static class Designation implements Serializable {
        @SerializedName("user_designation_name")
        private String userDesignationName;

        public String getUserDesignationName() {
            return userDesignationName;
        }
    }

    /**
     * A family member; user_status "1" is a member with a login.
     */
    public static class Member implements Serializable {
        @SerializedName("user_id")
        private String userId;
        @SerializedName("user_first_name")
        private String userFirstName;
        @SerializedName("user_last_name")
        private String userLastName;
        /**
         * Birth date and age both arrive as text, and age is not computed from the date here.
         */
        @SerializedName("member_date_of_birth")
        private String memberDateOfBirth;
        @SerializedName("member_age")
        private String memberAge;
        @SerializedName("member_relation_name")
        private String memberRelationName;
        /**
         * Mobile number and country code are separate Strings, and nothing here joins them.
         */
        @SerializedName("user_mobile")
        private String userMobile;
        @SerializedName("country_code")
        private String countryCode;
        @SerializedName("user_profile")
        private String userProfile;
        @SerializedName("gender")
        private String gender;
        /**
         * Kept as a String, so a test for a value such as "1" must compare text, not numbers.
         */
        @SerializedName("user_status")
        private String userStatus;

        public String getUserId() {
            return userId;
        }

        public String getUserFirstName() {
            return userFirstName;
        }

        public String getUserLastName() {
            return userLastName;
        }

        public String getMemberDateOfBirth() {
            return memberDateOfBirth;
        }

        public String getMemberAge() {
            return memberAge;
        }

        public String getMemberRelationName() {
            return memberRelationName;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getUserProfile() {
            return userProfile;
        }

        public String getGender() {
            return gender;
        }

        public String getUserStatus() {
            return userStatus;
        }

        /**
         * Replaces the profile value in place. The getter then returns the new value, and it goes
         * along when the Member is serialized.
         */
        public void setUserProfile(String userProfile) {
            this.userProfile = userProfile;
        }
    }
}
