package com.wiyun.engine.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * WiEngine stand-in: a method of a target, named with its argument types such as
 * "toLayer(float, int)", called by reflection with the given arguments.
 */
public class TargetSelector {
    private final Object target;
    private final Method method;
    private final Object[] args;

    public TargetSelector(Object target, String selector, Object[] args) {
        this.target = target;
        this.args = args == null ? new Object[0] : args;
        int open = selector.indexOf('(');
        List<Class<?>> types = new ArrayList<Class<?>>();
        for (String type : selector.substring(open + 1, selector.lastIndexOf(')')).split(",")) {
            if (!type.trim().isEmpty()) {
                types.add(type(type.trim()));
            }
        }
        this.method = find(target.getClass(), selector.substring(0, open).trim(), types.toArray(new Class<?>[0]));
    }

    private static Class<?> type(String name) {
        switch (name) {
            case "float": return float.class;
            case "int": return int.class;
            case "boolean": return boolean.class;
            case "String": return String.class;
            default: throw new IllegalArgumentException("unknown argument type " + name);
        }
    }

    private static Method find(Class<?> c, String name, Class<?>[] types) {
        for (Class<?> k = c; k != null; k = k.getSuperclass()) {
            try {
                Method m = k.getDeclaredMethod(name, types);
                m.setAccessible(true);
                return m;
            } catch (NoSuchMethodException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("no method " + name + " in " + c.getName());
    }

    public void invoke() {
        try {
            method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
