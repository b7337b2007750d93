/*
 * Volley image loader backed by a BitmapCache. It reuses the shared request queue from KqzConstant
 * when that is set, and otherwise creates a new queue from the given context.
 */
package com.garvelin.imageloader;

import android.content.Context;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.garvelin.util.KqzConstant;
import com.garvelin.volley.BitmapCache;

/**
 * 带内存缓存的图片加载器，优先使用全局请求队列
 */
public class ImageLoader2 extends ImageLoader {

	public ImageLoader2(Context context) {
		super(KqzConstant.requestQueue != null ? KqzConstant.requestQueue : Volley.newRequestQueue(context),
				new BitmapCache());
	}
}
