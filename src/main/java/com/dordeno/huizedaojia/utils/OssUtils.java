/*
 * Uploads pictures, videos and plain files to Alibaba Cloud OSS and reports each step to a
 * caller-supplied StepListener. A caller first fetches upload settings with getKeyFromWeb, which
 * posts a type to CommonOss/config and passes the parsed OssEntity to setOssSetting. The upload
 * methods then take that entity, get a cached client from getOss and start asynchronous puts whose
 * progress, success and failure go back to the listener. The listener and entity are shared fields
 * that callbacks read when they fire, so a later call redirects an earlier upload's reports. The
 * video flow runs two puts in order: the cover bytes first, then the video file.
 */
package com.dordeno.huizedaojia.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.dordeno.huizedaojia.R;
import com.dordeno.huizedaojia.application.MyApplication;
import com.dordeno.huizedaojia.model.OssEntity;
import com.dordeno.huizedaojia.network.JsonResponseHandler;
import com.dordeno.huizedaojia.network.JsonUtil;
import com.dordeno.huizedaojia.network.OKhttpUtils;
import com.dordeno.huizedaojia.utils.media.Bimp;
import com.dordeno.huizedaojia.utils.media.Compress;
import com.dordeno.huizedaojia.utils.media.gifcompress.GifCompress;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

/**
 * OSS 上传
 */
public class OssUtils {

	public static String USER = "user";
	private String type = "";
	/**
	 * Bucket, object path prefix and credentials; getOss reads it only the first time it builds
	 * the client.
	 */
	private OssEntity entity;
	/**
	 * Set by uploadPicOrVideo for videos and read by the video branch of uploadPicToOss.
	 */
	private String video_path;
	/**
	 * newPicName is the cover name that a video upload reports; uploadFlie and uploadPicByte keep
	 * their names here too. The other uploads keep their names in locals.
	 */
	private String newName, newPicName;
	/**
	 * Duration kept for the video step; uploadVideoPicMix hands it on to uploadPicOrVideo after
	 * the cover upload succeeds.
	 */
	private long videoDuration;
	/**
	 * Callbacks read this field when they fire rather than capturing it, so whichever upload
	 * method ran last receives every later progress, success and failure report.
	 */
	private StepListener stepListener;
	/**
	 * Shown while the config request runs and dismissed on both the success and failure paths.
	 */
	private BasePopupView loadingPopupView;
	/**
	 * Built lazily by getOss and then reused for every upload on this instance.
	 */
	private OSS oss;

	/**
	 * Holds only the most recently started put, so cancleTask can reach that one alone.
	 */
	private OSSAsyncTask task;
	/**
	 * Video path held by uploadVideoPicMix until its cover put succeeds and the video upload
	 * starts.
	 */
	private String path_video;
	/**
	 * Checked only by uploadPicToOss; cancleTask clears it when no task exists yet.
	 */
	private boolean canStart = true;

	public OssUtils() {
	}

	/**
	 * Returns null when entity is missing or its endpoint, key id or secret is empty, and callers
	 * return silently in that case. Once built, the client is kept even if a later call supplies a
	 * different entity.
	 */
	private OSS getOss() {
		if (null == oss) {
			if (entity != null && !NullUtil.isStringEmpty(entity.getEnd_point())
					&& !NullUtil.isStringEmpty(entity.getAccessKeyId())
					&& !NullUtil.isStringEmpty(entity.getAccessKeySecret())) {
				OSSCredentialProvider oSSCredentialProvider = new OSSStsTokenCredentialProvider(entity.getAccessKeyId(),
						entity.getAccessKeySecret(), entity.getSecurityToken());
				ClientConfiguration clientConfiguration = new ClientConfiguration();
				clientConfiguration.setConnectionTimeout(30 * 1000); // 连接超时
				// One hour (60 × 60 × 1000 = 3,600,000 ms) for socket reads, against 30 seconds to
				// connect.
				clientConfiguration.setSocketTimeout(60 * 60 * 1000); // socket超时
				clientConfiguration.setMaxConcurrentRequest(3); // 最大并发请求数
				clientConfiguration.setMaxErrorRetry(2); // 失败后最大重试次数
				oss = new OSSClient(MyApplication.getInstance(), entity.getEnd_point(), oSSCredentialProvider,
						clientConfiguration);
				Log.d("oss_entity", "new 新的oss执行");
			}
		}
		// Logs only when both a client and settings exist, so a null return from the block above
		// logs nothing.
		if (null != oss && entity != null) {
			Log.d("oss_entity",
					"AccessKeyId:" + entity.getAccessKeyId() + "----Bucket:" + entity.getBucket());
			Log.d("oss_entity", "oss.toString():" + oss.toString());
		}
		return oss;
	}


