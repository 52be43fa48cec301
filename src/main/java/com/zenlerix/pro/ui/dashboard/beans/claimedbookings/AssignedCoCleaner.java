package com.zenlerix.pro.ui.dashboard.beans.claimedbookings;

import com.google.gson.annotations.SerializedName;

/**
 * A co-cleaner assigned to a claimed booking, as listed under coCleaners.
 */
public class AssignedCoCleaner {

	@SerializedName("userId")
	private Long userId;

	@SerializedName("profilePicture")
	private String profilePicture;

	public Long getUserId() {
		return userId;
	}

	public String getProfilePicture() {
		return profilePicture;
	}
}
