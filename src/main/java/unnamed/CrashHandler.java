package unnamed;

import com.base.ui.activity.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
	
	final BaseActivity activity;
	/** The handler that was in place before the app's first one, which ends the process. */
	final Thread.UncaughtExceptionHandler defaultHandler;
	
	public CrashHandler(BaseActivity activity) {
		this.activity = activity;
		Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
		this.defaultHandler = current instanceof CrashHandler ? ((CrashHandler) current).defaultHandler : current;
	}
	
	/**
	 * Called for an exception that no code on the thread caught. The throwable is passed to
	 * ErrorReporter, then to the previous default handler, so the app does not hang.
	 */
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		ErrorReporter.report(ex);
		String str = ex.getMessage();
		String time = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		str = str + " - " + time;
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		}
	}

}
