package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendatra.ui.activity.result.ScanFileResultActivity;

public final class ScanFileListAdapter extends ArrayAdapter<ApkInfo> {
    final ScanFileResultActivity activity;

    public ScanFileListAdapter(ScanFileResultActivity activity) {
        // The adapter and ScanFileResultActivity.results share one list, so removing an item from
        // results and then notifying the adapter updates the rows.
        super(activity, 2131427405, ScanFileResultActivity.results);
        this.activity = activity;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // Recycled rows are reused; a view is inflated only when none is supplied.
        if (view == null) {
            view = this.activity.getLayoutInflater().inflate(2131427405, null);
        }
        ImageView imageView = (ImageView) view.findViewById(2131296507);
        TextView textView = (TextView) view.findViewById(2131296995);
        TextView textView2 = (TextView) view.findViewById(2131296999);
        TextView textView3 = (TextView) view.findViewById(2131297046);
        ApkInfo apkInfo = getItem(i);
        imageView.setBackgroundDrawable(apkInfo.icon);
        textView.setText("Virus: " + apkInfo.threatName);
        textView2.setText(apkInfo.apkPath);
        // The listener is replaced on every bind, so a recycled row always acts on its current
        // item.
        textView3.setOnClickListener(new ScanFileItemClickListener(this, apkInfo));
        return view;
    }
}
