/*
 * Holds an AlarmReceiver in a Runnable whose run body is empty, so running it does nothing.
 */
package unnamed;

import com.rendatra.receiver.AlarmReceiver;

public final class AlarmReceiverRunnable implements Runnable {
    final AlarmReceiver receiver;

    public AlarmReceiverRunnable(AlarmReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void run() {
    }
}
