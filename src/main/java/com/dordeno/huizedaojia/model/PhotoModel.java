/*
 * Describes one photo or video item: its local path, raw bytes, progress text and number,
 * attachment ids, video URL and cover image, pixel size and video duration. The only logic is
 * equals, which identifies an item by its path alone.
 */
package com.dordeno.huizedaojia.model;

import java.io.Serializable;

public class PhotoModel implements Serializable {
	private boolean oritation_flag; //角度标识
	/**
	 * Held by reference: getmByte returns the same array, so writes into that array change this
	 * model's bytes.
	 */
	private byte[] mByte;
	/**
	 * proText has no initializer, so it starts null, unlike the String fields below, which start
	 * as empty strings.
	 */
	private String proText;
	private int progress;
	private String path = "";
	private boolean isVideo;
	private String videoImage = "";
	private String attach_id = "";
	private String videoUrl = "";
	/**
	 * width, height and videoDuration start at 0 and are stored as given, with no check of their
	 * range.
	 */
	private int width;
	private int height;
	private long videoDuration;//视频时长
	
	private String image_attach_id="";

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public long getVideoDuration() {
		return videoDuration;
	}

	public void setVideoDuration(long videoDuration) {
		this.videoDuration = videoDuration;
	}

	public String getImage_attach_id() {
		return image_attach_id;
	}

	public void setImage_attach_id(String image_attach_id) {
		this.image_attach_id = image_attach_id;
	}

	public boolean isOritation_flag() {
		return oritation_flag;
	}

	public void setOritation_flag(boolean oritation_flag) {
		this.oritation_flag = oritation_flag;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public boolean isVideo() {
		return isVideo;
	}

	public void setVideo(boolean isVideo) {
		this.isVideo = isVideo;
	}

	public String getVideoImage() {
		return videoImage;
	}

	public void setVideoImage(String videoImage) {
		this.videoImage = videoImage;
	}

	public String getAttach_id() {
		return attach_id;
	}

	public void setAttach_id(String attach_id) {
		this.attach_id = attach_id;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public String getProText() {
		return proText;
	}

	public void setProText(String proText) {
		this.proText = proText;
	}

	public byte[] getmByte() {
		return mByte;
	}

	public void setmByte(byte[] mByte) {
		this.mByte = mByte;
	}

	/**
	 * Two models are equal when their paths match, whatever their bytes, ids or URLs; two new
	 * models, both with path "", are therefore equal. Any argument that is not a PhotoModel,
	 * including null, goes to Object.equals, which returns false.
	 */
	@Override
	public boolean equals(Object o) {
		if (o instanceof PhotoModel) {
			PhotoModel info = (PhotoModel) o;
			// Compares the other model's path to this one's, so the other model's getPath() must
			// return non-null.
			return info.getPath().equals(path);
		}
		return super.equals(o);
	}
}
