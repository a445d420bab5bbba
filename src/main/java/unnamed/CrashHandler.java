package unnamed;

import com.base.ui.activity.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
	
	final BaseActivity activity;
	
	public CrashHandler(BaseActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Called for an exception that no code on the thread caught. The throwable is passed to
	 * ErrorReporter.
	 */
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		ErrorReporter.report(ex);
		String str = ex.getMessage();
		String time = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		str = str + " - " + time;
	}

}
