/*
 * Gives each thread its own validation context holding keyed values and collected errors. get()
 * creates the context lazily, and clear() drops it. getValidationResult ends a run: it removes the
 * thread's context, so the next get() starts fresh, and reports on the errors gathered by the
 * instance it was called on.
 */
package validation;

import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class ValidationContextHolder {

    private static final ThreadLocal<ValidationContext> threadContext = new ThreadLocal<>();

    public static void clear() {
        threadContext.remove();
    }

    public static ValidationContext get() {
        if (Objects.isNull(threadContext.get())) {
            threadContext.set(new ValidationContext());
        }
        return threadContext.get();
    }

    public static final class ValidationContext {
        private final Map<String, Object> values = new ConcurrentHashMap<>();
        private final Queue<ValidationError> errors = new ConcurrentLinkedQueue<>();

        public void addErrors(final Collection<ValidationError> errors) {
            // A null collection throws NullPointerException before anything is added.
            errors.stream().forEach(this.errors::add);
        }

        public Object getValue(final String key, Class<?> type) {
            // Returns null for a missing key; a stored value of another type makes type.cast throw
            // ClassCastException.
            return type.cast(values.getOrDefault(key, null));
        }

        public void setValue(final String key, final Object value) {
            if (Objects.nonNull(key)) {
                // A null key is silently ignored, but a null value makes ConcurrentHashMap throw
                // NullPointerException.
                values.put(key, value);
            }
        }
        
        public ValidationResult getValidationResult() {
            // Calls the enclosing holder's static clear(), since the context has no method of that
            // name; this context's own errors stay intact.
            clear();
            // The result wraps this queue itself, not a snapshot.
            return errors.isEmpty() ? ValidationResult.valid() : ValidationResult.ofErrors(errors);
        }
    }

}
