// Stand-in for Forge's EventBus (plain, not the game's code).
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Unlike Forge's EventBus, this stub has no unregister, shutdown or generic-event filtering; a
 * listener matches any event its type accepts through isInstance.
 */
public class EventBus implements IEventBus {
    private record Listener(Class<?> type, EventPriority priority, boolean receiveCanceled, Consumer<Event> call) {}

    private volatile Listener[] listeners = new Listener[0];

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> cls = statics ? (Class<?>) target : target.getClass();
        for (Method m : cls.getDeclaredMethods()) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            if (sub == null || Modifier.isStatic(m.getModifiers()) != statics) continue;
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                throw new IllegalArgumentException("@SubscribeEvent method needs one Event parameter: " + m);
            m.setAccessible(true);
            Object self = statics ? null : target;
            add(new Listener(m.getParameterTypes()[0], sub.priority(), sub.receiveCanceled(), e -> {
                try {
                    m.invoke(self, e);
                } catch (InvocationTargetException ex) {
                    if (ex.getCause() instanceof RuntimeException r) throw r;
                    if (ex.getCause() instanceof Error r) throw r;
                    throw new RuntimeException(ex.getCause());
                } catch (IllegalAccessException ex) {
                    throw new RuntimeException(ex);
                }
            }));
        }
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> listener) {
        addListener(EventPriority.NORMAL, listener);
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, Consumer<T> listener) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, listener.getClass());
        if (type == TypeResolver.Unknown.class) throw new IllegalStateException("Cannot tell the event type of " + listener);
        add(new Listener(type, priority, false, cast(listener)));
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> type, Consumer<T> listener) {
        add(new Listener(type, priority, receiveCanceled, cast(listener)));
    }

    @SuppressWarnings("unchecked")
    private static Consumer<Event> cast(Consumer<?> c) {
        return (Consumer<Event>) c;
    }

    private synchronized void add(Listener l) {
        List<Listener> list = new ArrayList<>(List.of(listeners));
        list.add(l);
        list.sort(Comparator.comparing(Listener::priority)); // stable: registration order within a priority
        listeners = list.toArray(new Listener[0]);
    }

    @Override
    public boolean post(Event event) {
        for (Listener l : listeners) {
            // Forge's bus first hands a throwing listener's exception to the bus exception
            // handler, then rethrows; here the exception leaves post directly.
            if (!l.type.isInstance(event) || (event.isCanceled() && !l.receiveCanceled)) continue;
            l.call.accept(event);
        }
        return event.isCanceled();
    }
}
