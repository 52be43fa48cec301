package com.zenlerix.pro.dto;

/**
 * Model to get response of updating profile image.
 */
public class UploadProfileCall {

    /**
     * No annotations rename these fields, so each field name is used as the response key.
     */
    public int status;
    public String message;
    public String imagebaseurl;
    public String profilepicurl;
    public Long updationtime;
}
