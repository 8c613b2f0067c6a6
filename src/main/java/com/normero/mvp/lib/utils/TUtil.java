/*
 * Creates objects from a class's generic type arguments by reflection.
 */
package com.normero.mvp.lib.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TUtil {
    /**
     * 创建对象所属类的第i个泛型参数的实例；没有泛型参数或无法创建时返回null
     */
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        Class<?> cls = o.getClass();
        // Only the nearest parameterized superclass counts: an out-of-range index or a non-Class
        // argument returns null without looking further up. Example: for P extends Base<M, V>,
        // getT(p, 0) returns a new M and getT(p, 2) returns null.
        while (cls != null && cls != Object.class) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                if (i < args.length && args[i] instanceof Class) {
                    try {
                        return ((Class<T>) args[i]).newInstance();
                    } catch (InstantiationException | IllegalAccessException | ClassCastException e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }
            cls = cls.getSuperclass();
        }
        return null;
    }
}
