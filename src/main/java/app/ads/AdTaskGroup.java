/*
 * Groups pending task results. The single-task constructor wraps the task in an immutable
 * one-element list, while the list constructor keeps the caller's list as given.
 */
package app.ads;

import java.util.Collections;
import java.util.List;

public final class AdTaskGroup {
    public final List<? extends PendingResult<? extends AdTask>> tasks;

    public AdTaskGroup(AdTask task) {
        this.tasks = Collections.singletonList(PendingResults.of(task));
    }

    public AdTaskGroup(List<? extends PendingResult<? extends AdTask>> tasks) {
        this.tasks = tasks;
    }
}
