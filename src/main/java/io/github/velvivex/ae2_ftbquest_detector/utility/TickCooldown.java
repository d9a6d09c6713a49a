/*
 * Per-key cooldown counted in ticks. A successful acquire stores the tick at which that key may
 * acquire again, and removeExpired drops entries whose tick has been reached. It has no
 * synchronization, so callers must use it from one thread.
 */
package io.github.velvivex.ae2_ftbquest_detector.utility;

import java.util.HashMap;
import java.util.Map;

public final class TickCooldown<K> {
    private final long durationTicks;
    private final Map<K, Long> nextAllowedTicks = new HashMap<>();

    public TickCooldown(long durationTicks) {
        if (durationTicks <= 0) {
            throw new IllegalArgumentException("Cooldown duration must be positive");
        }
        this.durationTicks = durationTicks;
    }

    /**
     * With duration 60, an acquire at tick 100 stores 160. At 159 the call is refused, and a
     * refusal does not move the deadline; at 160 it succeeds and stores 220.
     */
    public boolean tryAcquire(K key, long currentTick) {
        var nextAllowed = nextAllowedTicks.get(key);
        if (nextAllowed != null && currentTick < nextAllowed) {
            return false;
        }

        nextAllowedTicks.put(key, currentTick + durationTicks);
        return true;
    }

    public void removeExpired(long currentTick) {
        // Dropping entries at currentTick >= deadline changes no result, because tryAcquire would
        // already succeed for them.
        nextAllowedTicks.values().removeIf(nextAllowed -> currentTick >= nextAllowed);
    }
}
