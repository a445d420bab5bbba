/*
 * Binder callback for a package data removal made on behalf of a CleanActivity; the completion
 * result is ignored.
 */
package unnamed;

import android.content.pm.IPackageDataObserver;

import com.rendatra.ui.activity.CleanActivity;

public final class CacheClearObserver extends IPackageDataObserver.Stub {

    final CleanActivity activity;

    private CacheClearObserver(CleanActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is never read.
     */
    CacheClearObserver(CleanActivity activity, byte marker) {
        this(activity);
    }

    public final void onRemoveCompleted(String packageName, boolean succeeded) {
    }


}
