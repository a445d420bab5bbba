/*
 * Toggles the camera flash as a torch each time the broadcast arrives. The open Camera and the
 * on/off flag live in static fields, so the state carries over between the separate receiver
 * instances created per broadcast. After a toggle attempt that does not throw, it reposts the menu
 * notification built by CustomNotificationMenu. Any exception is handed to ErrorReporter.
 */
package com.rendatra.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.widget.Toast;

import com.rendatra.R;
import com.rendatra.ui.custom.CustomNotificationMenu;

import unnamed.ErrorReporter;

public class FlashLight extends BroadcastReceiver {
    /**
     * Becomes true only after the torch parameters are accepted and the preview has started. It is
     * reset to false only when a held camera is released.
     */
    public static boolean torchOn = false;
    /**
     * Kept static so a later broadcast can stop and release the same Camera that an earlier one
     * opened.
     */
    private static Camera camera;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (torchOn) {
                // If torchOn is true but no camera is held, nothing changes and the flag stays
                // true.
                if (camera != null) {
                    camera.stopPreview();
                    camera.release();
                    camera = null;
                    torchOn = false;
                }
            } else {
                // Camera.open() opens the first back-facing camera and returns null when the
                // device has none, which is handled by the else branch.
                camera = Camera.open();
                if (camera != null) {
                    Camera.Parameters p = camera.getParameters();
                    p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    try {
                        camera.setParameters(p);
                        camera.startPreview();
                        torchOn = true;
                    } catch (Exception ex) {
                        // Devices without torch support reject the parameters. torchOn then stays
                        // false, and the camera is released for the next try.
                        camera.release();
                        camera = null;
                        Toast.makeText(context, R.string.toast_device_do_not_support_this_applications, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, R.string.toast_cant_open_camera, Toast.LENGTH_SHORT).show();
                }
            }
            // Reached after each toggle path that did not throw, including the toast paths, so the
            // notification is rebuilt after the attempt.
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(CustomNotificationMenu.NOTIFICATION_MENU_ID, CustomNotificationMenu.getNotification(context));
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }
}
