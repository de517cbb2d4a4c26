/*
 * Holds a single Target2 reference fixed at construction and returns it from getTarget.
 */
package app.ads;

import app.ads.ResourceReadyListener.Target2;

public class TargetHolder {
    public final Target2 target;

    public TargetHolder(Target2 target) {
        this.target = target;
    }

    public Target2 getTarget() {
        return target;
    }
}
