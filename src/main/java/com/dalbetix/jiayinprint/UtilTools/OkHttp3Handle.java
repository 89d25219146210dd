package com.dalbetix.jiayinprint.UtilTools;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Form POSTs to the server. All instances share one OkHttpClient, so they share its connection
 * pool and threads; the callback runs on an OkHttp thread, not the main thread.
 */
public class OkHttp3Handle {
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Sends params as a UTF-8 form body to url and returns at once; the answer or failure goes
     * to callback.
     */
    public void nonSyncPost(HashMap<String, String> params, Callback callback, String url) {
        FormBody.Builder builder = new FormBody.Builder(StandardCharsets.UTF_8);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        client.newCall(request).enqueue(callback);
    }
}
