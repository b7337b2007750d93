/*
 * Works like RuzhuHotelEncoder: a string request to the model's URL with no class name, left for
 * BaseEncoder.getRequest to add the cookie and parameters.
 */
package com.garvelin.encoder;

import com.garvelin.model.BaseModel;
import com.garvelin.volley.KquRequest;
import com.garvelin.volley.RequestType;

/**
 * 检查客户端版本request生成器
 */

public class VersionEncoder extends BaseEncoder {

    @Override
    public KquRequest requestParams(BaseModel model) {
        KquRequest request=new KquRequest(model.getUrl());
        request.setUrl(model.getUrl());
        request.setType(RequestType.stringRequest);
        return request;
    }

}
