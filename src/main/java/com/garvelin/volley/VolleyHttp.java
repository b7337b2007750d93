/*
 * Turns one KquRequest into a Volley request. String requests go to the request queue, uploads go
 * as multipart requests to the upload queue, and images go through the shared
 * KqzConstant.imageLoader. Results are delivered as EventBus events. A successful body is parsed
 * with fastjson into the class named by getClassName(), and a failure becomes a new instance of
 * that class with setVolleyError called on it. The URL is fixed in the constructor, while params,
 * headers and files are read from the KquRequest when Volley builds the request.
 */
package com.garvelin.volley;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.garvelin.http.MultipartRequest;
import com.garvelin.main.R;
import com.garvelin.util.KqzConstant;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Volley请求类
 */
public class VolleyHttp {

    private KquRequest kqzRequest;
    private String url;

    public VolleyHttp(KquRequest kqzRequest) {
        this.kqzRequest = kqzRequest;
        // For a GET this already includes the encoded query string.
        url = kqzRequest.getUrl();
    }

    /**
     * 文本请求
     */
    public void stringHttp() {
        Log.i("请求信息为：", url);
        StringRequest sr = new KqzStrRequest(kqzRequest.getMethod(), url,
                new ResponseListener(), new ErrListener());
        sr.setShouldCache(true);
        // With the defaults (5000 ms, 3 retries, backoff 1), each retry doubles the timeout: 5000,
        // 10000, 20000, 40000 ms.
        sr.setRetryPolicy(new DefaultRetryPolicy(kqzRequest.getTimeOut(),
                kqzRequest.getMaxRepeat(), DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // 添加到队列去执行
        kqzRequest.getRequestQueue().add(sr);
    }

    public static boolean isNetworkProblem(Object error) {
        // NoConnectionError is a subclass of NetworkError, so isTimeout also returns true for it.
        return error instanceof NoConnectionError;
    }

    /**
     * Determines whether the error is caused by server.
     */
    public static boolean isServerProblem(Object error) {
        return (error instanceof ServerError) || (error instanceof AuthFailureError);
    }

    /**
     * Determines whether the error is a timeout or a network error.
     */
    public static boolean isTimeout(Object error) {
        return (error instanceof TimeoutError) || (error instanceof NetworkError);
    }

    /**
     * 图片请求
     */
    public void imageHttp() {
        // Decodes at most the thumb width and height taken from dimension resources.
        KqzConstant.imageLoader.get(
                url,
                kqzRequest.getImageListener(),
                KqzConstant.context.getResources().getDimensionPixelSize(R.dimen.image_thumb_width),
                KqzConstant.context.getResources().getDimensionPixelSize(R.dimen.image_thumb_height));
    }

    /**
     * 文件上传
     */
    public void fileUpHttp() {
        FileUpRequest mur = new FileUpRequest(kqzRequest.getMethod(),
                url, new ResponseListener(), new ErrListener());
        mur.setRetryPolicy(new DefaultRetryPolicy(kqzRequest.getTimeOut(),
                        kqzRequest.getMaxRepeat(),
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mur.setShouldCache(true);
        // Goes to the upload queue, whose default uses MultipartHurlStack.
        kqzRequest.getFileUpQueue().add(mur);
    }

    /**
     * 请求失败回调，通过EventBus发送带错误信息的实体
     */
    public class ErrListener implements com.android.volley.Response.ErrorListener {
        @Override
        public void onErrorResponse(VolleyError error) {

            try {
                // Any reflection failure, such as a missing class, constructor or setVolleyError
                // method, is only printed, and no event is posted.
                Class target = Class.forName(kqzRequest.getClassName());
                Object obj = target.newInstance();
                Method setMessage = target.getMethod("setVolleyError", VolleyError.class);
                setMessage.invoke(obj, error);
                EventBus.getDefault().post(obj);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 文本请求，按请求方式提供参数和请求头
     */
    public class KqzStrRequest extends StringRequest {

        /**
         * Kept so that getParams can choose where parameters come from.
         */
        private int method;

        public KqzStrRequest(int method, String url, Response.Listener<String> listener,
                             Response.ErrorListener errorListener) {
            super(method, url, listener, errorListener);
            this.method = method;
        }

        @Override
        protected Map<String, String> getParams() throws AuthFailureError {
            Map<String, String> returnMap;
            // For 1, stringMap becomes the form body. For 0 or any other value, Volley's default
            // is used, which returns null, so no body is sent.
            switch (method) {
                case 1:
                    // post请求

                    returnMap = kqzRequest.getStringMap();
                    break;

                case 0:
                default:
                    returnMap = super.getParams();
            }
            return returnMap;
        }

        @Override
        public String getCacheKey() {
            // For example, two POSTs to the same url with different stringMaps share one cache
            // key.
            return url;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // Returned as stored on the KquRequest and read when Volley sends the request.
            return kqzRequest.getHeaderMap();
        }
    }

    /**
     * 请求数据成功更新视图
     */
    public class ResponseListener implements Response.Listener<String> {
        @Override
        public void onResponse(String response) {

            Log.i("返回信息:", response);
            try {
                Class target = Class.forName(kqzRequest.getClassName());
                // fastjson parses the body into the className class and posts it. Parse failures
                // are posted as a server error event; a lookup failure is only printed.
                EventBus.getDefault().post(JSONObject.parseObject(response, target));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
                // Parse failures are reported as ServerError, so isServerProblem returns true for
                // them.
                new ErrListener().onErrorResponse(new ServerError());
            }

        }
    }

    /**
     * 文件上传请求
     */
    public class FileUpRequest extends MultipartRequest {

        public FileUpRequest(int method, String url,
                             Response.Listener<String> listener,
                             Response.ErrorListener errorListener) {
            super(method, url, listener, errorListener);
        }

        @Override
        public Map<String, File> getFileUploads() {
            // The file and string parts are read from the KquRequest when the multipart body is
            // built.
            return kqzRequest.getFileMap();
        }

        @Override
        public Map<String, String> getStringUploads() {
            return kqzRequest.getStringMap();
        }

        @Override
        public String getCacheKey() {
            // Recomputed on each call. For POST it is the bare url.
            return kqzRequest.getUrl();
        }
    }

}
