package app.ads;

import java.util.Arrays;
import java.util.Map;

/**
 * The lookup behind {@link ServiceLocator}: ServiceLocator.getInstance().get(Foo.class).
 * <p>
 * How an area registers the implementation of an interface Foo it owns:
 * <ul>
 * <li>write {@code FooImpl implements Foo} in Foo's package with a public no-arg constructor: it is found by
 * that name, with no registration call, and all lookups share one instance;</li>
 * <li>or, for another class name, call {@code ServiceRegistry.register(Foo.class, Bar.class, shared)} once
 * before the first lookup (e.g. in HApplication.onCreate); {@code shared = false} gives each lookup its own
 * instance (timers: a stop on one must not stop another).</li>
 * </ul>
 * A concrete class looked up under its own name is created the same way (shared unless registered otherwise).
 * Implementations read the application context through {@link ServiceLocator#getAppContext()}.
 */
public abstract class ServiceRegistry {

    public Map<Class<?>, ServiceEntry> serviceMap;

    /** impl[0] is the implementation; instances[0] holds the shared instance, or instances is null: one per lookup. */
    public static class ServiceEntry {
        public final Class<?>[] impl;
        public final Object[] instances;

        public ServiceEntry(Class<?>[] impl, Object[] instances) {
            this.impl = impl;
            this.instances = instances == null ? null : Arrays.copyOf(instances, instances.length, Object[].class);
        }
    }

    public static void register(Class<?> service, Class<?> impl, boolean shared) {
        ServiceLocator locator = ServiceLocator.getInstance();
        synchronized (locator) {
            locator.serviceMap.put(service, new ServiceEntry(new Class[]{impl}, shared ? new Object[1] : null));
        }
    }

    public synchronized <T> T getService(Class<T> service, Class<? extends T> impl) {
        ServiceEntry entry = serviceMap.get(service);
        if (entry == null) {
            serviceMap.put(service, entry = new ServiceEntry(new Class[]{impl != null ? impl : findImpl(service)}, new Object[1]));
        }
        if (entry.instances == null) {
            return service.cast(newInstance(entry.impl[0]));
        }
        if (entry.instances[0] == null) {
            entry.instances[0] = newInstance(entry.impl[0]);
        }
        return service.cast(entry.instances[0]);
    }

    public <T> T get(Class<T> service) {
        return getService(service, null);
    }

    static Class<?> findImpl(Class<?> service) {
        if (!service.isInterface() && !java.lang.reflect.Modifier.isAbstract(service.getModifiers())) {
            return service;
        }
        try {
            return Class.forName(service.getName() + "Impl");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no implementation registered for " + service.getName(), e);
        }
    }

    static Object newInstance(Class<?> impl) {
        try {
            java.lang.reflect.Constructor<?> constructor = impl.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + impl.getName(), e);
        }
    }
}
