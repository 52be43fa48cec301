/*
 * Holds a status code, a message and a nullable background-check flag.
 */
package com.zenlerix.pro.dto;

public class BackgroundCheckRequiredCall {
    public int status;
    public String message;
    public Boolean isBackgroundCheckRequired;
}
