package com.zalnelix.phone.android.share;

/**
 * One image to download: the view tag it belongs to (key, also read as id, imageTag and uid) and
 * its URL (also read as imageUrl).
 */
public final class AvatarRequest {
	public int index;
	public String key, id, imageTag, uid;
	public String url, imageUrl;
	public int width, height;

	public AvatarRequest(int index, String key, String url, int width, int height) {
		this.index = index;
		// The four tag fields start out equal. Assigning one of them later leaves the other three
		// holding the old key.
		this.key = this.id = this.imageTag = this.uid = key;
		this.url = this.imageUrl = url;
		this.width = width;
		this.height = height;
	}
}
