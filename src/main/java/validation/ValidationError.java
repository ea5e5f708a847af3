/*
 * Immutable record of one failed check: the field name, a message, a code and the rejected value.
 * Instances come from the static factory of or from a subclass, since the constructor is
 * protected.
 */
package validation;

public class ValidationError {

    private final String fieldName;
    private final String message;
    private final String code;
    private final Object attemptedValue;

    protected ValidationError(final String fieldName, final String message, final String code,
            final Object attemptedValue) {
        this.fieldName = fieldName;
        this.message = message;
        this.code = code;
        this.attemptedValue = attemptedValue;
    }

    public static ValidationError of(final String fieldName, final String message, final String code,
            final Object attemptedValue) {
        return new ValidationError(fieldName, message, code, attemptedValue);
    }

    public Object getAttemptedValue() {
        return this.attemptedValue;
    }

    public String getCode() {
        return this.code;
    }

    /**
     * Returns the value stored as fieldName; the accessor name differs from the field name.
     */
    public String getField() {
        return this.fieldName;
    }

    public String getMessage() {
        return this.message;
    }

    @Override
    public String toString() {
        // Nulls print as "null" because string concatenation is used.
        return "Error [message=" + this.message + ", field=" + this.fieldName + ", attemptedValue="
                + this.attemptedValue + ", code=" + this.code + "]";
    }

}
