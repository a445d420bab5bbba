package unnamed;

import android.content.pm.IPackageDataObserver;

import com.rendatra.ui.activity.CleanActivity;

public final class CacheClearObserver extends IPackageDataObserver.Stub {

    final CleanActivity activity;

    private CacheClearObserver(CleanActivity paramCleanActivity) {
        this.activity = paramCleanActivity;
    }

    /**
     * The byte argument is ignored; this constructor forwards to the private one.
     */
    CacheClearObserver(CleanActivity paramCleanActivity, byte paramByte) {
        this(paramCleanActivity);
    }

    /**
     * Receives the package name and the removal result; neither outcome changes any state.
     */
    public final void onRemoveCompleted(String paramString, boolean paramBoolean) {
        new StringBuilder("remove ").append(paramString).append(" ").append(paramBoolean);
    }


}
