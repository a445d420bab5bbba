/*
 * Applies a target bottom-sheet state once the sheet has stopped settling. While the state is
 * STATE_SETTLING, it reposts itself for the view's next animation frame; after that it calls
 * setState with the target.
 */
package unnamed;

import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.view.ViewCompat;
import android.view.View;

public final class SettleRunnable implements Runnable {
	private final View view;
	final BottomSheetBehavior behavior;
	private final int targetState;

	@Override
	public final void run() {
		if (this.behavior.getState() == BottomSheetBehavior.STATE_SETTLING) {
			// Keeps reposting on each animation frame for as long as the behavior reports that it
			// is settling.
			ViewCompat.postOnAnimation(this.view, this);
		} else {
			this.behavior.setState(this.targetState);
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
