/*
 * Writes a bitmap to a named file in the app cache directory, using the context held in
 * KqzConstant.
 */
package com.garvelin.image;

import android.graphics.Bitmap;

import com.garvelin.util.KqzConstant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 把图片保存到应用缓存目录
 */
public class BitmapFileSaver {

	/**
	 * 按文件名保存(.png为PNG，其余为JPEG)，返回保存的文件
	 */
	public static File save(Bitmap bitmap, String name) {
		File file = new File(KqzConstant.context.getCacheDir(), name);
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			// The format follows the name, ignoring case: "a.PNG" is saved as PNG, while "a.jpg"
			// or a name with no extension is saved as JPEG at quality 90.
			bitmap.compress(name.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG
					: Bitmap.CompressFormat.JPEG, 90, fos);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return file;
	}
}
