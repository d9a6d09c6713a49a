/*
 * Offers candidates to a submit predicate in passes, spread over budgeted calls. Rejected items go
 * to the blocked queue. When pending empties, blocked becomes the next pass only if the last pass
 * accepted something. completedCount counts accepted items.
 */
package io.github.velvivex.ae2_ftbquest_detector.utility;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Deque;
import java.util.LinkedHashSet;
import java.util.function.Predicate;

public final class UnlockingTaskSweep<T> {
    private Deque<T> pending;
    private Deque<T> blocked = new ArrayDeque<>();
    private boolean passMadeProgress;
    private boolean finished;
    private int completedCount;

    public UnlockingTaskSweep(Collection<T> candidates) {
        // The LinkedHashSet removes duplicates but keeps the first-seen order.
        pending = new ArrayDeque<>(new LinkedHashSet<>(candidates));
        finished = pending.isEmpty();
    }

    public void advance(int budget, Predicate<T> submit) {
        if (budget <= 0) {
            throw new IllegalArgumentException("The sweep budget must be positive");
        }

        // The budget counts attempts, not successes, and the loop stops early once finished.
        for (int i = 0; i < budget && !finished; i++) {
            var candidate = pending.removeFirst();
            if (submit.test(candidate)) {
                completedCount++;
                passMadeProgress = true;
            } else {
                blocked.addLast(candidate);
            }

            if (pending.isEmpty()) {
                // Retry blocked tasks only while the last pass unlocked something.
                if (!passMadeProgress || blocked.isEmpty()) {
                    finished = true;
                    blocked.clear();
                    continue;
                }

                // Swapping reuses the just-emptied pending deque as the next blocked queue.
                var previous = pending;
                pending = blocked;
                blocked = previous;
                passMadeProgress = false;
            }
        }
    }

    public boolean isFinished() {
        return finished;
    }

    public int completedCount() {
        return completedCount;
    }
}
