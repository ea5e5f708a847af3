/*
 * This covers the thread's validation context and its counter stack. A context holds typed values
 * and collects errors, and asking for its result ends the run, so the holder then hands out a new
 * context with no errors. Reading a value back as the wrong type throws ClassCastException. The
 * counter test fixes the values read across nested pushes, increments and pops.
 */
package validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;

public class ValidationContextHolderTest {

    @Test
    public void aRunCollectsErrorsAndEndsWithAFreshContext() {
        ValidationContextHolder.ValidationContext context = ValidationContextHolder.get();
        context.setValue("amount", 12);
        assertEquals(12, context.getValue("amount", Integer.class));
        assertNull(context.getValue("missing", String.class));

        context.addErrors(Collections.singletonList(ValidationError.of("amount", "too low", "MIN", 12)));
        ValidationResult result = context.getValidationResult();

        assertFalse(result.isValid());
        assertEquals("amount", result.getErrors().iterator().next().getField());
        // getValidationResult resets the holder, so get() now returns a different context from the
        // one that collected the error.
        assertNotSame(context, ValidationContextHolder.get());
        assertTrue(ValidationContextHolder.get().getValidationResult().isValid());
    }

    @Test(expected = ClassCastException.class)
    public void aValueOfAnotherTypeIsRefused() {
        ValidationContextHolder.get().setValue("name", "x");
        try {
            ValidationContextHolder.get().getValue("name", Integer.class);
        } finally {
            // The holder is cleared even though the read throws, so later tests on this thread
            // don't see the stored "name".
            ValidationContextHolder.clear();
        }
    }

    @Test
    public void countersAreNestedPerLevel() {
        // The values read back here, 0, then 2, then 1 and then 0 again, fix how levels and
        // increments combine, so any change to push, pop or increment shows up in this test.
        ThreadCounterContext.CounterStack counters = ThreadCounterContext.get();
        counters.increment();
        assertEquals(Integer.valueOf(0), counters.get());
        counters.push();
        counters.increment();
        counters.push();
        counters.increment();
        counters.increment();
        assertEquals(Integer.valueOf(2), counters.get());
        counters.pop();
        assertEquals(Integer.valueOf(1), counters.get());
        counters.pop();
        counters.pop();
        assertEquals(Integer.valueOf(0), counters.get());
    }
}
