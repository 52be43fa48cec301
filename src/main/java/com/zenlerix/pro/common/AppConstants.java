package com.zenlerix.pro.common;

/**
 * Not final: any class can reassign these at runtime.
 */
public class AppConstants {

    public static String CHANNEL_ID = "BACKGROUND_LOCATION";

    public static int SERVICE_LOCATION_REQUEST_CODE = 1275;


    public static String PASSBASE_API_KEY = "passBaseApiKey";

}
