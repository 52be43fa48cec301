/*
 * Login response: status, message, registration flag, image base URL and user data.
 */
package com.zenlerix.pro.dto;

public class LoginCall {
    public int status;
    public String message;
    public boolean isRegistered;
    public String imagebaseurl;
    public UserDTO data;
}
