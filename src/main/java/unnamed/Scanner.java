/*
 * Holds a context and an optional listener for scanning, together with a shared static enabled
 * switch that starts false and that enable() sets to true.
 */
package unnamed;

import android.content.Context;

public final class Scanner {
	public Context context;
	public ScanListener listener;
	private int flags;
	public static boolean enabled;
	int level;

	static {
		Scanner.enabled = false;
	}

	public Scanner(final Context context) {
		super();
		this.flags = 0;
		this.level = 0;
		this.context = context;
		this.listener = null;
	}

	public static void enable() {
		Scanner.enabled = true;
	}
}
