/*
 * Immutable Event2 implementation holding an optional Integer code, a required payload and a
 * required d_2 priority. Event2's static factories create it, always with a null code.
 */
package event.transport;

import androidx.annotation.Nullable;

import event.transport.d_2;

final class EventValue extends Event2 {
    private final Integer code;
    private final Object payload;

    private final d_2 priority;

    EventValue(Integer code, Object payload, d_2 priority) {
        this.code = code;
        // Payload is checked before priority, so when both are null the thrown message names
        // payload.
        if (payload == null) {
            throw new NullPointerException("Null payload");
        } else {
            this.payload = payload;
            if (priority == null) {
                throw new NullPointerException("Null priority");
            } else {
                this.priority = priority;
            }
        }
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof Event2) {
            Event2 that = (Event2) o;
            // Compares through Event2's getters, so an equal event of another Event2 subclass also
            // matches; a null code equals only a null code.
            return (code == null ? that.getCode() == null : code.equals(that.getCode()))
                    && this.payload.equals(that.getPayload())
                    && this.priority.equals(that.getPriority());
        } else {
            return false;
        }
    }

    @Nullable
    public Integer getCode() {
        return this.code;
    }

    public Object getPayload() {
        return this.payload;
    }

    public d_2 getPriority() {
        return this.priority;
    }

    public int hashCode() {
        // Mixes each field with multiply-by-1000003 then xor; a null code adds 0, matching equals.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.code == null ? 0 : this.code.hashCode();
        h$ *= 1000003;
        h$ ^= this.payload.hashCode();
        h$ *= 1000003;
        h$ ^= this.priority.hashCode();
        return h$;
    }

    public String toString() {
        return "Event{code=" + this.code + ", payload=" + this.payload + ", priority=" + this.priority + "}";
    }
}
