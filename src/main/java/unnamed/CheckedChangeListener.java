/*
 * Keeps a file's checked flag and the adapter's selected-size total in step with its check box,
 * then shows the new total in the activity.
 */
package unnamed;

import android.widget.CompoundButton;
import android.widget.TextView;
import com.rendatra.R;

final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final AppSizeAdapter adapter;
    final FileItem item;

    CheckedChangeListener(AppSizeAdapter adapter, FileItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        item.checked = isChecked;
        // The length is read from disk on each toggle, so a check and an uncheck cancel out only
        // if the length is unchanged between them.
        long file_len = item.file.length();
        if (isChecked)
            adapter.totalSize += file_len;
        else
            adapter.totalSize -= file_len;
        ((TextView)adapter.activity.findViewById(R.id.txt_selected_value))
                .setText(CacheUtil.formatSize(adapter.totalSize));
    }
}
