package validation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Optional;

/**
 * Outcome of a validation: a valid flag plus an unmodifiable view of the errors. valid() gives a
 * true flag with an empty list. ofErrors always gives a false flag, even for an empty or null
 * collection, and null is replaced by an empty list.
 */
public final class ValidationResult {

    private final boolean valid;

    private final Collection<ValidationError> errors;

    private ValidationResult(final boolean valid, final Collection<ValidationError> errors) {
        this.valid = valid;
        // Callers cannot modify the collection through this view, but changes to the underlying
        // collection still show through it.
        this.errors = Collections.unmodifiableCollection(errors);
    }

    public static ValidationResult ofErrors(final Collection<ValidationError> errors) {
        return new ValidationResult(false, Optional.ofNullable(errors).orElse(new ArrayList<>()));
    }

    public static ValidationResult valid() {
        return new ValidationResult(true, new ArrayList<>());
    }
    
    public boolean isValid() {
        return this.valid;
    }

    public Collection<ValidationError> getErrors() {
        return this.errors;
    }

    @Override
    public String toString() {
        return "ValidationResult [valid=" + this.valid + ", errors=" + this.errors + "]";
    }
}
