package com.lordaza.networkResponce;

/**
 * The answer to removing a profile picture.
 */
public class ProfilePicResponse extends CommonResponse {
}
