/*
 * Chat message payload parsed from JSON by Gson, covering text, image and video URLs, an audio
 * URL, a duration and sender and receiver details, and handed between Android components as a
 * Parcelable. Several getters normalise raw values. The video URL field may hold a string or a
 * list, and some text getters turn null into an empty string. Only part of the data crosses a
 * parcel: the video URL field is not written, and the parcel constructor reads in exactly the
 * order writeToParcel writes.
 */
package com.zenlerix.pro.ui.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zenlerix.pro.dto.MessagePhoto;

import java.util.ArrayList;
import java.util.List;

public class ObjectModle implements Parcelable {

    // Either a single URL string or a list of URLs
    @Expose
    @SerializedName("VideoUrls")
    private Object VideoUrls;

    @Expose
    @SerializedName("ImageUrls")
    private ArrayList<MessagePhoto> ImageUrls;

    @Expose
    @SerializedName("timestamp")
    private String timestamp;


    @Expose
    @SerializedName("ReciverId")
    private String ReciverId;

    @Expose
    @SerializedName("MessageText")
    private String MessageText;

    @Expose
    @SerializedName("isRead")
    private Boolean isRead;

    @Expose
    @SerializedName("SenderId")
    private String SenderId;

    @Expose
    @SerializedName("SenderName")
    private String SenderName;

    @Expose
    @SerializedName("video_thumb")
    private String video_thumb;

    @Expose
    @SerializedName("duration")
    private Long duration;

    @Expose
    @SerializedName("sound_url")
    private String sound_url;

    @Expose
    @SerializedName("pro_id")
    private String pro_id;

    private String translatedText;

    public ObjectModle() {
    }

    /**
     * Gson fills an Object-typed field with a String for a JSON string and a List for a JSON
     * array, so this reduces either form to one URL. A string is returned as is, null becomes "",
     * and a list gives its first element, or "" when empty. For example, ["a.mp4","b.mp4"] returns
     * "a.mp4".
     */
    public String getVideoUrls() {
        if (VideoUrls instanceof String) {
            return String.valueOf(VideoUrls);
        } else if (VideoUrls == null) {
            return "";
        } else {
            return ((List<String>) VideoUrls).isEmpty() ? "" : ((List<String>) VideoUrls).get(0);
        }
    }

    public void setVideoUrls(String VideoUrls) {
        this.VideoUrls = VideoUrls;
    }

    public ArrayList<MessagePhoto> getImageUrls() {
        return ImageUrls;
    }

    public void setImageUrls(ArrayList<MessagePhoto> ImageUrls) {
        this.ImageUrls = ImageUrls;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getReciverId() {
        return ReciverId;
    }

    public void setReciverId(String ReciverId) {
        this.ReciverId = ReciverId;
    }

    public String getMessageText() {
        return MessageText;
    }

    public void setMessageText(String MessageText) {
        this.MessageText = MessageText;
    }

    public Boolean getRead() {
        return isRead;
    }

    public void setRead(Boolean isRead) {
        this.isRead = isRead;
    }

    public String getSenderId() {
        return SenderId;
    }

    public void setSenderId(String SenderId) {
        this.SenderId = SenderId;
    }

    public String getSenderName() {
        return (SenderName == null) ? "" : SenderName;
    }

    public void setSenderName(String SenderName) {
        this.SenderName = SenderName;
    }

    public String getVideo_thumb() {
        // Unlike getSenderName, this writes the empty string back into the field, so after the
        // first call the stored value is no longer null; getPro_id does the same.
        if (video_thumb == null)
            video_thumb = "";

        return video_thumb;
    }

    public String getPro_id() {
        if (pro_id == null)
            pro_id = "";

        return pro_id;
    }

    public void setPro_id(String pro_id) {
        this.pro_id = pro_id;
    }

    public void setVideo_thumb(String video_thumb) {
        this.video_thumb = video_thumb;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public String getSound_url() {
        return sound_url;
    }

    public void setSound_url(String sound_url) {
        this.sound_url = sound_url;
    }

    public String getTranslatedText() {
        return translatedText;
    }

    public void setTranslatedText(String translatedText) {
        this.translatedText = translatedText;
    }

    protected ObjectModle(Parcel in) {
        timestamp = in.readString();
        ReciverId = in.readString();
        // Needs MessagePhoto.CREATOR; a null list was written as a -1 length and comes back as
        // null.
        ImageUrls = in.createTypedArrayList(MessagePhoto.CREATOR);
        byte tmpIsRead = in.readByte();
        isRead = tmpIsRead == 0 ? null : tmpIsRead == 1;
        SenderId = in.readString();
        SenderName = in.readString();
        video_thumb = in.readString();
        MessageText = in.readString();
        // A null duration was written as 0L, so after a round trip it reads as 0, not null.
        duration = in.readLong();
        sound_url = in.readString();
        pro_id = in.readString();
        translatedText = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(timestamp);
        dest.writeString(ReciverId);
        dest.writeTypedList(ImageUrls);
        // Tri-state byte: 0 null, 1 true, 2 false. The constructor decodes it by checking for 0
        // and then for 1.
        dest.writeByte((byte) (isRead == null ? 0 : isRead ? 1 : 2));
        dest.writeString(SenderId);
        dest.writeString(SenderName);
        dest.writeString(video_thumb);
        dest.writeString(MessageText);
        dest.writeLong(duration == null ? 0L : duration);
        dest.writeString(sound_url);
        dest.writeString(pro_id);
        dest.writeString(translatedText);
    }

    public static final Creator<ObjectModle> CREATOR = new Creator<ObjectModle>() {
        @Override
        public ObjectModle createFromParcel(Parcel in) {
            return new ObjectModle(in);
        }

        @Override
        public ObjectModle[] newArray(int size) {
            return new ObjectModle[size];
        }
    };
}
