/*
 * Turns a model into a KquRequest: a subclass's requestParams chooses URL and type, then
 * getRequest adds the session cookie and, for string requests, fills a parameter map from the
 * model's getters via reflection. invokeMethod derives the getter name, and getDeclaredMethod
 * finds that method on the model's class or a superclass.
 */
package com.garvelin.encoder;

import com.garvelin.common.LoginInfo;
import com.garvelin.model.BaseModel;
import com.garvelin.volley.KquRequest;
import com.garvelin.volley.RequestType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseEncoder {

    /**
     * For a string request each parseField entry becomes a key: " city " is trimmed to "city",
     * getCity() is called and its toString() value is stored.
     */
    public KquRequest getRequest(BaseModel model,String parseField[]){
        KquRequest request=requestParams(model);
        Map<String,String> headMap = new HashMap<String,String>();
        headMap.put("Cookie", "JSESSIONID="+ LoginInfo.token);
        request.setHeaderMap(headMap);
        switch (request.getType()) {
            case stringRequest:
                HashMap<String, String> map = new HashMap<String, String>();
                if(parseField!=null&&parseField.length>0){
                    for (int i = 0; i < parseField.length; i++) {
                        String parseName=parseField[i].trim();
                        // value starts as "" so a name with no getter, or a getter returning null,
                        // still yields a map entry with an empty string.
                        Object value="";
                        if(invokeMethod(model, parseName, null,null)!=null){
                            value=invokeMethod(model, parseName, null,null);
                        }
                        if(value!=null){
                            map.put(parseName, value.toString());
                        }
                    }
                }
                request.setStringMap(map);
                break;
        }
        return request;
    }

    public abstract KquRequest requestParams(BaseModel model);
    /**
     * 利用反射调用属性的get方法
     *
     * @param owner
     *            类
     * @param methodName
     *            属性名
     * @param args
     *            参数 Object类型
     * @return Object 返回值
     */
    public static Object invokeMethod(Object owner, String methodName, Class<?>[] parmterTypes,
                                      Object[] args) {
        // "name" becomes "getName"; only the first character is upper-cased, and an empty name
        // throws StringIndexOutOfBoundsException.
        String funcationName = "get" + methodName.substring(0, 1).toUpperCase()
                + methodName.substring(1);
        Method method = BaseEncoder.getDeclaredMethod(owner, funcationName, parmterTypes);
        if (method != null) {
            method.setAccessible(true);
            try {
                // Errors from the call are printed and give null, the same result as a missing
                // getter.
                return method.invoke(owner, args);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 通过反射取得对象(含父类)中声明的方法
     *
     * @param object
     *            要反射的对象
     * @param methodName
     *            方法名
     * @param parameterTypes 方法参数类型
     * @return 对应的方法,找不到时为null
     */
    public static Method getDeclaredMethod(Object object, String methodName,Class<?>... parameterTypes) {
        Method method = null;
        // Searches the object's own class first, then each superclass, and stops before Object; a
        // level without the method throws, and the search moves up.
        for (Class<?> clazz = object.getClass(); clazz != Object.class; clazz = clazz.getSuperclass()) {
            try {
                method = clazz.getDeclaredMethod(methodName, parameterTypes);
                return method;
            } catch (Exception e) {

            }
        }
        return null;
    }


}
