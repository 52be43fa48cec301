/*
 * Holds a status code, a message and a primitive registration flag.
 */
package com.zenlerix.pro.dto;

public class CommonCall {
    public int status;
    public String message;
    public boolean isRegistered;
}