	/**
	 * Only the config response is handled here; the result reaches the caller through
	 * setOssSetting, which is where an upload method would then be called with the entity.
	 */
	public void getKeyFromWeb(String type, final Context context, StepListener listener) {
		this.stepListener = listener;
		loadingPopupView = new XPopup.Builder(context).hasShadowBg(false).dismissOnTouchOutside(false)
				.asCustom(new CenterPopupView(context) {
					@Override
					protected int getImplLayoutId() {
						return R.layout.dialog_loading;
					}
				});
		loadingPopupView.show();

		Map<String, String> map = new HashMap<>();
		map.put("type", type);
		OKhttpUtils.getInstance().doNewPost(context, "CommonOss/config", map, new JsonResponseHandler() {

			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				// A parsed HTTP response can still be a failure at the API level; that case shows
				// the server message, or the fallback text when none is given.
				if (JsonUtil.getInstance().isSuccess(response)) {
					OssEntity oss_entity = JsonUtil.getInstance().getDataObject(response, OssEntity.class).getData();
					if (stepListener != null) {
						stepListener.setOssSetting(oss_entity);
					}
				} else {
					ToastUtils.showToastBottom(context, JsonUtil.getInstance().getMsgFromResponse(response, "请求失败"));
				}
				// Dismissed after either outcome so the modal popup, which ignores outside
				// touches, never stays up.
				loadingPopupView.dismiss();
			}

			@Override
			public void onFailure(int statusCode, String responseString) {
				loadingPopupView.dismiss();
				stepListener.getOssSettingFailure();
			}
		});
	}

	/**
	 * 上传视频封面图，成功后上传视频
	 */
	public void uploadVideoPicMix(byte[] byte_pic, String video, OssEntity entity, long videoDuration,
								  StepListener stepListener, int perTotal) {
		this.stepListener = stepListener;
		path_video = video;
		this.entity = entity;
		this.videoDuration = videoDuration;
		// The name is the current millis followed by a six-digit random number; if the clock read
		// 5000 and nextInt gave 123456, the name would be "5000123456".
		newPicName = System.currentTimeMillis() + "" + nextInt(100000, 999999);
		if (null == getOss()) return;
		// The cover is always stored with a .jpg extension, whatever the bytes contain.
		PutObjectRequest put = new PutObjectRequest(this.entity.getBucket(), this.entity.getPath() + newPicName + ".jpg",
				byte_pic);
		put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
			@Override
			public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
				Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
				// Unlike the other uploads, this percentage runs the full 0–100 range; 150 of 600
				// bytes gives 25.
				OssUtils.this.stepListener.stepListenersHasFileSize(
						currentSize,
						totalSize,
						(int) ((double) currentSize / totalSize * 100.0),
						perTotal);
			}
		});

		task = getOss().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
			@Override
			public void onSuccess(PutObjectRequest request, PutObjectResult result) {
				// The video put starts only from this success callback, so it never starts if the
				// cover put fails, and its later setVideoSetting report carries the newPicName set
				// above.
				Log.d("PutObject", "UploadSuccess");
				// 封面图上传成功后 上传视频
				uploadPicOrVideo(path_video, OssUtils.this.entity,
						perTotal, false, OssUtils.this.videoDuration, OssUtils.this.stepListener);
			}

			@Override
			public void onFailure(PutObjectRequest request, ClientException clientExcepion,
								  ServiceException serviceException) {
				// 请求异常
				if (clientExcepion != null) {
					// 本地异常如网络异常等
					clientExcepion.printStackTrace();
				}
				if (serviceException != null) {
					// 服务异常
					Log.e("ErrorCode", serviceException.getErrorCode());
					Log.e("RequestId", serviceException.getRequestId());
					Log.e("HostId", serviceException.getHostId());
					Log.e("RawMessage", serviceException.getRawMessage());
				}
				// Reports the video path, not the cover, so the caller sees the whole pair as
				// failed.
				OssUtils.this.stepListener.upLoadFailure(path_video, "网络异常");
			}
		});
	}


	/**
	 * 上传视频或图片
	 *
	 * @param current   文件路径
	 * @param perTotal  当前次总次数
	 * @param entity    OSS
	 * @param isPicture 上传图片传true  上传视频传false
	 */
	public void uploadPicOrVideo(String current, OssEntity entity, int perTotal, boolean isPicture,
								 long videoDuration, StepListener stepListener) {
		this.stepListener = stepListener;
		this.entity = entity;
		// Pictures must be reported as jpg, png or bmp, and videos as mp4, by getFileType;
		// anything else fails at once through upLoadFailure.
		if (isPicture) {
			if (!"jpg".equals(CheckExcelFileTypeUtil.getFileType(current)) && !"png".equals(CheckExcelFileTypeUtil.getFileType(current))
					&& !"bmp".equals(CheckExcelFileTypeUtil.getFileType(current))) {
				ToastUtils.showToastBottom(MyApplication.getInstance(), "文件格式不正确");
				this.stepListener.upLoadFailure(current, "文件格式不正确");
				return;
			}
		} else {
			if (!"mp4".equals(CheckExcelFileTypeUtil.getFileType(current))) {
				ToastUtils.showToastBottom(MyApplication.getInstance(), "文件格式不正确");
				this.stepListener.upLoadFailure(current, "文件格式不正确");
				return;
			}
		}
		long before_time = Calendar.getInstance().getTimeInMillis();
		// File.length is 0 for a missing or still empty file, so this polls until the file has
		// content and gives up once more than 10000 ms have passed.
		while (OssUtils.getImageSize(current) == 0) {
			long now_time = Calendar.getInstance().getTimeInMillis();
			if (now_time - before_time > 10000) {
				ToastUtils.showToastBottom(MyApplication.getInstance(), "文件未生成");
				this.stepListener.upLoadFailure(current, "文件未生成");
				return;
			}
		}

		// The video path and duration are stored only for videos; picture uploads leave them
		// untouched.
		if (!isPicture) {
			this.videoDuration = videoDuration;
			video_path = current;
		}

		String path = this.entity.getPath();
		// A local name, separate from the field of the same name, so each call's success callback
		// reports its own name.
		final String newName = System.currentTimeMillis() + "" + nextInt(100000, 999999);
		PutObjectRequest put = new PutObjectRequest(this.entity.getBucket(), path + newName + "." + OssUtils.getExtensionName(current),
				current);
		put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
			@Override
			public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
				Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
				// Scaled by 0.97 so in-flight progress tops out at 97; 50 of 200 bytes gives 25 ×
				// 0.97 = 24.25, cast to 24. When totalSize is 0 the division gives NaN, which
				// casts to 0.
				int progress = (int) ((double) currentSize / totalSize * 100.0 * 0.97);
				OssUtils.this.stepListener.stepListeners(progress, perTotal);
			}
		});
		// The progress callback is already set, but with no client the method returns without
		// notifying the listener.
		if (null == getOss()) return;
		task = getOss().asyncPutObject(put,
				new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
					@Override
					public void onSuccess(PutObjectRequest request, PutObjectResult result) {
						Log.d("PutObject", "UploadSuccess");
						// Success is reported as 98, one step above the 97 cap that in-flight
						// progress can reach.
						OssUtils.this.stepListener.stepListeners(98, perTotal);
						if (isPicture) {
							OssUtils.this.stepListener.setPicSetting(current, newName, perTotal);
						} else {
							// newPicName is the field last set by uploadVideoPicMix or
							// uploadPicByte, and it is null on a fresh instance that has never run
							// either.
							OssUtils.this.stepListener.setVideoSetting(current, newName, newPicName,
									videoDuration, perTotal);
						}
					}

					@Override
					public void onFailure(PutObjectRequest request, ClientException clientExcepion,
										  ServiceException serviceException) {
						// 请求异常
						if (clientExcepion != null) {
							// 本地异常如网络异常等
							clientExcepion.printStackTrace();
						}
						if (serviceException != null) {
							// 服务异常
							Log.e("ErrorCode", serviceException.getErrorCode());
							Log.e("RequestId", serviceException.getRequestId());
							Log.e("HostId", serviceException.getHostId());
							Log.e("RawMessage", serviceException.getRawMessage());
						}
						OssUtils.this.stepListener.upLoadFailure(current, "网络异常");
					}
				});
	}

	/**
	 * 上传文件 (直接上传文件)
	 */
	public void uploadFlie(String oldname, String current,
						   OssEntity entity, int perTotal,
						   StepListener stepListener) {
		// Skips the type check, so any file type is accepted and its extension is taken from the
		// path.
		this.stepListener = stepListener;
		this.entity = entity;

		// Same wait as in uploadPicOrVideo: a zero length is treated as not yet written, with a
		// 10000 ms limit.
		long before_time = Calendar.getInstance().getTimeInMillis();
		while (OssUtils.getImageSize(current) == 0) {
			long now_time = Calendar.getInstance().getTimeInMillis();
			if (now_time - before_time > 10000) {
				ToastUtils.showToastBottom(MyApplication.getInstance(), "文件未生成");
				this.stepListener.upLoadFailure(current, "文件未生成");
				return;
			}
		}

		String path = this.entity.getPath();
		// The object name is the caller's oldname, so uploading the same name twice targets the
		// same key, path + oldname + "." + extension.
		newName = oldname;
		PutObjectRequest put = new PutObjectRequest(this.entity.getBucket(), path + newName + "." + OssUtils.getExtensionName(current),
				current);
		put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
			@Override
			public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
				Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
				int progress = (int) ((double) currentSize / totalSize * 100.0 * 0.97);
				OssUtils.this.stepListener.stepListeners(progress, perTotal);
			}
		});
		if (null == getOss()) return;
		task = getOss().asyncPutObject(put,
				new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
					@Override
					public void onSuccess(PutObjectRequest request, PutObjectResult result) {
						Log.d("PutObject", "UploadSuccess");
						OssUtils.this.stepListener.stepListeners(98, perTotal);
						// Reported through setPicSetting even for non-image files, with the
						// caller's name passed back.
						OssUtils.this.stepListener.setPicSetting(current, newName, perTotal);
					}

					@Override
					public void onFailure(PutObjectRequest request, ClientException clientExcepion,
										  ServiceException serviceException) {
						// 请求异常
						if (clientExcepion != null) {
							// 本地异常如网络异常等
							clientExcepion.printStackTrace();
						}
						if (serviceException != null) {
							// 服务异常
							Log.e("ErrorCode", serviceException.getErrorCode());
							Log.e("RequestId", serviceException.getRequestId());
							Log.e("HostId", serviceException.getHostId());
							Log.e("RawMessage", serviceException.getRawMessage());
						}
						OssUtils.this.stepListener.upLoadFailure(current, "网络异常");
					}
				});
	}


	/**
	 * 上传图片(压缩图片路径上传)
	 *
	 * @param current 文件路径
	 * @param entity  oss设置
	 */
	public void uploadPicYaSuo(final String current, OssEntity entity, final int position,
							   StepListener stepListener) {
		this.stepListener = stepListener;
		// Adds gif and tif to the picture types, because this path can compress GIFs separately.
		if (!"jpg".equals(CheckExcelFileTypeUtil.getFileType(current))
				&& !"png".equals(CheckExcelFileTypeUtil.getFileType(current))
				&& !"bmp".equals(CheckExcelFileTypeUtil.getFileType(current))
				&& !"gif".equals(CheckExcelFileTypeUtil.getFileType(current))
				&& !"tif".equals(CheckExcelFileTypeUtil.getFileType(current))) {
			ToastUtils.showToastBottom(MyApplication.getInstance(), "文件格式不正确");
			stepListener.upLoadFailure(current, "文件格式不正确");
			return;
		}

		long before_time = Calendar.getInstance().getTimeInMillis();
		while (OssUtils.getImageSize(current) == 0) {
			long now_time = Calendar.getInstance().getTimeInMillis();
			if (now_time - before_time > 10000) {
				ToastUtils.showToastBottom(MyApplication.getInstance(), "文件未生成");
				this.stepListener.upLoadFailure(current, "文件未生成");
				return;
			}
		}

		// entity is stored only after the type check and the wait have passed.
		this.entity = entity;
		final String path = this.entity.getPath();
		final String newName = System.currentTimeMillis() + "" + nextInt(100000, 999999);
		// Compression runs on a new thread, so changeProText and the upload start are called from
		// that worker thread, not the caller's.
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Code 0 marks the start of compression and code 1 its end, right before the
				// upload begins.
				OssUtils.this.stepListener.changeProText(0, current);
				byte[] bytes = null;
				// GIF handling is chosen by the detected file type.
				if ("gif".equals(CheckExcelFileTypeUtil.getFileType(current))) {
					bytes = GifCompress.compressGifToByte(current);
				} else {
					Bitmap bitmap = null;
					try {
						bitmap = Bimp.compressionToBitmap(current);
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (null != bitmap) {
						bytes = Compress.compressPicByte(bitmap);
						bitmap.recycle();
					} else {
						// Falls back to the raw file bytes when decoding to a Bitmap fails or
						// returns null. If this read also fails, bytes stays null and
						// uploadPicToOss returns without notifying the listener.
						try {
							InputStream is = new FileInputStream(current);
							bytes = new byte[is.available()];
							is.read(bytes);
							is.close();
						} catch (Exception e) {
							LogUtil.i("Exception", e.toString());
						}
					}
				}
				OssUtils.this.stepListener.changeProText(1, current);
				// Always passes isPic true, so success reports through setPicSetting.
				uploadPicToOss(true, path, newName, current, bytes, position);
			}
		}).start();
	}

	/**
	 * Uses the entity field set by the caller. With isPic false it reports video_path and
	 * newPicName with a duration of 0.
	 */
	private void uploadPicToOss(boolean isPic, String path, String newName, String current, byte[] bytes, final int position) {
		// A null byte array means both compression and the raw read failed; the upload is dropped
		// without a callback.
		if (null == bytes) return;
		if (null == getOss()) return;
		// Reads the shared entity field, which uploadPicYaSuo stores before starting its thread.
		PutObjectRequest put = new PutObjectRequest(entity.getBucket(), path + newName + "." + OssUtils.getExtensionName(current), bytes);
		put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
			@Override
			public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
				Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
				int progress = (int) ((double) currentSize / totalSize * 100.0 * 0.97);
				stepListener.stepListeners(progress, position);
			}
		});
		// When cancleTask ran before any task existed, this flag is false and the put is never
		// started, again with no callback.
		if (canStart) {
			task = getOss().asyncPutObject(put,
					new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
						@Override
						public void onSuccess(PutObjectRequest request, PutObjectResult result) {
							Log.d("PutObject", "UploadSuccess");
							stepListener.stepListeners(98, position);
							if (isPic) {
								stepListener.setPicSetting(current, newName, position);
							} else {
								stepListener.setVideoSetting(video_path, newName, newPicName, 0L, position);
							}
						}

						@Override
						public void onFailure(PutObjectRequest request, ClientException clientExcepion,
											  ServiceException serviceException) {
							// 请求异常
							if (clientExcepion != null) {
								// 本地异常如网络异常等
								clientExcepion.printStackTrace();
							}
							if (serviceException != null) {
								// 服务异常
								Log.e("ErrorCode", serviceException.getErrorCode());
								Log.e("RequestId", serviceException.getRequestId());
								Log.e("HostId", serviceException.getHostId());
								Log.e("RawMessage", serviceException.getRawMessage());
							}
							// Progress is reset to 0 before the failure report so the caller's
							// indicator does not stay at its last value.
							stepListener.stepListeners(0, position);
							stepListener.upLoadFailure(current, "网络异常");
						}
					});
		}
	}

	/**
	 * Checks for a client before the type check, so missing settings return without any failure
	 * report.
	 */
	public void uploadPicByte(final String current, byte[] bytes, OssEntity entity, final int pertotal,
							  StepListener stepListener) {
		this.stepListener = stepListener;
		this.entity = entity;
		if (null == getOss()) return;
		if (!"jpg".equals(CheckExcelFileTypeUtil.getFileType(current))
				&& !"png".equals(CheckExcelFileTypeUtil.getFileType(current)) && !"bmp".equals(CheckExcelFileTypeUtil.getFileType(current))
				&& !"gif".equals(CheckExcelFileTypeUtil.getFileType(current)) && !"tif".equals(CheckExcelFileTypeUtil.getFileType(current))) {
			ToastUtils.showToastBottom(MyApplication.getInstance(), "文件格式不正确");
			stepListener.upLoadFailure(current, "文件格式不正确");
			return;
		}

		long before_time = Calendar.getInstance().getTimeInMillis();
		while (OssUtils.getImageSize(current) == 0) {
			long now_time = Calendar.getInstance().getTimeInMillis();
			if (now_time - before_time > 10000) {
				ToastUtils.showToastBottom(MyApplication.getInstance(), "文件未生成");
				this.stepListener.upLoadFailure(current, "文件未生成");
				return;
			}
		}

		// Uploads the given bytes, not the file at current; current supplies only the type check,
		// the wait and the extension.
		// Reported back through setPicSetting as the new name.
		newPicName = System.currentTimeMillis() + "" + nextInt(100000, 999999);
		PutObjectRequest put = new PutObjectRequest(this.entity.getBucket(), this.entity.getPath() + newPicName + "." + OssUtils.getExtensionName(current),
				bytes);
		try {
			PutObjectResult putResult = getOss().putObject(put);
			Log.d("PutObject", "UploadSuccess");
			Log.d("ETag", putResult.getETag());
			Log.d("RequestId", putResult.getRequestId());
		} catch (Exception e) {
			e.printStackTrace();
		}
		put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
			@Override
			public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
				Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
				int progress = (int) ((double) currentSize / totalSize * 100.0 * 0.97);
				OssUtils.this.stepListener.stepListeners(progress, pertotal);
			}
		});
		task = getOss().asyncPutObject(put,
				new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
					@Override
					public void onSuccess(PutObjectRequest request, PutObjectResult result) {
						Log.d("PutObject", "UploadSuccess");
						OssUtils.this.stepListener.stepListeners(98, pertotal);
						OssUtils.this.stepListener.setPicSetting(current, newPicName, pertotal);
					}

					@Override
					public void onFailure(PutObjectRequest request, ClientException clientExcepion,
										  ServiceException serviceException) {
						// 请求异常
						if (clientExcepion != null) {
							// 本地异常如网络异常等
							clientExcepion.printStackTrace();
						}
						if (serviceException != null) {
							// 服务异常
							Log.e("ErrorCode", serviceException.getErrorCode());
							Log.e("RequestId", serviceException.getRequestId());
							Log.e("HostId", serviceException.getHostId());
							Log.e("RawMessage", serviceException.getRawMessage());
						}
						OssUtils.this.stepListener.upLoadFailure(current, "网络异常");
					}
				});
	}


	/**
	 * Callback contract for every upload; the per argument is the counter the caller passed in as
	 * perTotal, position or pertotal, returned unchanged so the caller can tell uploads apart.
	 */
	public interface StepListener {
		/**
		 * value is the percentage from the 0.97-scaled formula, 98 on success, or 0 after a failed
		 * compressed-image upload.
		 */
		void stepListeners(int value, int per);

		/**
		 * Used only by the video cover upload, whose value is the unscaled 0–100 percentage.
		 */
		void stepListenersHasFileSize(long currentSize, long totalSize,
									  int value, int per);

		void setPicSetting(String current, String newName, int per);

		void setVideoSetting(String current, String newName, String newPicName, long videoDuration, int per);

		void upLoadFailure(String current, String err);

		void setOssSetting(OssEntity entity);

		void getOssSettingFailure();

		/**
		 * Called by uploadPicYaSuo with 0 before compression and 1 after it, with the source path.
		 */
		void changeProText(int code, String path);
	}

	/**
	 * 将 图片的长和宽 放到 数组中 0:宽  1:长
	 *
	 * @param filePath 图片路径
	 * @return 集合
	 */
	public static int[] getImageWidthHeight(String filePath) {
		BitmapFactory.Options op = new BitmapFactory.Options();
		op.inJustDecodeBounds = true; // 只解析图片边沿，获取宽高
		// With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and allocates
		// no pixels; a reported rotation of exactly 90 swaps the pair so index 0 is the displayed
		// width.
		BitmapFactory.decodeFile(filePath, op);
		/**
		 * 集合需要判断方向，如果方向不一样，对应的转换
		 */
		if (Bimp.readPicDegree(filePath) == 90) {
			return new int[]{op.outHeight, op.outWidth};
		} else {
			return new int[]{op.outWidth, op.outHeight};
		}

	}

	/**
	 * 获取 文件的大小
	 *
	 * @param filePath 文件路径
	 * @return 文件大小
	 */
	public static long getImageSize(String filePath) {
		// File.length returns 0 for a path that does not exist, which is what the upload methods
		// poll on.
		File file = new File(filePath);
		return file.length();
	}

	/**
	 * 获取文件的扩展名
	 *
	 * @param filePath 文件路径
	 * @return 文件扩展名
	 */
	public static String getExtensionName(String filePath) {
		// Takes the text after the last dot; "a/b.photo.jpg" gives "jpg", and a path with no dot
		// comes back whole.
		String regex = "\\.";
		String[] names = filePath.split(regex);
		return names[names.length - 1];
	}

	/**
	 * 获取文件的原名称
	 *
	 * @param filePath 文件路径
	 * @return 文件的原名称
	 */
	public static String getOldFileName(String filePath) {
		// Takes the text after the last slash; "/sdcard/DCIM/a.jpg" gives "a.jpg".
		String regex = "\\/";
		String[] names = filePath.split(regex);
		return names[names.length - 1];
	}


	/**
	 * Maps a random int into min..max by the remainder of the range size; for 100000..999999 the
	 * size is 900000, so 1234567 gives 334567 + 100000 = 434567.
	 */
	public int nextInt(final int min, final int max) {
		Random r = new Random();
		return Math.abs(r.nextInt()) % (max - min + 1) + min;
	}

	/**
	 * Cancels only the latest put in task; with none started yet, it instead stops every later
	 * uploadPicToOss put on this instance, since no method sets canStart back to true.
	 */
	public void cancleTask() {
		if (task != null) {
			task.cancel();
		} else {
			canStart = false;
		}
	}
}
