// Stand-in for Forge's ParallelDispatchEvent (plain, not the game's code).
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    /** Queued for the main thread; the launcher runs it right after the event was posted. */
    public CompletableFuture<Void> enqueueWork(Runnable r) {
        CompletableFuture<Void> done = new CompletableFuture<>();
        work.add(() -> {
            r.run();
            done.complete(null);
        });
        return done;
    }

    public void runWork() {
        work.forEach(Runnable::run);
        work.clear();
    }
}
