package com.fenbenor.yihoufuwu.activity.homepage.advertise;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Size conversion for the time pickers, and the copy of a picked image for the ad forms' uploads.
 */
public class Util {

    /** dp to pixels at the screen's density, rounded. */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * A picked image whose provider gives no file path (as on recent platforms), copied into a new
     * file of the cache named by its type, e.g. "xiangce1700000000000.png". A copy that fails is
     * left empty, which the upload's reply refuses.
     */
    public static File copyToCache(Context context, Uri uri) {
        String type = context.getContentResolver().getType(uri);
        String name = "xiangce" + System.currentTimeMillis() + (type == null ? "" : "." + type.substring(type.indexOf('/') + 1));
        File file = new File(context.getCacheDir(), name);
        try {
            OutputStream out = new FileOutputStream(file);
            InputStream in = context.getContentResolver().openInputStream(uri);
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
            in.close();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
