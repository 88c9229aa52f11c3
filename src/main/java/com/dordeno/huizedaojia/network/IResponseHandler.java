/*
 * Callbacks common to the handlers: a failure with its status code and text, plus byte progress.
 */
package com.dordeno.huizedaojia.network;

public interface IResponseHandler {
    void onFailure(int statusCode, String responseString);

    void onProgress(long currentBytes, long totalBytes);

}
