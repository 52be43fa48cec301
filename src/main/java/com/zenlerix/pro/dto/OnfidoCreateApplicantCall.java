/*
 * Response with a status, a message and an applicant id string.
 */
package com.zenlerix.pro.dto;

public class OnfidoCreateApplicantCall {
    public int status;
    public String message;
    public String applicantId;
}
