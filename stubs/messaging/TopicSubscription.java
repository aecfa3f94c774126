// Stand-in for Firebase Messaging's package-private TopicsSubscriber (not reachable from outside its package).
package messaging;

public class TopicSubscription {
    public final OperationStore operationStore = new OperationStore();
    public boolean syncRunning;

    public void startSync(long delaySeconds) {
        syncRunning = true;
    }

    public static class OperationStore {
        public Object peekOperation() {
            return null;
        }
    }
}
