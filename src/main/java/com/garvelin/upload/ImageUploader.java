package com.garvelin.upload;

/**
 * 同com.garvelin.image.ImageUploader
 */
public class ImageUploader extends com.garvelin.image.ImageUploader {
}
