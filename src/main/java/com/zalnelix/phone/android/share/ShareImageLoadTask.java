/*
 * Loads the share's picture in the background, showing a cached thumbnail first when one exists.
 * loadShareImage publishes a thumbnail from the disk cache, then reads the full picture from a jpg
 * file in imageDir, downloading that file first when it is absent and decoding it scaled toward
 * 800 by 600. If that gives nothing, it decodes the thumbnail URL directly. onPostExecute swaps
 * the thumbnail for the full picture, recycles the thumbnail and wires a click that opens the
 * file, and the imageLoaded and detailLoaded flags let whichever task ends last hide the overlay.
 */
package com.zalnelix.phone.android.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.zalnelix.phone.android.image.BitmapUtil;
import com.zalnelix.phone.android.image.FileUtil;
import com.zalnelix.phone.android.image.HttpUtil;
import com.zalnelix.phone.android.image.ImageCache;
import com.zalnelix.phone.android.image.IoUtil;
import com.zalnelix.phone.android.image.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

final class ShareImageLoadTask extends AsyncTask<Object, Object, Void> {
	final ShareDetail shareDetail;

	ShareImageLoadTask(ShareDetail shareDetail) {
		this.shareDetail = shareDetail;
	}

	private Void loadShareImage() {
		// Nothing is loaded when the share has no picture URL, and onPostExecute then shows no
		// failure tip.
		if (StringUtil.hasText(shareDetail.share.pictureUrl, true)) {
			int hash = shareDetail.share.thumbnailUrl.hashCode();
			// The disk cache is keyed by the thumbnail URL's hashCode; a hit is decoded and
			// published so onProgressUpdate shows it while the large picture loads.
			byte[] data = ImageCache.getInstance().getDiskCache().get(hash);
			if (data != null)
				try {
					shareDetail.thumbnailBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
					publishProgress();
				} catch (OutOfMemoryError e) {
					shareDetail.logError("解析缓存的图片数据出错", e);
				}

			hash = shareDetail.share.pictureUrl.hashCode();
			// The file name is the picture URL's hashCode plus ".jpg"; ShareSendClickListener and
			// onPostExecute rebuild the same name to find the file.
			File file = new File(shareDetail.imageDir, hash + ".jpg");
			FileInputStream fis = null;
			try {
				// A cached file is decoded at full size; when it is absent, the picture is
				// downloaded into it, and a failed download is only logged.
				if (file.exists())
					shareDetail.pictureBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
				else
					try {
						InputStream is = HttpUtil.openStream(shareDetail.share.pictureUrl);
						FileUtil.writeStream(is, file);
					} catch (IOException e) {
						shareDetail.logError("下载详细图片数据出错", e);
					}
				// Runs after a fresh download, or when decoding the cached file gave null.
				if (shareDetail.pictureBitmap == null && file.exists()) {
					int sampleSize = 1;
					// 分析原图
					fis = new FileInputStream(file);
					// The first stream only measures the image to pick a sample size near 800 by
					// 600; a new stream is opened for the real decode because the first one has
					// already been read.
					sampleSize = BitmapUtil.decodeSampleSize(fis, 800, 600);
					IoUtil.close(fis);
					// 获取原图
					fis = new FileInputStream(file);
					BitmapFactory.Options options = new BitmapFactory.Options();
					// A sample size of 2 halves each side, so the decoded bitmap holds a quarter
					// of the pixels.
					options.inSampleSize = sampleSize;
					options.inJustDecodeBounds = false;
					options.inDither = false;
					options.inPreferredConfig = Bitmap.Config.ARGB_8888;
					shareDetail.pictureBitmap = BitmapFactory.decodeStream(fis, null, options);
					IoUtil.close(fis);
				}
			} catch (OutOfMemoryError e) {
				shareDetail.logError("解析图片出错", e);
				IoUtil.close(fis);
			} catch (FileNotFoundException e) {
				shareDetail.logError("找到缓存图片", e);
			}
			// 加载中等质量图片
			boolean cache = false;
			// Fallback: the medium-quality thumbnail URL is decoded straight from the network and
			// is not written to the file, because only a bitmap from the file path sets cache.
			if (shareDetail.pictureBitmap == null) {
				InputStream is = HttpUtil.openStream(shareDetail.share.thumbnailUrl);
				shareDetail.pictureBitmap = BitmapFactory.decodeStream(is);
				IoUtil.close(is);
			} else
				cache = true;
			// 缓存图片
			if (shareDetail.pictureBitmap != null && cache) {
				FileOutputStream fos = null;
				try {
					fos = new FileOutputStream(file);
					shareDetail.pictureBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				} catch (FileNotFoundException e) {
					shareDetail.logError("缓存图片文件出错", e);
				} finally {
					IoUtil.close(fos);
				}
			}
		}
		return null;
	}

	@Override
	protected final Void doInBackground(Object... params) {
		return loadShareImage();
	}

	@Override
	protected final void onPostExecute(Void result) {
		super.onPostExecute(result);
		shareDetail.imageLoaded = true;
		if (shareDetail.detailLoaded)
			shareDetail.hideOverlay();

		if (shareDetail.pictureBitmap != null) {
			if (shareDetail.thumbnailBitmap != null) {
				// The thumbnail is recycled once a full picture replaces it in the view, and the
				// field is nulled so nothing draws the recycled bitmap.
				shareDetail.thumbnailBitmap.recycle();
				shareDetail.thumbnailBitmap = null;
			}

			shareDetail.imageView.setImageBitmap(shareDetail.pictureBitmap);
			shareDetail.adjustImageSize(shareDetail.pictureBitmap.getWidth(), shareDetail.pictureBitmap.getHeight());

			// 添加图片查看动作
			if (shareDetail.share != null && shareDetail.imageDir != null
					&& StringUtil.hasText(shareDetail.share.pictureUrl, true)) {
				int hash = shareDetail.share.pictureUrl.hashCode();
				File imageFile = new File(shareDetail.imageDir, hash + ".jpg");
				// The viewer click is attached only when the jpg file exists on disk.
				if (imageFile.exists())
					shareDetail.imageView.setOnClickListener(new ShareImageViewClickListener(this, imageFile));
			}
		} else if (StringUtil.hasText(shareDetail.share.pictureUrl, true))
			shareDetail.showTip("加载图片失败");
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		shareDetail.showLoadingMessage(shareDetail.getString(R.string.tip_data_loading));
	}

	@Override
	protected final void onProgressUpdate(Object... values) {
		super.onProgressUpdate(values);
		if (shareDetail.thumbnailBitmap != null) {
			shareDetail.imageView.setImageBitmap(shareDetail.thumbnailBitmap);
			shareDetail.adjustImageSize(shareDetail.thumbnailBitmap.getWidth(), shareDetail.thumbnailBitmap.getHeight());
		}
	}
}
