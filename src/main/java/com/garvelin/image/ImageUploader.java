/*
 * Uploads one local file synchronously over HttpURLConnection as multipart form data. It returns
 * the server's reply as UTF-8 text, or an empty string on any exception. The call blocks until the
 * reply is read, so it must not run on the Android main thread.
 */
package com.garvelin.image;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片上传(同步)
 */
public class ImageUploader {

	/**
	 * 以multipart/form-data上传一个文件，返回服务器应答，失败返回""
	 *
	 * @param fileName 上传的文件名，去掉扩展名作为字段名，如"bluehead.png"的字段为"bluehead"
	 * @param filePath 本地文件路径
	 * @param url      上传地址
	 */
	public static String upload(String fileName, String filePath, String url) {
		HttpURLConnection conn = null;
		try {
			// The extension is dropped only when the last dot comes after the first character:
			// "a.b.png" gives the field "a.b", while ".png" has its dot at 0 and keeps the whole
			// name.
			int dot = fileName.lastIndexOf('.');
			HttpEntity entity = MultipartEntityBuilder.create().setMode(HttpMultipartMode.BROWSER_COMPATIBLE)
					.addBinaryBody(dot > 0 ? fileName.substring(0, dot) : fileName, new File(filePath),
							ContentType.DEFAULT_BINARY, fileName)
					.build();
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			// The connection times out after 10 s and each read after 30 s; either timeout ends in
			// the catch and returns "".
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(30000);
			conn.setRequestProperty("Content-Type", entity.getContentType().getValue());
			OutputStream os = conn.getOutputStream();
			entity.writeTo(os);
			os.close();
			InputStream is = conn.getInputStream();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = is.read(buf)) != -1;) {
				bos.write(buf, 0, n);
			}
			is.close();
			return bos.toString("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		} finally {
			if (conn != null) {
				// Runs on success and on failure alike, releasing the connection.
				conn.disconnect();
			}
		}
	}
}
