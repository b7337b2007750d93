/*
 * Lists the three request kinds that KquRequest.httpRequest dispatches on.
 */
package com.garvelin.volley;

/**
 * 请求类型
 */
public enum RequestType {
    stringRequest, imageRequest, fileUp;
}
