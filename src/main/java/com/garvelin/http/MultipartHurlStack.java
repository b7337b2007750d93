/*
 * A Volley HurlStack that sends requests implementing UploadRequest through Apache HttpClient as
 * multipart bodies, and passes every other request to HurlStack unchanged. executeRequest builds
 * the Apache request from the Volley method, copies headers, sets timeouts and runs it on a new
 * DefaultHttpClient. For POST, PUT and PATCH the body is a multipart entity of the request's file
 * parts followed by its text parts.
 */
package com.garvelin.http;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPatch;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class MultipartHurlStack extends HurlStack {
    private static final String TAG = MultipartHurlStack.class.getSimpleName();


    /**
     * 需要带文件参数实现UploadRequest
     */
    @Override
    public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
        // Only UploadRequest instances take the multipart path; the check is on the request
        // object, not on its method.
        if (request instanceof UploadRequest) {
            return executeRequest(request, additionalHeaders);
        } else {
            return super.performRequest(request, additionalHeaders);
        }
    }
    private static void setHeaders(HttpUriRequest httpRequest, Map<String, String> headers) {
        // setHeader replaces any header with the same name, so a later call wins.
        for (String key : headers.keySet()) {
            httpRequest.setHeader(key, headers.get(key));
        }
    }

    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        HttpUriRequest httpRequest = buildRequest(request, additionalHeaders);
        setHeaders(httpRequest, additionalHeaders);
        // Request headers are applied after additionalHeaders, so on a clash the request's own
        // value is kept.
        setHeaders(httpRequest, request.getHeaders());
        HttpParams httpParams = httpRequest.getParams();
        int timeoutMs = request.getTimeoutMs();
        // The connection timeout is fixed at 5000 ms while the socket read timeout follows the
        // request; for example, a 2500 ms request timeout gives 5000 ms to connect and 2500 ms per
        // read.
        HttpConnectionParams.setConnectionTimeout(httpParams, 5000);
        HttpConnectionParams.setSoTimeout(httpParams, timeoutMs);
        // A new client is created for each call, built from the request's own params.
        DefaultHttpClient client = new DefaultHttpClient(httpParams);
        return client.execute(httpRequest);
    }

    static HttpUriRequest buildRequest(Request<?> request, Map<String, String> additionalHeaders) throws AuthFailureError {
        HttpUriRequest result;
        switch (request.getMethod()) {
            case Request.Method.DEPRECATED_GET_OR_POST:
                // This is Volley's old combined method: a non-null body makes a POST with the raw
                // bytes and the request's content type, and a null body makes a GET.
                byte[] postBody = request.getBody();
                if (postBody != null) {
                    HttpPost postRequest = new HttpPost(request.getUrl());
                    result = postRequest;
                    if (request.getBodyContentType() != null) {
                        postRequest.addHeader("Content-Type", request.getBodyContentType());
                    }

                    postRequest.setEntity(new ByteArrayEntity(postBody));
                } else {
                    result = new HttpGet(request.getUrl());
                }
                break;
            case Request.Method.GET:
                result = new HttpGet(request.getUrl());
                break;
            case Request.Method.DELETE:
                result = new HttpDelete(request.getUrl());
                break;
            case Request.Method.POST:
                HttpPost postRequest = new HttpPost(request.getUrl());
                result =postRequest;
                addMultipartEntity(postRequest, request);
                // The Content-Type comes from the multipart entity, so it carries the boundary
                // that separates parts; this relies on addMultipartEntity having set an entity,
                // which it does only for UploadRequest.
                postRequest.addHeader("Content-Type", postRequest.getEntity().getContentType().getValue());
                break;
            case Request.Method.PUT:
                HttpPut putRequest = new HttpPut(request.getUrl());
                result = putRequest;
                addMultipartEntity(putRequest, request);
                putRequest.addHeader("Content-Type", putRequest.getEntity().getContentType().getValue());
                break;
            case Request.Method.PATCH:
                HttpPatch patchRequest = new HttpPatch(request.getUrl());
                result = patchRequest;
                addMultipartEntity(patchRequest, request);
                patchRequest.addHeader("Content-Type", patchRequest.getEntity().getContentType().getValue());
                break;
            default:
                // Methods such as HEAD, OPTIONS and TRACE are rejected here.
                throw new IllegalStateException("Unknown request method.");
        }

        return result;
    }

    private static void addMultipartEntity(HttpEntityEnclosingRequestBase httpEntityEnclosingRequestBase,
                                           Request<?> request) {
        // Any other request leaves the entity unset.
        if (request instanceof UploadRequest) {
            MultipartEntityBuilder builder = MultipartEntityBuilder.create();
            builder.setCharset(Charset.forName("UTF-8"));//设置请求的编码格式
            builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);//设置浏览器兼容模式
            //文件体
            for (Map.Entry<String, File> entry : ((UploadRequest)request).getFileUploads().entrySet()) {
                builder.addPart(entry.getKey(), new FileBody(entry.getValue()));
            }
            // Text parts are sent as text/plain in UTF-8.
            ContentType contentType = ContentType.create("text/plain","UTF-8");
            //字符串
            for (Map.Entry<String, String> entry : ((UploadRequest)request).getStringUploads().entrySet()) {
                // An exception while logging or adding one text part is printed, and only that
                // part is left out; the loop goes on.
                try {

                    Log.i("百度定位...",entry.getValue());
                    builder.addTextBody(entry.getKey(), entry.getValue(), contentType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            httpEntityEnclosingRequestBase.setEntity(builder.build());
        }
    }
}
