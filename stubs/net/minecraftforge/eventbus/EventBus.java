// Stand-in for Forge's event bus.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public record EventBus(Class<?>... subscribers) {
    // Returns whether a handler canceled the event.
    public boolean post(Event event) throws ReflectiveOperationException {
        for (Class<?> subscriber : subscribers) {
            for (Method method : subscriber.getMethods()) {
                // Keeps calling handlers after a cancel, where Forge skips those not receiving
                // canceled events.
                if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(null, event);
            }
        }
        return event.isCanceled();
    }
}
