// Stand-in for Forge 1.16.5 (not in the mod's jar): calls each public @SubscribeEvent method of a registered object
// with every posted event its parameter accepts, and keeps the mod's lifecycle listeners.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus {
    private final List<Map.Entry<Object, Method>> handlers = new CopyOnWriteArrayList<>();
    private final List<Consumer<? extends Event>> listeners = new CopyOnWriteArrayList<>();

    public void register(Object target) {
        for (Method method : target.getClass().getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class)) {
                handlers.add(new SimpleEntry<>(target, method));
            }
        }
    }

    public <T extends Event> void addListener(Consumer<T> listener) {
        listeners.add(listener);
    }

    /** An object registered while an event is posted takes part from the next event on. */
    public void post(Event event) {
        for (Map.Entry<Object, Method> handler : handlers) {
            if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.getValue().invoke(handler.getKey(), event);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
