package unnamed;

import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

public final class SettleRunnable implements Runnable {
	private final View view;
	final BottomSheetBehavior behavior;
	private final int targetState;

	@Override
	public final void run() {
		if (this.behavior.e != null && this.behavior.e.c()) {
			ViewUtils.postOnAnimation(this.view, this);
		} else {
			this.behavior.b(this.targetState);
		}
	}

	public SettleRunnable(final BottomSheetBehavior behavior, final View view,
						  final int targetState) {
		super();
		this.behavior = behavior;
		this.view = view;
		this.targetState = targetState;
	}
}
