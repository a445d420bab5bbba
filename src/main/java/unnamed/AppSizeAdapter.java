/*
 * Shows a checkable list of archive files, each with its icon, name and size, and keeps the byte
 * total of the selected rows in totalSize. Each bind reads the file as a package archive through
 * the PackageManager to get its icon. Ticking a row's check box hands the change to
 * CheckedChangeListener, which updates totalSize and the total shown on screen.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendatra.R;
import java.util.ArrayList;

public final class AppSizeAdapter extends ArrayAdapter<FileItem> {
    ArrayList<FileItem> items;
    Activity activity;
    /**
     * Sum of the lengths of the checked files; starts at 0 and is changed only by
     * CheckedChangeListener.
     */
    long totalSize;

    protected AppSizeAdapter(Activity activity, ArrayList<FileItem> items) {
        // Resource id 0 is passed because getView inflates its own layout.
        super(activity, 0, items);
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = activity.getLayoutInflater();
        if (view == null) {
            view = inflater.inflate(R.layout.browser_file_list_item, null);
        }
        TextView txtValue = (TextView)view.findViewById(R.id.txt_value);
        TextView txtName = (TextView)view.findViewById(R.id.txt_apk_name);
        ImageView imgIcon = (ImageView)view.findViewById(R.id.img_apk_icon);
        CheckBox chkSelect = (CheckBox)view.findViewById(R.id.chk_select);
        FileItem file = items.get(position);
        PackageManager packageManager = activity.getPackageManager();
        PackageInfo packageInfo =
                packageManager.getPackageArchiveInfo(file.file.getAbsolutePath(), 1);
        // When the PackageManager cannot parse the file it returns null, and the view keeps
        // whatever icon it already shows.
        if (packageInfo != null) {
            ApplicationInfo appInfo = packageInfo.applicationInfo;
            int sdkInt = Build.VERSION.SDK_INT;
            // An archive's icon is read from its file, so its paths must name it.
            appInfo.sourceDir = file.file.getAbsolutePath();
            appInfo.publicSourceDir = file.file.getAbsolutePath();
            imgIcon.setImageDrawable(appInfo.loadIcon(activity.getPackageManager()));
        }
        // formatSize turns the stored byte count into display text.
        txtValue.setText(CacheUtil.formatSize(file.size));
        txtName.setText(file.name);
        chkSelect.setOnCheckedChangeListener(
                new CheckedChangeListener(this, file));
        return view;
    }
}
