/*
 * Builds an image-load request for a URL, wiring an ImageView to a listener from KqzImageLoader
 * with a fallback drawable.
 */
package com.garvelin.encoder;

import android.content.Context;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.garvelin.main.R;
import com.garvelin.volley.KquRequest;
import com.garvelin.volley.KqzImageLoader;
import com.garvelin.volley.RequestType;

public class CommImageEncode{
    private Context context;

    public CommImageEncode(Context context) {
        this.context = context;
    }

    public KquRequest getRequest(String url, ImageView view, int defaultResoureId) {
        view.setTag(url);
        // A resource id of 0 means none was given, so the bundled placeholder drawable is used;
        // the same id fills both drawable arguments of the listener.
        if(defaultResoureId==0)
            defaultResoureId=R.drawable.monkey120_120;
        ImageLoader.ImageListener imageListener = KqzImageLoader.getImageListener(context,view, defaultResoureId,
                defaultResoureId,url);
        KquRequest request=new KquRequest(url);
        request.setUrl(url);
        request.setType(RequestType.imageRequest);
        request.setImageListener(imageListener);
        return request;
    }

}
