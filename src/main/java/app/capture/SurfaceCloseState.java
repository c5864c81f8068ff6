/*
 * Holds three mutable flags that decide when deferrable surfaces get closed. shouldForceClose
 * needs a close request plus a closed camera or pending surfaces, while closeSurfaces acts on any
 * single flag.
 */
package app.capture;

import androidx.camera.core.impl.U_2;

import java.util.ArrayList;
import java.util.Iterator;

import app.log.Logger;

public final class SurfaceCloseState {
    public boolean closeRequested;
    public boolean hasPendingSurfaces;
    public boolean cameraClosed;

    public SurfaceCloseState(boolean closeRequested, boolean hasPendingSurfaces, boolean cameraClosed) {
        this.closeRequested = closeRequested;
        this.hasPendingSurfaces = hasPendingSurfaces;
        this.cameraClosed = cameraClosed;
    }

    public boolean shouldForceClose() {
        return (cameraClosed || hasPendingSurfaces) && closeRequested;
    }

    public void closeSurfaces(ArrayList arrayList) {
        // Looser than shouldForceClose: with only cameraClosed set, every element is still closed;
        // a null list skips closing and logging.
        if ((closeRequested || hasPendingSurfaces || cameraClosed) && arrayList != null) {
            // Each element is cast to U_2, so any other type throws ClassCastException.
            Iterator iterator = arrayList.iterator();
            while (iterator.hasNext()) {
                ((U_2) iterator.next()).a();
            }
            Logger.log("ForceCloseDeferrableSurface", "deferrableSurface closed");
        }
    }

    /**
     * All flags start false, so nothing closes until one is set.
     */
    public SurfaceCloseState() {}
}
