package javax.wireless.messaging;

/**
 * Stand-in for JSR-120's TextMessage: only the member the game calls.
 */
public interface TextMessage extends Message {
    void setPayloadText(String data);
}
