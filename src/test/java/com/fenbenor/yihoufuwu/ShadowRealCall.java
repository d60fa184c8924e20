package com.fenbenor.yihoufuwu;

import static org.robolectric.util.reflector.Reflector.reflector;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Counts the app's OkHttp calls that are open: enqueued, and their callback not yet returned, so
 * that a test ends only once every reply has been taken (AppTestCase). Registered for every test
 * in robolectric.properties. While offline is set, each call fails as with no network: onFailure
 * runs on a worker thread, as OkHttp runs it.
 */
@Implements(className = "okhttp3.RealCall", isInAndroidSdk = false)
public class ShadowRealCall {
    static final AtomicInteger open = new AtomicInteger();
    static volatile boolean offline;

    @RealObject
    private Call realCall;

    @Implementation
    protected void enqueue(Callback callback) {
        open.incrementAndGet();
        if (offline) {
            new Thread(() -> {
                try {
                    callback.onFailure(realCall, new IOException("offline"));
                } finally {
                    open.decrementAndGet();
                }
            }).start();
            return;
        }
        reflector(RealCallReflector.class, realCall).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    callback.onFailure(call, e);
                } finally {
                    open.decrementAndGet();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    callback.onResponse(call, response);
                } finally {
                    open.decrementAndGet();
                }
            }
        });
    }

    @ForType(className = "okhttp3.RealCall")
    interface RealCallReflector {
        @Direct
        void enqueue(Callback callback);
    }
}
