/*
 * A response handler that learns its Gson target type T from the concrete subclass and passes the
 * parsed result to onSuccess.
 */
package com.dordeno.huizedaojia.network;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * public class UserInfoHander extends GsonResponseHandler<UserInfoModel>{
 *
 * @Override public void onSuccess(int statusCode, UserInfoModel response){
 * //callback
 * }
 * }
 */
public abstract class GsonResponseHandler<T> implements IResponseHandler {
    public abstract void onSuccess(int statusCode, T response);

    Type mType;

    /**
     * Reads T from the direct superclass's type argument, so the handler must be created as a
     * parameterized subclass: new GsonResponseHandler<UserInfoModel>(){...} gives mType
     * UserInfoModel, while a raw subclass throws.
     */
    public GsonResponseHandler() {
        Type superClass = getClass().getGenericSuperclass();
        if (superClass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superClass;
        mType = $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

    final public Type getType() {
        return mType;
    }

    @Override
    public void onProgress(long currentBytes, long totalBytes) {
        // no-op, override me if needed
    }
}
