/* Stand-in for universal-image-loader's BaseDiskCache under the repackaged name; hands on to the served library's disk cache. */
package com.welrilio.sap.nostra13.universalimageloader.cache.disc.impl;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.utils.IoUtils;
import com.welrilio.sap.nostra13.universalimageloader.cache.disc.DiskCache;
import com.welrilio.sap.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.welrilio.sap.nostra13.universalimageloader.utils.IoUtils$CopyListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public abstract class BaseDiskCache implements DiskCache {
    private final UnlimitedDiskCache cache;

    public BaseDiskCache(File cacheDir, File reserveCacheDir, FileNameGenerator fileNameGenerator) {
        cache = new UnlimitedDiskCache(cacheDir, reserveCacheDir, fileNameGenerator);
    }

    @Override
    public File getDirectory() {
        return cache.getDirectory();
    }

    @Override
    public File get(String imageUri) {
        return cache.get(imageUri);
    }

    @Override
    public boolean save(String imageUri, InputStream imageStream, final IoUtils$CopyListener listener) throws IOException {
        return cache.save(imageUri, imageStream, listener == null ? null : new IoUtils.CopyListener() {
            @Override
            public boolean onBytesCopied(int current, int total) {
                return listener.onBytesCopied(current, total);
            }
        });
    }

    @Override
    public boolean save(String imageUri, Bitmap bitmap) throws FileNotFoundException {
        try {
            return cache.save(imageUri, bitmap);
        } catch (FileNotFoundException e) {
            throw e;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public boolean remove(String imageUri) {
        return cache.remove(imageUri);
    }

    @Override
    public void close() {
        cache.close();
    }

    @Override
    public void clear() {
        cache.clear();
    }

    protected File getFile(String imageUri) {
        return cache.get(imageUri);
    }
}
