/*
 * Adds no fields to CommonResponse, and its nested Member type declares none either.
 */
package com.lordaza.networkResponce;

import java.io.Serializable;

/**
 * The members one can chat with.
 */
public class NewMemberResponse extends CommonResponse {

    public static class Member implements Serializable {
    }
}
