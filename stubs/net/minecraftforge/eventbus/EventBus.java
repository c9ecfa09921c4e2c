// Stand-in for Forge's EventBus: calls a registered class's static listeners for every event of their parameter's type.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Listeners still run after one cancels the event, whereas Forge skips them unless they are marked
 * receiveCanceled. Only static methods of a registered class are supported, not object instances.
 */
public class EventBus {
    private record Listener(EventPriority priority, Class<?> type, Method method) {
    }

    private final List<Listener> listeners = new ArrayList<>();

    /** Registers each static @SubscribeEvent method with one parameter, public or not. */
    public void register(Class<?> subscriber) {
        for (Method method : subscriber.getDeclaredMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            if (subscribe != null && Modifier.isStatic(method.getModifiers()) && method.getParameterCount() == 1) {
                method.setAccessible(true);
                listeners.add(new Listener(subscribe.priority(), method.getParameterTypes()[0], method));
            }
        }
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    /** Returns whether the event was canceled. */
    public boolean post(Event event) {
        for (Listener listener : listeners) {
            if (listener.type().isInstance(event)) {
                try {
                    listener.method().invoke(null, event);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return event.isCanceled();
    }
}
