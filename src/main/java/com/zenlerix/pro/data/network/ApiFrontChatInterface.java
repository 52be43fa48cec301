/*
 * Declares the Retrofit calls for a chat channel service: sending a message as JSON or as a
 * multipart upload with a file, reading a conversation's messages, and searching conversations.
 * Every method takes its Authorization header value from the caller, and each returns a Call that
 * sends nothing until it is executed or enqueued.
 */
package com.zenlerix.pro.data.network;

import com.google.gson.JsonObject;
import com.zenlerix.pro.ui.frontchat.dto.frontchat.Conversation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiFrontChatInterface {

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path in
     * the base URL, unlike the two GET calls below, which resolve relative to it.
     */
    @POST("/channels/{channel_id}/incoming_messages")
    Call<Conversation> sendMessage(@Header("Authorization") String token_id, @Path("channel_id") String channel_id, @Body JsonObject sendMessageBody);

    @Multipart
    @POST("/channels/{channel_id}/incoming_messages")
    Call<Conversation> sendAttachment(@Header("Authorization") String token_id, @Path("channel_id") String channel_id, @Part MultipartBody.Part multipartBody, @Part("sender[contact_id]")RequestBody contactId, @Part("sender[name]")RequestBody senderName, @Part("sender[handle]")RequestBody senderHandle, @Part("body")RequestBody body);

    /**
     * The limit of 1000 is fixed in the query string, so callers cannot change it.
     */
    @GET("conversations/{conversation_id}/messages?limit=1000")
    Call<Conversation> getConversationMessages(@Header("Authorization") String token_id, @Path("conversation_id") String conversation_id);

    /**
     * Retrofit leaves out a null query value, so passing a null limit sends no limit parameter.
     */
    @GET("conversations/search/{searchString}")
    Call<JsonObject> searchConversation(@Header("Authorization") String token_id, @Path("searchString") String searchString, @Query("limit")Integer limit);

}
