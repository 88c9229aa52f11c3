/*
 * A handler whose success callback receives a JSONObject; progress reports are ignored unless
 * overridden.
 */
package com.dordeno.huizedaojia.network;

import org.json.JSONObject;

public abstract class JsonResponseHandler implements IResponseHandler{
    public abstract void onSuccess(int statusCode, JSONObject response);
    @Override
    public void onProgress(long currentBytes, long totalBytes) {
        // no-op, override me if needed
    }
}
