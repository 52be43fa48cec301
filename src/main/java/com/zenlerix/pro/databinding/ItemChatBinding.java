/*
 * Gives typed handles to the item_chat layout: a RelativeLayout root with left and right variants
 * of a message container, text, time, image and video views. inflate creates the tree and passes
 * it to bind. bind looks up twelve child ids in a fixed order, reuses the root as llChat, and
 * builds the holder only if every lookup succeeds. The first failing lookup ends the search, and
 * its id name goes into the thrown NullPointerException. This class sets no visibility or content;
 * it only stores the references.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

public final class ItemChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout chatLeft;

  @NonNull
  public final LinearLayout chatRight;

  @NonNull
  public final ImageView imgSentLeft;

  @NonNull
  public final ImageView imgSentRight;

  /**
   * llChat is the root RelativeLayout itself, not a child.
   */
  @NonNull
  public final RelativeLayout llChat;

  @NonNull
  public final TextView messageLeft;

  @NonNull
  public final TextView messageRt;

  @NonNull
  public final TextView msgTimeChatLeft;

  @NonNull
  public final TextView msgTimeChatRt;

  @NonNull
  public final RelativeLayout rlVideoLeft;

  @NonNull
  public final RelativeLayout rlVideoRight;

  @NonNull
  public final ImageView videoSentLeft;

  @NonNull
  public final ImageView videoSentRight;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * All fourteen parameters are stored unchanged.
   */
  private ItemChatBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout chatLeft,
      @NonNull LinearLayout chatRight, @NonNull ImageView imgSentLeft,
      @NonNull ImageView imgSentRight, @NonNull RelativeLayout llChat,
      @NonNull TextView messageLeft, @NonNull TextView messageRt,
      @NonNull TextView msgTimeChatLeft, @NonNull TextView msgTimeChatRt,
      @NonNull RelativeLayout rlVideoLeft, @NonNull RelativeLayout rlVideoRight,
      @NonNull ImageView videoSentLeft, @NonNull ImageView videoSentRight) {
    this.rootView = rootView;
    this.chatLeft = chatLeft;
    this.chatRight = chatRight;
    this.imgSentLeft = imgSentLeft;
    this.imgSentRight = imgSentRight;
    this.llChat = llChat;
    this.messageLeft = messageLeft;
    this.messageRt = messageRt;
    this.msgTimeChatLeft = msgTimeChatLeft;
    this.msgTimeChatRt = msgTimeChatRt;
    this.rlVideoLeft = rlVideoLeft;
    this.rlVideoRight = rlVideoRight;
    this.videoSentLeft = videoSentLeft;
    this.videoSentRight = videoSentRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens below. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // id is updated before each lookup so that on break it holds the id that came back null. For
    // example, a layout with every view except msg_time_chat_rt passes seven lookups and reports
    // msg_time_chat_rt on the eighth.
    missingId: {
      id = R.id.chat_left;
      LinearLayout chatLeft = ViewBindings.findChildViewById(rootView, id);
      if (chatLeft == null) {
        break missingId;
      }

      id = R.id.chat_right;
      LinearLayout chatRight = ViewBindings.findChildViewById(rootView, id);
      if (chatRight == null) {
        break missingId;
      }

      id = R.id.imgSentLeft;
      ImageView imgSentLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgSentLeft == null) {
        break missingId;
      }

      id = R.id.imgSentRight;
      ImageView imgSentRight = ViewBindings.findChildViewById(rootView, id);
      if (imgSentRight == null) {
        break missingId;
      }

      // The root cast sits between lookups. It throws ClassCastException if the root is not a
      // RelativeLayout, but only after the four lookups above succeed.
      RelativeLayout llChat = (RelativeLayout) rootView;

      id = R.id.message_left;
      TextView messageLeft = ViewBindings.findChildViewById(rootView, id);
      if (messageLeft == null) {
        break missingId;
      }

      id = R.id.message_rt;
      TextView messageRt = ViewBindings.findChildViewById(rootView, id);
      if (messageRt == null) {
        break missingId;
      }

      id = R.id.msg_time_chat_left;
      TextView msgTimeChatLeft = ViewBindings.findChildViewById(rootView, id);
      if (msgTimeChatLeft == null) {
        break missingId;
      }

      id = R.id.msg_time_chat_rt;
      TextView msgTimeChatRt = ViewBindings.findChildViewById(rootView, id);
      if (msgTimeChatRt == null) {
        break missingId;
      }

      // The video containers are looked up after all the text views, so a missing text view is
      // reported ahead of a missing video view.
      id = R.id.rl_video_left;
      RelativeLayout rlVideoLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoLeft == null) {
        break missingId;
      }

      id = R.id.rl_video_right;
      RelativeLayout rlVideoRight = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoRight == null) {
        break missingId;
      }

      id = R.id.videoSentLeft;
      ImageView videoSentLeft = ViewBindings.findChildViewById(rootView, id);
      if (videoSentLeft == null) {
        break missingId;
      }

      id = R.id.videoSentRight;
      ImageView videoSentRight = ViewBindings.findChildViewById(rootView, id);
      if (videoSentRight == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root and again, through llChat, as a public
      // field.
      return new ItemChatBinding((RelativeLayout) rootView, chatLeft, chatRight, imgSentLeft,
          imgSentRight, llChat, messageLeft, messageRt, msgTimeChatLeft, msgTimeChatRt, rlVideoLeft,
          rlVideoRight, videoSentLeft, videoSentRight);
    }
    // The message names the failing id in package:type/entry form, such as
    // com.zenlerix.pro:id/chat_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
