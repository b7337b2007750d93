/*
 * Collects the settings for one Volley call (url, method, timeout, retry count, form fields,
 * files, headers, result class name, queues and image listener) and passes itself to VolleyHttp,
 * which reads them back through the getters. httpRequest chooses the VolleyHttp method from the
 * RequestType it is given. The getters fill gaps: a null method means POST, and the queues and
 * image loader fall back to shared ones. VolleyHttp captures getUrl() in its constructor, so the
 * method and stringMap must be set before httpRequest is called.
 */
package com.garvelin.volley;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.garvelin.http.MultipartHurlStack;
import com.garvelin.util.KqzConstant;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Volley请求入口类
 */
public class KquRequest<T> {

    private String url;
    private RequestType type;
    /**
     * 0:GET 1:POST
     */
    private Integer method;
    /**
     * Milliseconds for the first attempt, passed to DefaultRetryPolicy as its initial timeout.
     */
    private int timeOut = 5 * 1000;
    /**
     * Passed to DefaultRetryPolicy as the retry count, so with 3 a request can be sent up to four
     * times.
     */
    private int maxRepeat = 3;
    /**
     * Fully qualified name of the class VolleyHttp parses successful bodies into and instantiates
     * on errors.
     */
    private String className;
    private HashMap<String, File> fileMap;
    /**
     * Used as the GET query string, as POST form parameters for string requests, and as string
     * parts for uploads.
     */
    private HashMap<String, String> stringMap;
    private Map<String, String> headerMap;

    private RequestQueue requestQueue;

    private ImageLoader imageLoader;

    private RequestQueue fileUpQueue;

    /**
     * Shared by every instance that does not set its own upload queue.
     */
    private static RequestQueue defaultFileUpQueue;

    private ImageLoader.ImageListener imageListener;

    public KquRequest(String url) {
        this.url = url;
    }

    /**
     * Each call builds a new VolleyHttp, which captures getUrl() immediately. Later changes to the
     * method or stringMap therefore do not affect that request's URL.
     */
    public void httpRequest(RequestType type) throws Exception {

        if (type == null) {
            throw new Exception("请确定请求类型!");
        }

        VolleyHttp vHttp = new VolleyHttp(this);

        switch (type) {
            case stringRequest:
                vHttp.stringHttp();
                break;
            case fileUp:
                vHttp.fileUpHttp();
                break;
            case imageRequest:
                vHttp.imageHttp();
                break;
        }

    }

    public String getUrl() {

        // Only GET (0) with a stringMap gets a query string. Pairs follow HashMap order and values
        // are UTF-8 URL-encoded, e.g. {a=1, b=2} gives url?a=1&b=2. An empty map returns the url
        // unchanged.
        if (getMethod() == 0 && null != stringMap) {
            StringBuffer terminal = new StringBuffer();
            int index = 0;
            for (String key : stringMap.keySet()) {
                if (index == 0) {
                    terminal.append("?");
                } else {
                    terminal.append("&");
                }
                // The key and "=" are appended before encoding runs. If encoding throws, for
                // example on a null value, that pair is left as "key=".
                try {
                    terminal.append(key).append("=").append(URLEncoder.encode(stringMap.get(key), "UTF-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                index++;
            }
            return url + terminal;
        }
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public RequestType getType() {
        return type;
    }

    public void setType(RequestType type) {
        this.type = type;
    }

    /**
     * Any value other than 0 skips query building here. KqzStrRequest sends stringMap as a form
     * body only for 1.
     */
    public Integer getMethod() {
        return method == null ? 1 : method;
    }

    public void setMethod(Integer method) {
        this.method = method;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    public int getMaxRepeat() {
        return maxRepeat;
    }

    public void setMaxRepeat(int maxRepeat) {
        this.maxRepeat = maxRepeat;
    }

    public RequestQueue getRequestQueue() {
        // The fallback is read on every call, so a later change to KqzConstant.requestQueue is
        // picked up.
        return requestQueue == null ? KqzConstant.requestQueue : requestQueue;
    }

    public void setRequestQueue(RequestQueue requestQueue) {
        this.requestQueue = requestQueue;
    }

    public ImageLoader getImageLoader() {
        // Falls back to KqzConstant.imageLoader on each call.
        return imageLoader == null ? KqzConstant.imageLoader : imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public RequestQueue getFileUpQueue() {

        // When unset, a single shared queue with MultipartHurlStack is built once and reused.
        return fileUpQueue == null ? getDefaultFileUpQueue()
                : fileUpQueue;
    }

    /**
     * Synchronized so that concurrent first calls build only one queue. KqzConstant.context must
     * already be set.
     */
    private static synchronized RequestQueue getDefaultFileUpQueue() {
        if (defaultFileUpQueue == null) {
            defaultFileUpQueue = Volley.newRequestQueue(KqzConstant.context, new MultipartHurlStack());
        }
        return defaultFileUpQueue;
    }

    public void setFileUpQueue(RequestQueue fileUpQueue) {
        this.fileUpQueue = fileUpQueue;
    }

    public HashMap<String, File> getFileMap() {
        return fileMap;
    }

    public void setFileMap(HashMap<String, File> fileMap) {
        this.fileMap = fileMap;
    }

    public HashMap<String, String> getStringMap() {
        return stringMap;
    }

    public void setStringMap(HashMap<String, String> stringMap) {
        this.stringMap = stringMap;
    }

    public ImageLoader.ImageListener getImageListener() {
        return imageListener;
    }

    public void setImageListener(ImageLoader.ImageListener imageListener) {
        this.imageListener = imageListener;
    }

    /**
     * Must name a class with a public no-argument constructor and a public
     * setVolleyError(VolleyError) method, or error events are not posted.
     */
    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }


    public Map<String, String> getHeaderMap() {
        return headerMap;
    }

    public void setHeaderMap(Map<String, String> headerMap) {
        this.headerMap = headerMap;
    }
}
