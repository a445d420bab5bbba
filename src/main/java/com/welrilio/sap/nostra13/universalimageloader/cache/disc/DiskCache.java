package com.welrilio.sap.nostra13.universalimageloader.cache.disc;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Interface for disk cache
 */
public interface DiskCache {
	
	/**
	 * Directory that holds the cached files.
	 */
	File getDirectory();
	
	/** Returns file object with image bytes if one was cached, NULL otherwise */
	File get(String imageUri);

	/**
	 * Saves image stream in disk cache.
	 *
	 * @param imageUri Original image URI
	 * @param imageStream Image stream
	 * @param listener Listener for the saving process
	 *                 (can be used for an interruption)
	 * @return <b>true</b> - if image was saved successfully; <b>false</b> - if
	 *         image wasn't saved in disk cache.
	 * @throws IOException if some I/O error occurred during copying of the
	 *                     image to the file
	 */
	boolean save(String imageUri, InputStream imageStream,
				 IoUtils.CopyListener listener) throws IOException;
	
	/** Saves source bitmap in disk cache */
	boolean save(String imageUri, Bitmap bitmap) throws IOException;
	
	/** Removes image file associated with incoming URI */
	boolean remove(String imageUri);
	
	/** Closes disk cache, releases resources which relates to disk cache */
	void close();
	
	/**
	 * Removes every cached file.
	 */
	void clear();
	
}
