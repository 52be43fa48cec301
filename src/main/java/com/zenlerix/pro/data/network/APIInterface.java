/*
 * Declares backend HTTP endpoints for Retrofit. Each method maps to one relative path: most are
 * POST with a JSON body, and a few are GET with query or path values. Each returns a Call that
 * sends nothing until execute or enqueue runs it, and a Call runs once, so repeating a request
 * needs clone(). Paths resolve against the base URL of whichever Retrofit instance creates the
 * interface. Typed replies are parsed into DTO and model classes, while Call<JsonObject> leaves
 * the raw JSON for the caller to read.
 */
package com.zenlerix.pro.data.network;

import com.google.gson.JsonObject;
import com.zenlerix.pro.dto.AddBanKAccountCall;
import com.zenlerix.pro.dto.ApplicationStatusCall;
import com.zenlerix.pro.dto.BackgroundCheckPaymentDetailsCall;
import com.zenlerix.pro.dto.BackgroundCheckRequiredCall;
import com.zenlerix.pro.dto.CommonCall;
import com.zenlerix.pro.dto.GetClientInformationCall;
import com.zenlerix.pro.dto.GetProNotificationPreferenceCall;
import com.zenlerix.pro.dto.GetSmartLockAccessCodeCall;
import com.zenlerix.pro.dto.GetSmartLockDeviceByAddressCall;
import com.zenlerix.pro.dto.GteCoCleanerCall;
import com.zenlerix.pro.dto.GteMyClientAssignedPropertiesCall;
import com.zenlerix.pro.dto.GteMyClientCall;
import com.zenlerix.pro.dto.LoginCall;
import com.zenlerix.pro.dto.OnfidoCreateApplicantCall;
import com.zenlerix.pro.dto.PayoutMethodCall;
import com.zenlerix.pro.dto.SlackChatMessageRequest;
import com.zenlerix.pro.dto.UploadProfileCall;
import com.zenlerix.pro.ui.account.beans.GetProfileModel;
import com.zenlerix.pro.ui.dashboard.beans.AvailabilityListModel;
import com.zenlerix.pro.ui.dashboard.beans.claimedbookings.MClaimedBookings;
import com.zenlerix.pro.ui.earning.beans.MResponse;
import com.zenlerix.pro.ui.message.model.RescheduleModel;
import com.zenlerix.pro.ui.schedule.model.MBookingDetails;
import com.zenlerix.pro.ui.schedule.model.MBookingResponse;
import com.zenlerix.pro.ui.schedule.model.MOnDemand;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface APIInterface {

    /**
     * Both the request and the reply are raw JsonObject, so the caller builds the request fields
     * and reads the reply itself.
     */
    @POST("getCountryList")
    Call<JsonObject> getCountryList(@Body JsonObject jsonObject);

    @POST("checkEmailAvailable")
    Call<LoginCall> checkEmailAvailable(@Body JsonObject loginCall);

    /**
     * Both sign-up steps reply with LoginCall, the same type as login, so one model reads all
     * three replies.
     */
    @POST("CleanerSignUpStepOne")
    Call<LoginCall> cleanerSignUpStepOne(@Body JsonObject loginCall);

    @POST("CleanerSignUpStepTwo")
    Call<LoginCall> cleanerSignUpStepTwo(@Body JsonObject loginCall);

    /**
     * A GET with no query, path or body values.
     */
    @GET("background-check-payment-details")
    Call<BackgroundCheckPaymentDetailsCall> backgroundCheckPaymentDetails();

    @POST("CleanerLogin")
    Call<LoginCall> login(@Body JsonObject loginCall);

    @POST("proForgotPassword")
    Call<CommonCall> proForgotPassword(@Body JsonObject forgotPasswordCall);

    @POST("updateProfilePro")
    Call<LoginCall> updateProfilePro(@Body JsonObject loginCall);

    /**
     * With a Gson converter, a HashMap body becomes a JSON object of its entries, so
     * put("user_id", 12L) sends {"user_id":12}.
     */
    @POST("addAvailability")
    Call<CommonCall> addAvailability(@Body HashMap<String, Object> mapCall);

    @POST("getAvailabilityList")
    Call<AvailabilityListModel> availabilityList(@Body HashMap<String, Object> mapCall);

    @POST("setNotifyMeOnNewJob")
    Call<CommonCall> setNotifyMeOnNewJob(@Body HashMap<String, Object> mapCall);

    @POST("setClaim")
    Call<CommonCall> setClaim(@Body HashMap<String, Object> mapCall);

    @POST("getOpenBookings")
    Call<MBookingResponse> getOpenBooking(@Body HashMap<String, Object> mapCall);

    /**
     * Takes any Map: VerificationFormTwo builds its body as a Map, the other callers as a HashMap.
     */
    @POST("getProProfile")
    Call<GetProfileModel> getProfile(@Body Map<String, Object> mapCall);

    @POST("changeProPassword")
    Call<CommonCall> changeProPassword(@Body JsonObject changeProPasswordCall);

    @POST("saveProfilePictureUrlPro")
    Call<UploadProfileCall> uploadProfile(@Body JsonObject uploadProfileCall);

    /**
     * Replies with GetProfileModel, the same type as getProfile, so this reply is read as profile
     * data.
     */
    @POST("sendEmailVerification")
    Call<GetProfileModel> sendEmailVerification(@Body HashMap<String, Object> mapCall);

    @POST("getPayoutMethods")
    Call<PayoutMethodCall> getPayoutMethods(@Body JsonObject payoutMethodCall);

    @POST("getBookingsDetailsForPro")
    Call<MBookingDetails> getBookingsDetailsForPro(@Body HashMap<String, Object> mapCall);

    @POST("getClaimedBookings")
    Call<MClaimedBookings> getClaimedBookings(@Body HashMap<String, Object> mapCall);

    /**
     * Setting the default and deleting a payout method both reply with CommonCall, the reply type
     * shared by many endpoints here.
     */
    @POST("setDefaultPayoutMethod")
    Call<CommonCall> setDefaultPayoutMethod(@Body JsonObject payoutMethodCall);

    @POST("deletePayoutMethod")
    Call<CommonCall> deletePayoutMethod(@Body JsonObject payoutMethodCall);

    /**
     * Bank account and PayPal-or-Interac additions share AddBanKAccountCall, while addVenmo below
     * replies with CommonCall.
     */
    @POST("addBankAccount")
    Call<AddBanKAccountCall> addBankAccount(@Body JsonObject addBanKAccountCall);

    @POST("addPayPalOrInterac")
    Call<AddBanKAccountCall> addPayPalOrInterac(@Body JsonObject addBanKAccountCall);

    @POST("addVenmo")
    Call<CommonCall> addVenmo(@Body JsonObject addVenmoCall);

    @POST("getExpressPayDetails")
    Call<JsonObject> getExpressPayDetails(@Body JsonObject expressPayCall);

    @POST("updateOnfidoStatusNew")
    Call<CommonCall> updateOnfidoStatusNew(@Body JsonObject addVenmoCall);

    @POST("getApplicationStatus")
    Call<ApplicationStatusCall> getApplicationStatus(@Body JsonObject applicationStatusCall);

    @POST("getJobStatus")
    Call<JsonObject> getJobStatus(@Body JsonObject jobStatusCall);

    /**
     * The five job-status calls here (on the way, arrive, complete, pause and resume) all take a
     * HashMap body and reply with CommonCall.
     */
    @POST("setOnTheWay")
    Call<CommonCall> setOnthewayStatus(@Body HashMap<String, Object> mapCall);


    @POST("setOnArrive")
    Call<CommonCall> setOnarriveStatus(@Body HashMap<String, Object> mapCall);


    @POST("setOnCompleted")
    Call<CommonCall> setOncompletedStatus(@Body HashMap<String, Object> mapCall);

    @POST("setOnPause")
    Call<CommonCall> setOnpauseStatus(@Body HashMap<String, Object> mapCall);


    @POST("setOnResume")
    Call<CommonCall> setOnresumeStatus(@Body HashMap<String, Object> mapCall);

    /**
     * Rescheduling has its own RescheduleModel reply instead of CommonCall.
     */
    @POST("ReScheduleCleaningJob")
    Call<RescheduleModel> reschedule(@Body JsonObject rescheduleCleaningJobCall);

    @POST("setRating")
    Call<CommonCall> setRating(@Body JsonObject mapCall);

    @POST("getDemandByDate")
    Call<MOnDemand> getOnDemandBookDates(@Body HashMap<String, Object> mapCall);

    @POST("declineBooking")
    Call<CommonCall> declineBooking(@Body HashMap<String, Object> mapCall);

    @POST("addProAddress")
    Call<CommonCall> addProAddress(@Body HashMap<String, Object> mapCall);

    @POST("createOnfidoApplicant")
    Call<OnfidoCreateApplicantCall> createOnfidoApplicant(@Body JsonObject payoutMethodCall);

    /**
     * The v1/ prefix is part of the relative path, so this resolves to the base URL followed by
     * v1/setDeviceToken.
     */
    @POST("v1/setDeviceToken")
    Call<JsonObject> setDeviceToken(@Body JsonObject payoutMethodCall);


    @POST("sendChatPushNotification")
    Call<JsonObject> sendChatPushNotification(@Body JsonObject addBanKAccountCall);

    @POST("releasePayoutExpressPay")
    Call<JsonObject> releasePayoutExpressPay(@Body JsonObject releasePayoutCall);

    @POST("getPayoutsList")
    Call<MResponse> getPayoutsList(@Body HashMap<String, Object> mapCall);

    @POST("reportProblemNotification")
    Call<JsonObject> reportProblemNotification(@Body JsonObject reportProblemCall);

    @POST("savePassbaseIdentityAccessKey")
    Call<JsonObject> savePassbaseIdentityAccessKey(@Body JsonObject savePassbaseIdentityCall);

    @POST("startBackgroundCheck")
    Call<JsonObject> startBackgroundCheck(@Body JsonObject onfidoCheckCall);

    @POST("isBackgroundCheckRequired")
    Call<BackgroundCheckRequiredCall> isBackgroundCheckRequired(@Body JsonObject isRequiredCall);


    @POST("getBackgroundCheckStatus")
    Call<JsonObject> getBackgroundCheckStatus(@Body JsonObject backgroundCheckStatusCall);

    @POST("isPassbaseBackgroundCheckSubmited")
    Call<JsonObject> isPassbaseBackgroundCheckSubmited(@Body JsonObject payoutMethodCall);

    /**
     * Unlike proLoginWithSocial below and login above, this reply stays raw JSON.
     */
    @POST("loginWithAceBy")
    Call<JsonObject> loginWithAceBy(@Body JsonObject loginWAceLoginSocialCall);

    @POST("proLoginWithSocial")
    Call<LoginCall> proLoginWithSocial(@Body JsonObject loginWAceLoginSocialCall);

    @POST("getNotifications")
    Call<JsonObject> getNotifications(@Body HashMap<String, Object> mapCall);

    @POST("initiateBackgroundCheckUSA")
    Call<JsonObject> initiateBackgroundCheckUSA(@Body JsonObject backgroundCheckCall);

    @POST("delete-account/cleaner")
    Call<JsonObject> deleteAccountCleaner(@Body JsonObject addBanKAccountCall);

    /**
     * The id becomes a query value, so id 7 gives GET property-lock/get-device-access-code?id=7.
     * Retrofit leaves out a query parameter whose value is null.
     */
    @GET("property-lock/get-device-access-code")
    Call<GetSmartLockAccessCodeCall> propertyLockGetDeviceAccessCode(@Query("id") Long id);

    /**
     * Booleans are sent as text, so device 7 with setLock true gives ?id=7&lock=true. A primitive
     * boolean cannot be null, so lock is always sent.
     */
    @GET("property-lock/lock-unlock-device")
    Call<CommonCall> propertyLockUnlockDevice(@Query("id") Long deviceId, @Query("lock") boolean setLock);

    /**
     * isClient is a primitive boolean and is always sent, while a null addressId drops only that
     * parameter.
     */
    @GET("property-lock/get-connected-devices")
    Call<GetSmartLockDeviceByAddressCall> propertyLockGetDeviceListByConnectedAccountId(@Query("addressId") Long addressId, @Query("isClient") boolean isClient);


    /**
     * The request object itself is serialized as the JSON body.
     */
    @POST("send-message-to-slack-chat")
    Call<JsonObject> sendMessageToSlackChat(@Body SlackChatMessageRequest slackRequest);

    //// For front chat
    @POST("front-chat/get-contact-id-and-conversation-id")
    Call<JsonObject> frontChatGetContactIdAndConversationId(@Body JsonObject payoutMethodCall);

    @POST("kustomer/getJwtToken")
    Call<JsonObject> kustomerGetJwtToken(@Body JsonObject addBanKAccountCall);


    /**
     * The accept-or-reject, direct-booking, cancel, remove and rate-change calls reply with
     * CommonCall, while assigned properties, invite and the GET by user id have their own reply
     * types.
     */
    @POST("my-client/accept-or-reject-client-invitation")
    Call<CommonCall> acceptOrRejectClientInvitation(@Body JsonObject invitationCall);

    @POST("my-client/allow-direct-booking-assignment")
    Call<CommonCall> myClientAllowDirectBookingAssignment(@Body JsonObject allowDirectBookingCall);

    @POST("my-client/cancel-property-rate-change-request")
    Call<CommonCall> myClientCancelPropertyRateChangeRequest(@Body JsonObject cancelRatChangeRequestCall);

    @POST("my-client/get-assigned-properties")
    Call<GteMyClientAssignedPropertiesCall> myClientGetAssignedProperties(@Body JsonObject assignedPropertiesCall);

    @POST("my-client/invite-client")
    Call<GteMyClientCall> inviteClient(@Body JsonObject inviteCall);

    /**
     * The userId fills the {userId} segment, so 42 gives GET cleaner-notification-preference/42.
     * Retrofit throws when a path value is null.
     */
    @GET("cleaner-notification-preference/{userId}")
    Call<GetProNotificationPreferenceCall> getCleanerNotificationPreference(@Path("userId") Long userId);

    /**
     * Uses the same path as the GET above but as a POST with a JSON body, so reading and updating
     * differ only by method.
     */
    @POST("cleaner-notification-preference")
    Call<CommonCall> setCleanerNotificationPreference(@Body JsonObject updateNotificationPreferenceCall);

    @POST("my-client/remove-client")
    Call<CommonCall> removeClient(@Body JsonObject updateNotificationPreferenceCall);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * part of the base URL, unlike every other endpoint here.
     */
    @POST("/my-client/request-property-rate-change")
    Call<CommonCall> myClientRequestPropertyRateChange(@Body JsonObject requestPropertyRateChangeCall);

    @POST("getClientInformation")
    Call<GetClientInformationCall> getClientInformation(@Body JsonObject getClientInformationCall);


    /**
     * Adding and removing a co-cleaner on a booking both reply with GteCoCleanerCall, as do the
     * invite, lookup and accept-or-reject calls below; removeCoCleaner alone replies with
     * CommonCall.
     */
    @POST("booking/remove-co-cleaner")
    Call<GteCoCleanerCall> bookingRemoveCoCleaner(@Body JsonObject removeCoCleanerCall);

    @POST("booking/add-co-cleaner")
    Call<GteCoCleanerCall> bookingAddCoCleaner(@Body JsonObject addCoCleanerCall);

    @POST("invite-co-cleaner")
    Call<GteCoCleanerCall> inviteCoCleaner(@Body JsonObject inviteCoCleanerCall);

    /**
     * The path value works as above, so 42 gives GET co-cleaner-by-user-id/42.
     */
    @GET("co-cleaner-by-user-id/{userId}")
    Call<GteCoCleanerCall> getCoCleanerByUserId(@Path("userId") Long userId);

    @POST("cleaner/accept-or-reject-co-cleaner-invitation")
    Call<GteCoCleanerCall> cleanerAcceptOrRejectCoCleanerInvitation(@Body JsonObject acceptOrRejectCoCleanerCall);

    /**
     * A GET under the my-client/ prefix used by the POSTs above, so 42 gives my-client/42.
     */
    @GET("my-client/{userId}")
    Call<GteMyClientCall> getMyClient(@Path("userId") Long userId);

    @POST("remove-co-cleaner")
    Call<CommonCall> removeCoCleaner(@Body JsonObject removeCoCleanerCall);


    /**
     * Replies with raw JSON, so the caller reads the reply fields from the JsonObject itself.
     */
    @POST("get-veriff-session-url")
    Call<JsonObject> getVeriffSessionUrl(@Body JsonObject veriffSessionUrlCall);
}
