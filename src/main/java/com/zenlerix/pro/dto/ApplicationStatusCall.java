/*
 * Holds a status code, a message and a data object with three public fields.
 */
package com.zenlerix.pro.dto;

public class ApplicationStatusCall {
    public int status;
    public String message;
    public data data;

    public class data {
        public String application;
        public int idDocument;
        public boolean isBankAccountAvailable;

    }
}
