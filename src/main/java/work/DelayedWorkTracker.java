/*
 * Holds a WorkManager Scheduler, a Clock and a HashMap for scheduled work that starts empty at
 * construction. It also has a log tag built with Logger.tagWithPrefix.
 */
package work;

import androidx.work.Clock;
import androidx.work.impl.Scheduler;

import androidx.work.Logger;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");

    public final Scheduler scheduler;
    public final Clock clock;

    public final HashMap scheduledWork;

    public DelayedWorkTracker(Scheduler scheduler, Clock clock) {
        this.scheduler = scheduler;
        this.clock = clock;
        scheduledWork = new HashMap<>();
    }
}
