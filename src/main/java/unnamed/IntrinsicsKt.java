/*
 * Static null and equality checks whose exceptions have their stack traces trimmed to start
 * outside this class.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class IntrinsicsKt {
	private IntrinsicsKt() {
	}

	public static void throwNpe() {
		throw sanitizeStackTrace(new ParamNullException());
	}

	/**
	 * The message names the value, for example "x must not be null".
	 */
	public static void checkNotNull(Object value, String message) {
		if (value == null) {
			throw sanitizeStackTrace(new IllegalStateException(message + " must not be null"));
		}
	}

	public static void checkParameterNotNull(Object value, String parameterName) {
		if (value == null) {
			// The class and method named in the message come from a fixed depth of the current
			// thread's stack trace.
			StackTraceElement caller = Thread.currentThread().getStackTrace()[3];
			String className = caller.getClassName();
			String methodName = caller.getMethodName();
			throw sanitizeStackTrace(new IllegalArgumentException(
					"Parameter specified as non-null is null:" +
							" method " + className + "." + methodName +
							", parameter " + parameterName));
		}
	}

	/**
	 * Null-tolerant equality: two nulls are equal, and otherwise first.equals(second) decides.
	 */
	public static boolean areEqual(Object first, Object second) {
		if (first == null) {
			return second == null;
		} else {
			return first.equals(second);
		}
	}

	/**
	 * Removes the frames of this class from the top of the trace, so the trace starts at code
	 * outside IntrinsicsKt.
	 */
	private static <T extends Throwable> T sanitizeStackTrace(T throwable) {
		String name = IntrinsicsKt.class.getName();
		StackTraceElement[] stackTrace = throwable.getStackTrace();
		int length = stackTrace.length;

		// index ends at the last frame belonging to this class. If no frame matches, it stays -1
		// and subList(0, length) keeps the whole trace.
		int index = -1;
		for (int i = 0; i < length; i++) {
			if (name.equals(stackTrace[i].getClassName())) {
				index = i;
			}
		}

		// Example: frames [IntrinsicsKt.sanitizeStackTrace, IntrinsicsKt.checkNotNull, Foo.bar]
		// give index 1, so only Foo.bar and the frames after it remain.
		List<StackTraceElement> list = Arrays.asList(stackTrace).subList(index + 1, length);
		throwable.setStackTrace(list.toArray(new StackTraceElement[list.size()]));
		return throwable;
	}
}
