package com.garvelin.http;

import java.io.File;
import java.util.Map;

/**
 * 需要带文件参数的提交需实现这个接口
 */
public interface UploadRequest {
    /**
     * 获取文件参数
     */
    Map<String ,File> getFileUploads();

    /**
     * 获取文本参数
     */
    Map<String ,String> getStringUploads();

}
