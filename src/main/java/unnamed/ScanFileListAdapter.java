/*
 * Adapter that shows ScanFileResultActivity.results, one row per ApkInfo. Each row has the APK's
 * icon, a "Virus:" label with the threat name, the file path and a remove control that opens the
 * delete dialog. The list is passed by reference, so changes to results show after
 * notifyDataSetChanged.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendatra.R;
import com.rendatra.ui.activity.result.ScanFileResultActivity;

public final class ScanFileListAdapter extends ArrayAdapter<ApkInfo> {
    final ScanFileResultActivity activity;

    public ScanFileListAdapter(ScanFileResultActivity activity) {
        super(activity, R.layout.list_item_scan_file, ScanFileResultActivity.results);
        this.activity = activity;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        // A recycled row is reused when one is given; a new row is inflated only when none is.
        if (view == null) {
            view = this.activity.getLayoutInflater().inflate(R.layout.list_item_scan_file, null);
        }
        ImageView imageView = (ImageView) view.findViewById(R.id.img_app_icon);
        TextView textView = (TextView) view.findViewById(R.id.txt_file_virus);
        TextView textView2 = (TextView) view.findViewById(R.id.txt_file_path);
        TextView textView3 = (TextView) view.findViewById(R.id.txt_remove);
        // The item is looked up by position on every bind, so a reused row always shows the entry
        // now at that position.
        ApkInfo apkInfo = getItem(position);
        imageView.setBackgroundDrawable(apkInfo.icon);
        textView.setText("Virus: " + apkInfo.threatName);
        textView2.setText(apkInfo.apkPath);
        // A new listener is set on each bind, so tapping remove on a recycled row acts on the item
        // it currently shows, not an earlier one.
        textView3.setOnClickListener(new ScanFileItemClickListener(this, apkInfo));
        return view;
    }
}
