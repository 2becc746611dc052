package javax.wireless.messaging;

/**
 * Stand-in for JSR-120's Message (the phone's SMS API, which MicroEmulator lacks): only the type
 * the game uses.
 */
public interface Message {
}
