/*
 * A plain carrier of an integer code and an optional payload for EventBus; subscribers branch on
 * getCode.
 */
package app.main.lib.common.util.event;

/**
 * Posted on EventBus. App posts code 2 when the app returns to the foreground and code 3 when it
 * goes to the background.
 */
public class EventMessage {
    public int code;
    public Object data;

    public EventMessage(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }
}
