package com.garvelin.upload;

/**
 * 同com.garvelin.image.BitmapFileSaver
 */
public class BitmapFileSaver extends com.garvelin.image.BitmapFileSaver {
}
