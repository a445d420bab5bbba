package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;

import com.rendatra.R;

import java.util.ArrayList;

/**
 * Finds, off the main thread, the apps that request the fragment's permission group, then lists them in
 * place of the progress. The fragment runs it raw (execute("a")), so its parameters are Objects.
 */
final class ScanTask extends AsyncTask<Object, Void, ArrayList<AppInfo>> {
    final PermissionScanFragment fragment;
    final View rootView;
    final Context context;

    ScanTask(PermissionScanFragment fragment, View rootView) {
        this.fragment = fragment;
        this.rootView = rootView;
        this.context = fragment.getActivity().getApplicationContext();
    }

    @Override
    protected ArrayList<AppInfo> doInBackground(Object... params) {
        return PermissionScanFragment.findAppsWithPermission(context, fragment.type);
    }

    @Override
    protected void onPostExecute(ArrayList<AppInfo> result) {
        fragment.apps = result;
        ListView list = (ListView) rootView.findViewById(R.id.monitor_list);
        list.setAdapter(new AppStatusListAdapter(fragment.getActivity(), fragment.apps));
        rootView.findViewById(R.id.monitor_progress).setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
        AppPrefs.refreshList(list);
    }
}
