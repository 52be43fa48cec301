package com.zenlerix.pro.ui.frontchat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenlerix.pro.R;
import com.zenlerix.pro.databinding.ItemFrontChatBinding;
import com.zenlerix.pro.ui.frontchat.FrontChatActivity;
import com.zenlerix.pro.ui.frontchat.dto.frontchat.Attachment;
import com.zenlerix.pro.ui.frontchat.dto.frontchat.Results;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the support chat, newest first (the screen lays them out in reverse). Inbound messages
 * are the user's own and use the Out half on the right; support's replies use the In half. The
 * audio views of the row are not used by this chat.
 */
public class FrontChatAdapter extends RecyclerView.Adapter<FrontChatAdapter.ViewHolder> {

    private final Context context;
    private final List<Results> results;
    private final SimpleDateFormat HH_MM = new SimpleDateFormat("dd MMM, hh:mm a", Locale.ENGLISH);

    public FrontChatAdapter(Context context, List<Results> results) {
        this.context = context;
        this.results = results;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemFrontChatBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Results item = results.get(position);
        ItemFrontChatBinding binding = holder.binding;
        boolean isOut = item.getIsInbound();
        binding.llMessageOut.setVisibility(isOut ? View.VISIBLE : View.GONE);
        binding.llMessageIn.setVisibility(isOut ? View.GONE : View.VISIBLE);
        binding.llRootAudioClientIn.setVisibility(View.GONE);
        binding.llRootAudioClientOut.setVisibility(View.GONE);

        TextView tvMessage = isOut ? binding.tvMessageOut : binding.tvMessageIn;
        TextView tvTime = isOut ? binding.tvMessageOutTime : binding.tvMessageInTime;
        String text = item.getText() == null ? "" : item.getText();
        tvMessage.setText(text);
        tvMessage.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
        // created_at is in seconds
        tvTime.setText(item.getCreatedAt() == null ? "" : HH_MM.format(new Date((long) (item.getCreatedAt() * 1000))));

        bindImage(item, isOut ? binding.rlVideoThumbOut : binding.rlVideoThumbIn,
                  isOut ? binding.imageViewVideoThumbOut : binding.imageViewVideoThumbIn,
                  isOut ? binding.imageViewPlayButtonOut : binding.imageViewPlayButtonIn);

        // A message of the user waits with a clock icon until sent; a failed one shows the retry
        // line, and a tap on it sends the text again.
        binding.imageViewTextOutWaiting.setVisibility(isOut && !item.getSent() && item.getSuccess() ? View.VISIBLE : View.GONE);
        if (isOut && !item.getSuccess()) {
            binding.tvFailedRetryMessage.setVisibility(View.VISIBLE);
            binding.tvFailedRetryMessage.setText(context.getResources().getString(R.string.failed));
            binding.tvFailedRetryMessage.setOnClickListener(v -> {
                int index = holder.getAdapterPosition();
                if (index == RecyclerView.NO_POSITION || text.isEmpty() || !(context instanceof FrontChatActivity))
                    return;
                results.remove(index);
                notifyItemRemoved(index);
                ((FrontChatActivity) context).sendMessage(text);
            });
        } else {
            binding.tvFailedRetryMessage.setVisibility(View.GONE);
            binding.tvFailedRetryMessage.setOnClickListener(null);
        }
    }

    /**
     * Shows the first image attachment, if any. The url is a server address, or a local path for
     * a file the user has just sent.
     */
    private void bindImage(Results item, RelativeLayout rlImage, ImageView imageView, ImageView playButton) {
        playButton.setVisibility(View.GONE);
        Attachment image = null;
        if (item.getAttachments() != null) {
            for (Attachment attachment : item.getAttachments()) {
                if (attachment.getContentType() != null && attachment.getContentType().startsWith("image")) {
                    image = attachment;
                    break;
                }
            }
        }
        if (image == null) {
            rlImage.setVisibility(View.GONE);
            return;
        }
        rlImage.setVisibility(View.VISIBLE);
        Glide.with(context)
                .load(image.getUrl())
                .apply(new RequestOptions().centerCrop())
                .error(R.drawable.ic_placeholder)
                .into(imageView);
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemFrontChatBinding binding;

        public ViewHolder(@NonNull ItemFrontChatBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
