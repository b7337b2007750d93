/*
 * Extends Volley's ImageLoader and adds a factory for listeners that draw onto an ImageView only
 * while the view's tag equals the given key. A view reused for another url therefore ignores late
 * results for the old one. Resource ids of 0 disable the error or default image. The class also
 * keeps an int set through setCONNEXT_TYPE.
 */
package com.garvelin.volley;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

public class KqzImageLoader extends ImageLoader {

    /** 连接类型，由应用启动时设定 */
    private int CONNEXT_TYPE;

    public KqzImageLoader(RequestQueue queue, ImageCache imageCache) {
        super(queue, imageCache);
    }

    public void setCONNEXT_TYPE(int CONNEXT_TYPE) {
        this.CONNEXT_TYPE = CONNEXT_TYPE;
    }

    /**
     * 图片加载监听，失败时显示错误图片，无图片时显示默认图片
     *
     * @param view             将要显示图片的imageView
     * @param errorImageResId  错误图片资源id
     * @param defaultImageResId 默认图片资源id
     * @param key              比如将要显示图片的url
     * @param context          用于读取图片资源
     * @return 图片加载监听
     */
    public static ImageListener getImageListener(final Context context,
                                                 final ImageView view, final int defaultImageResId,
                                                 final int errorImageResId, final String key) {

        // The caller must set the view's tag to key before loading. Otherwise neither callback
        // changes the view.
        return new ImageListener() {

            public void onErrorResponse(VolleyError error) {
                // Like onResponse, this path checks the view's tag.
                if (errorImageResId != 0 && view.getTag() != null && view.getTag().equals(key)) {
                    Bitmap bitmap = BitmapFactory.decodeResource(
                            context.getResources(), errorImageResId);
                    view.setImageBitmap(bitmap);
                }
            }
            public void onResponse(ImageContainer response, boolean isImmediate) {

                if (view.getTag() != null && view.getTag().equals(key)) {
                    // 恢复可见状态
                    view.setVisibility(View.VISIBLE);
                    // Volley's ImageLoader can call onResponse immediately with a null bitmap when
                    // the image is not cached yet. In that case the default image is shown until
                    // the real response arrives.
                    if (response.getBitmap() != null) {
                        view.setImageBitmap(response.getBitmap());
                    } else if (defaultImageResId != 0) {
                        Bitmap bitmap = BitmapFactory.decodeResource(
                                context.getResources(), defaultImageResId);
                        view.setImageBitmap(bitmap);
                    }
                }
            }
        };

    }
}
