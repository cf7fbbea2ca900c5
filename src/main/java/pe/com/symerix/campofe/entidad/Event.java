/*
 * Hands its value out once. The first getContentIfNotHandled call sets hasBeenHandled and returns
 * content, every later call returns null, and peekContent ignores the flag.
 */
package pe.com.symerix.campofe.entidad;

/**
 * Wraps a value that LiveData observers must handle once, such as a result or a navigation.
 * Written in Java so that callers can use both getContentIfNotHandled() and the property form.
 */
public class Event<T> {

    private final T content;
    /**
     * Never reset to false, so an Event redelivered to a new observer gives null.
     */
    private boolean hasBeenHandled = false;

    public Event(T content) {
        this.content = content;
    }

    /** Returns the content the first time, then null. */
    public T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }

    /** Returns the content, even if it was already handled. */
    public T peekContent() {
        return content;
    }
}
