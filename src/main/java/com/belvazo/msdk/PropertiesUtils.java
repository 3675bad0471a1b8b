/*
 * Loads a java.util.Properties set from a named file in the app's assets, where the Context
 * overload only fetches the AssetManager and delegates.
 */
package com.belvazo.msdk;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertiesUtils {
    public static Properties readPropertites(Context context, String fileName) {
        return readPropertites(context.getResources().getAssets(), fileName);
    }

    /**
     * Returns null if the asset cannot be opened; if load fails partway, the returned Properties
     * is non-null but may be incomplete; each IOException is only printed.
     */
    public static Properties readPropertites(AssetManager am, String fileName) {
        InputStream inputStream = null;
        Properties pro = null;
        try {
            try {
                inputStream = am.open(fileName);
                pro = new Properties();
                pro.load(inputStream);
                // Closing is repeated on each exit path so that the stream is released whether
                // loading succeeds or fails.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e2) {
                e2.printStackTrace();
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                }
            }
            return pro;
        } catch (Throwable th) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            }
            throw th;
        }
    }
}
