// Stand-in for the viewability (Open Measurement) SDK's publish task queue (not served).
package common;

public class TaskQueue {
    public Object currentTask;

    public void runNext() {
    }
}
