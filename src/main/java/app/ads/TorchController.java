/*
 * Switches the flashlight through CameraManager's torch mode on camera id "0" and tracks the last
 * requested state in torchOn so that toggle can flip it.
 */
package app.ads;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

public class TorchController {
    public CameraManager cameraManager;
    public Camera legacyCamera = null;
    public Context context;
    public boolean torchOn = false;

    public TorchController(Context context) {
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        this.context = context;
    }

    public void turnOff() {
        try {
            cameraManager.setTorchMode("0", false);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }

        // The flag is cleared even when the call throws, so it records the request rather than the
        // hardware state.
        torchOn = false;
    }


    public void toggle() {
        if (torchOn)
            turnOff();
        else
            turnOn();
    }

    public void turnOn() {
        try {
            cameraManager.setTorchMode("0", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        torchOn = true;
    }
}
