/*
 * A handler whose success callback receives the body as a JSONArray; progress callbacks are
 * ignored unless overridden.
 */
package com.dordeno.huizedaojia.network;

import org.json.JSONArray;

public abstract class JsonArrayResponseHandler implements IResponseHandler{
    public abstract void onSuccess(int statusCode, JSONArray response);
    @Override
    public void onProgress(long currentBytes, long totalBytes) {
        // no-op, override me if needed
    }
}
