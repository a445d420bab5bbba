/*
 * Main-thread handler that turns numbered messages from the scan and clean workers into updates of
 * the clean screen. Message 1 advances the package progress, 3 ends the scan view and fills groups
 * 3 and 4, 4 and 5 refresh the cache and apk groups, and 7 fills group 2. After every message,
 * including codes with no case, the title shows the formatted total size.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.rendatra.R;
import com.rendatra.ui.activity.CleanActivity;

public final class CleanMessageHandler extends Handler {
    final CleanActivity activity;

    public CleanMessageHandler(CleanActivity cleanActivity) {
        this.activity = cleanActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        int progress;
        switch (message.what) {
            case 1:
                // Progress uses a 0..1000 scale; for example, 110 of 200 packages gives 550. The
                // package count must be nonzero.
                progress = (CleanActivity.getFailCount(this.activity) * 1000) / CleanActivity.getPackageCount(this.activity);
                // Below 550 the bar follows the scan directly. From 550 on, it stops setting the
                // bar and starts the progress animation, only once, guarded by the ad-loaded flag.
                if (progress < 550) {
                    CleanActivity.getProgressBar(this.activity).setProgress(progress);
                } else if (!CleanActivity.isAdLoaded(this.activity)) {
                    CleanActivity.markAdLoaded(this.activity);
                    CleanActivity.startProgressAnimation(this.activity);
                }
                // The text view shows the name of the last package, not a percentage.
                CleanActivity.getPercentText(this.activity).setText(CleanActivity.getLastPackage(this.activity));
                break;
            case 3:
                CleanActivity.markExiting(this.activity);
                this.activity.cleanButton.setText(R.string.fix_button);
                this.activity.findViewById(R.id.ad_area);
                // The new Handler must be stored before posting, because ProgressCircleRunnable
                // reposts itself through activity.handler.
                this.activity.handler = new Handler();
                this.activity.task = new ProgressCircleRunnable(this.activity);
                this.activity.handler.post(this.activity.task);
                // This is the same once-only guard as in message 1, so the animation also starts
                // when the scan ended before reaching 550.
                if (!CleanActivity.isAdLoaded(this.activity)) {
                    CleanActivity.markAdLoaded(this.activity);
                    CleanActivity.startProgressAnimation(this.activity);
                }
                ((CleanCategory) CleanActivity.getGroups(this.activity).get(4)).children = this.activity.residueItems;
                ((CleanCategory) CleanActivity.getGroups(this.activity).get(4)).setSize(CleanActivity.getSecondTime(this.activity));
                ((CleanCategory) CleanActivity.getGroups(this.activity).get(3)).children = this.activity.junkItems;
                ((CleanCategory) CleanActivity.getGroups(this.activity).get(3)).setSize(CleanActivity.getFirstTime(this.activity));
                if (CleanActivity.isFinished(this.activity)) {
                    CleanActivity.getAdapter(this.activity);
                    long j = this.activity.totalSize;
                }
                // The refresh comes after the groups are reassigned, so the adapter sees the new
                // children.
                CleanActivity.getAdapter(this.activity).notifyDataSetChanged();
                // Group 0 expands before the listener is set and group 1 after it, so only the
                // second expansion reaches GroupExpandListener.
                CleanActivity.getListView(this.activity).expandGroup(0);
                CleanActivity.getListView(this.activity).setOnGroupExpandListener(new GroupExpandListener(this));
                CleanActivity.getListView(this.activity).expandGroup(1);
                break;
            case 4:
                CleanActivity.updateCacheGroup(this.activity);
                break;
            case 5:
                CleanActivity.updateApkGroup(this.activity);
                break;
            case 7:
                // Message 7 is sent after onItemsFound has stored otherSize and selectedItems.
                CleanCategory cleanCategory = (CleanCategory) CleanActivity.getGroups(this.activity).get(2);
                cleanCategory.setSize(this.activity.otherSize);
                cleanCategory.children = this.activity.selectedItems;
                CleanActivity.getAdapter(this.activity).notifyDataSetChanged();
                break;
            default:
                break;
        }
        // This runs for every message, so totalSize changes from onCacheSize, which sends message
        // 6 with no case, still refresh the title.
        this.activity.titleView.setText(CacheUtil.formatSize(this.activity.totalSize));
    }
}
