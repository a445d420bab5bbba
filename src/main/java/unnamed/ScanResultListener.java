/*
 * Receives the storage scan's findings on the scanning thread and stores them on the clean
 * activity. Each callback posts a message (4, 5, 6 or 7) so that the handler updates the list on
 * the main thread.
 */
package unnamed;

import com.rendatra.R;
import com.rendatra.ui.activity.CleanActivity;

import java.io.File;
import java.util.ArrayList;

public final class ScanResultListener implements CacheListener {
    final CleanActivity activity;

    public ScanResultListener(CleanActivity cleanActivity) {
        this.activity = cleanActivity;
    }

    @Override
    public final void onFileGroups(ArrayList<File> cacheFiles, ArrayList<File> tempFiles, ArrayList<File> otherFiles) {
        // Sizes add to the activity's existing cacheSize instead of replacing it.
        for (File file : cacheFiles) {
            this.activity.cacheSize += file.length();
        }
        // A group gets a row only when its total is positive, so a group of empty files adds
        // nothing.
        if (this.activity.cacheSize > 0) {
            this.activity.cacheGroupItems.add(new FileListItem(this.activity.getString(R.string.caches), this.activity.cacheSize, cacheFiles));
        }
        for (File file : tempFiles) {
            this.activity.tempSize += file.length();
        }
        if (this.activity.tempSize > 0) {
            this.activity.cacheGroupItems.add(new FolderGroupItem(this.activity.getString(R.string.temporary_files), this.activity.tempSize, tempFiles));
        }
        // Each other file gets its own row, with no size check.
        for (File file : otherFiles) {
            this.activity.cacheGroupItems.add(new FileItem(file));
        }
        CleanActivity.getUiHandler(this.activity).sendEmptyMessage(4);
    }

    @Override
    public final void onFilesFound(long size, ArrayList<File> files) {
        this.activity.apkSize = size;
        CleanActivity.setCacheFiles(this.activity, files);
        CleanActivity.getUiHandler(this.activity).sendEmptyMessage(5);
    }

    @Override
    public final void onCacheSize(long size) {
        this.activity.totalSize += size;
        // Message 6 has no case in the handler, so only its title update runs.
        CleanActivity.getUiHandler(this.activity).sendEmptyMessage(6);
    }

    @Override
    public final void onItemsFound(long size, ArrayList<CacheItem> items) {
        // Each folder's size reached totalSize through onCacheSize already; otherSize is replaced by the sum.
        this.activity.otherSize = size;
        this.activity.selectedItems = items;
        // This sets the finished flag that the clean button checks before cleaning.
        CleanActivity.setFinished(this.activity, true);
        CleanActivity.getUiHandler(this.activity).sendEmptyMessage(7);
    }
}
