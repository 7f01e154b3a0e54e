/*
 * Carries one result code, fixed at construction and never changed.
 */
package shared.app.core.model;

/**
 * Posted on the EventBus tag "pay": 104 when WeChat reports a payment, 102 when the order is paid.
 */
public class PayResultEvent {
    private final int code;

    public PayResultEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
