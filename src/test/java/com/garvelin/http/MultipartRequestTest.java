/*
 * Builds an upload request whose two upload maps are supplied by overrides, then reads back the
 * content type and body. The test checks that the boundary named in the header opens the body, and
 * that both the text field and the file part are present.
 */
package com.garvelin.http;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.volley.Request;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 上传请求的multipart正文带上文本字段和文件 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MultipartRequestTest {

	@Test
	public void bodyHasFieldsAndFile() throws Exception {
		File file = File.createTempFile("head", ".jpg");
		Files.write(file.toPath(), "JPEGDATA".getBytes("UTF-8"));
		final Map<String, File> files = Collections.singletonMap("bluehead", file);
		// A non-ASCII value checks that the text part is written as UTF-8.
		final Map<String, String> fields = Collections.singletonMap("pid", "订单1");
		// Only the two upload getters are overridden, and the last two constructor arguments are
		// null.
		MultipartRequest request = new MultipartRequest(Request.Method.POST, "http://up.example/file", null, null) {
			public Map<String, File> getFileUploads() {
				return files;
			}

			public Map<String, String> getStringUploads() {
				return fields;
			}
		};
		String type = request.getBodyContentType();
		String body = new String(request.getBody(), "UTF-8");
		assertTrue(type, type.startsWith("multipart/form-data; boundary="));
		// The boundary is the text after "boundary=", cut at any following ";", and the body must
		// begin with "--" plus that boundary.
		assertTrue(body.startsWith("--" + type.split("boundary=")[1].split(";")[0]));
		assertTrue(body.contains("name=\"pid\"") && body.contains("订单1"));
		// The file part is named after its map key and carries the temp file's name.
		assertTrue(body.contains("name=\"bluehead\"; filename=\"" + file.getName() + "\""));
		assertTrue(body.contains("JPEGDATA"));
		file.delete();
	}
}
