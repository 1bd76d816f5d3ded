/*
 * Carries one family member's name, age, relation and id as plain public strings, in that
 * constructor order. Every field can be reassigned after construction.
 */
package com.lordaza.helper;

/**
 * A family member as the member rows show it.
 */
public class NewFamilyMemberHelper {
    public String memberName;
    public String memberAge;
    public String relation;
    public String memberId;

    public NewFamilyMemberHelper(String memberName, String memberAge, String relation, String memberId) {
        this.memberName = memberName;
        this.memberAge = memberAge;
        this.relation = relation;
        this.memberId = memberId;
    }
}
