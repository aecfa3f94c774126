// Stand-in for protobuf-lite's GeneratedMessageLite.Builder (not served): holds a new instance of the message.
package app.ads;

public abstract class MessageBuilder<M extends LiteMessage<M, B>, B extends MessageBuilder<M, B>> {
    protected M message;
    protected boolean built;

    @SuppressWarnings("unchecked")
    protected MessageBuilder(M defaultInstance) {
        this.message = (M) defaultInstance.dynamicMethod(4, null, null);
    }

    /**
     * Empty here, while protobuf's builder first copies a built message.
     */
    protected void copyOnWrite() {
    }
}
