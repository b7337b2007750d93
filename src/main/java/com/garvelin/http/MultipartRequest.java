/*
 * Volley request that uploads files and text fields as multipart form data and delivers the
 * response body as a string. Subclasses supply the parts through getFileUploads and
 * getStringUploads from UploadRequest. The entity is built once on first use and then reused, so
 * the content-type header and the body carry the same boundary. The response is decoded with the
 * charset named in its headers and passed to the listener on delivery.
 */
package com.garvelin.http;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.FileBody;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

/**
 * 文件上传请求：文件和文本参数以multipart/form-data发送，返回字符串
 */
public abstract class MultipartRequest extends Request<String> implements UploadRequest {
	private final Response.Listener<String> listener;
	/** 只生成一次，保证getBodyContentType和getBody的boundary一致 */
	private HttpEntity entity;

	public MultipartRequest(int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		this.listener = listener;
	}

	private HttpEntity getEntity() {
		// Built lazily. Parts added to the subclass maps after the first call are not sent,
		// because the cached entity is returned as it is.
		if (entity == null) {
			MultipartEntityBuilder builder = MultipartEntityBuilder.create();
			builder.setCharset(Charset.forName("UTF-8"));
			builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
			if (getFileUploads() != null) {
				for (Map.Entry<String, File> e : getFileUploads().entrySet()) {
					builder.addPart(e.getKey(), new FileBody(e.getValue()));
				}
			}
			if (getStringUploads() != null) {
				ContentType text = ContentType.create("text/plain", "UTF-8");
				for (Map.Entry<String, String> e : getStringUploads().entrySet()) {
					// A null text value is sent as an empty string rather than left out.
					builder.addTextBody(e.getKey(), e.getValue() == null ? "" : e.getValue(), text);
				}
			}
			entity = builder.build();
		}
		return entity;
	}

	@Override
	public String getBodyContentType() {
		return getEntity().getContentType().getValue();
	}

	@Override
	public byte[] getBody() {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			getEntity().writeTo(bos);
		} catch (IOException e) {
			// getBody cannot throw IOException, so a write failure is rethrown as an unchecked
			// exception.
			throw new RuntimeException(e);
		}
		return bos.toByteArray();
	}

	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) {
		String parsed;
		try {
			parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
		} catch (Exception e) {
			// Falls back to the platform default charset when the charset taken from the headers
			// cannot be used.
			parsed = new String(response.data);
		}
		return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
	}

	@Override
	protected void deliverResponse(String response) {
		listener.onResponse(response);
	}
}
