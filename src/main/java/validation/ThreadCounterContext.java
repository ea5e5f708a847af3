/*
 * Keeps, for each thread, a stack of integer counters that is created lazily by get(). A caller
 * pushes to open a new counter at zero, increments only the top one and pops it when done.
 * Operations on an empty stack do nothing, and get() then returns 0.
 */
package validation;

import java.util.Deque;
import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class ThreadCounterContext {

    private static final ThreadLocal<CounterStack> threadCounter = new ThreadLocal<>();
    
    /**
     * The check-then-set is per thread, so no other thread can race it; the stack is never removed
     * here and lives as long as the thread.
     */
    public static CounterStack get() {
        if (Objects.isNull(threadCounter.get())) {
            threadCounter.set(new CounterStack());
        }
        return threadCounter.get();
    }
    
    public static final class CounterStack {
        private final Deque<AtomicInteger> stack = new ConcurrentLinkedDeque<AtomicInteger>();
        
        public void push() {
            stack.push(new AtomicInteger(0));
        }
        
        public void increment() {
            if (!stack.isEmpty()) {
                // Only the innermost counter changes; outer counters keep their values while a
                // nested level is open.
                stack.peek().incrementAndGet();
            }
        }
        
        public void pop() {
            if (!stack.isEmpty()) {
                stack.pop();
            }
        }
        
        public Integer get() {
            return stack.isEmpty() ? 0 :  stack.peek().get();
        }
    }
    
}
