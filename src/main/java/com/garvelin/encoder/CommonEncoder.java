/*
 * Supplies the requestParams step for BaseEncoder: a string request to the model's URL, tagged
 * with the model's fully qualified class name, which getRequest then completes.
 */
package com.garvelin.encoder;

import com.garvelin.model.BaseModel;
import com.garvelin.volley.KquRequest;
import com.garvelin.volley.RequestType;

public class CommonEncoder<T extends BaseModel> extends BaseEncoder {

    @Override
    public KquRequest requestParams(BaseModel model) {
        KquRequest request=new KquRequest(model.getUrl());
        request.setUrl(model.getUrl());
        request.setType(RequestType.stringRequest);
        request.setClassName(model.getClass().getName());
        return request;

    }

}
