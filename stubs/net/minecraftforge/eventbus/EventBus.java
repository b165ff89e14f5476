// Stand-in for Forge's event bus.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus {
    private final List<Class<?>> subscribers = new ArrayList<>();

    public void register(Class<?> subscriber) { subscribers.add(subscriber); }

    // Calls the @SubscribeEvent methods that take the event; returns whether it was canceled.
    public boolean post(Event event) throws ReflectiveOperationException {
        for (Class<?> subscriber : subscribers) {
            for (Method method : subscriber.getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(null, event);
            }
        }
        return event.isCanceled();
    }
}
