// Part of the stand-in for Firebase Realtime Database (com.google.firebase.database), not served by
// Maven Central: turns the values the app writes into tree nodes, and tree nodes back into plain
// values, POJOs and generic types.
//
// A POJO property is a public getter (getX, isX) or setter (setX), or a public field, together
// with the field of the same name (compared without case and underscores, "is" prefix optional:
// getRead and isRead, getDefault and is_default, getPropertyImages and property_images). Its key
// is the @PropertyName on any of them, else the field's name, else the name the getter gives.
// @Exclude on any of them leaves the property out.
package com.google.firebase.database;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

final class ValueMapper {

    private static final Map<Class<?>, BeanInfo> BEANS = new ConcurrentHashMap<>();

    private ValueMapper() {
    }

    // ---------------------------------------------------------------- writing

    /** A tree node for value: null, a leaf (String, Long, Double, Boolean) or a TreeMap. */
    static Object toTree(Object value) {
        if (value == null) return null;
        if (value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Character || value instanceof Enum) return value.toString();
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) {
            double number = ((Number) value).doubleValue();
            if (number == Math.rint(number) && Math.abs(number) < 9.0e15) return (long) number;
            return number;
        }
        TreeMap<String, Object> node = new TreeMap<>(FirebaseDatabase.KEY_ORDER);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys of any type are turned into text with String.valueOf here, whereas
                // Firebase's own mapper rejects a Map whose keys are not Strings.
                putChild(node, String.valueOf(entry.getKey()), entry.getValue());
            }
        } else if (value instanceof Collection) {
            int index = 0;
            for (Object element : (Collection<?>) value) {
                putChild(node, String.valueOf(index++), element);
            }
        } else if (value.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(value); i++) {
                putChild(node, String.valueOf(i), Array.get(value, i));
            }
        } else {
            if (isPlatform(value.getClass())) {
                throw new IllegalArgumentException("Cannot store a " + value.getClass().getName() + " in the database");
            }
            for (Property property : beanInfo(value.getClass()).properties) {
                if (property.excluded) continue;
                if (property.getter != null) {
                    putChild(node, property.name, invoke(property.getter, value));
                } else if (property.field != null) {
                    putChild(node, property.name, readField(property.field, value));
                }
            }
        }
        return node.isEmpty() ? null : node;
    }

    private static void putChild(TreeMap<String, Object> node, String key, Object value) {
        Object child = toTree(value);
        if (child != null) node.put(key, child);
    }

    // ---------------------------------------------------------------- reading

    /** Leaves as they are; objects as new HashMaps, index-keyed objects as new ArrayLists. */
    static Object toPlain(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> children = FirebaseDatabase.children(node);
        if (isArrayLike(children)) {
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, Object> entry : children.entrySet()) {
                int index = FirebaseDatabase.asIndex(entry.getKey());
                while (list.size() < index) list.add(null);
                list.add(toPlain(entry.getValue()));
            }
            return list;
        }
        HashMap<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> entry : children.entrySet()) {
            map.put(entry.getKey(), toPlain(entry.getValue()));
        }
        return map;
    }

    /** Keys 0, 1, 2... with fewer gaps than entries, as a list written by the app would give. */
    private static boolean isArrayLike(Map<String, Object> children) {
        int max = -1;
        for (String key : children.keySet()) {
            Integer index = FirebaseDatabase.asIndex(key);
            if (index == null) return false;
            max = Math.max(max, index);
        }
        return max < 2 * children.size();
    }

    static Object convert(Object node, Type type) {
        if (node == null) return null;
        Class<?> raw = rawClass(type);
        if (raw == Object.class) return toPlain(node);
        if (raw == String.class) {
            // Any leaf, such as a Long or a Boolean, comes back as its text when a String is asked
            // for; Firebase throws a DatabaseException for a value that is not already a String.
            if (node instanceof Map) throw cannotConvert(node, type);
            return node.toString();
        }
        if (raw == Boolean.class || raw == boolean.class) {
            if (node instanceof Boolean) return node;
            // A String is parsed with Boolean.parseBoolean here, so any text other than "true" in
            // any case gives false; Firebase throws for a value that is not a Boolean.
            if (node instanceof String) return Boolean.parseBoolean((String) node);
            throw cannotConvert(node, type);
        }
        if (raw.isPrimitive() || Number.class.isAssignableFrom(raw)) {
            return toNumber(node, raw, type);
        }
        if (raw.isEnum()) {
            if (!(node instanceof String)) throw cannotConvert(node, type);
            @SuppressWarnings({"unchecked", "rawtypes"})
            Object constant = Enum.valueOf((Class) raw, (String) node);
            return constant;
        }
        if (!(node instanceof Map)) throw cannotConvert(node, type);
        Map<String, Object> children = FirebaseDatabase.children(node);
        if (raw.isArray() || Collection.class.isAssignableFrom(raw)) {
            Type elementType = raw.isArray() ? componentType(type) : typeArgument(type, 0);
            List<Object> elements = new ArrayList<>();
            boolean arrayLike = isArrayLike(children);
            for (Map.Entry<String, Object> entry : children.entrySet()) {
                if (arrayLike) {
                    int index = FirebaseDatabase.asIndex(entry.getKey());
                    while (elements.size() < index) elements.add(null);
                }
                elements.add(convert(entry.getValue(), elementType));
            }
            if (raw.isArray()) {
                Object array = Array.newInstance(raw.getComponentType(), elements.size());
                for (int i = 0; i < elements.size(); i++) {
                    if (elements.get(i) != null) Array.set(array, i, elements.get(i));
                }
                return array;
            }
            @SuppressWarnings("unchecked")
            Collection<Object> collection = (Collection<Object>) newCollection(raw);
            collection.addAll(elements);
            return collection;
        }
        if (Map.class.isAssignableFrom(raw)) {
            Type valueType = typeArgument(type, 1);
            @SuppressWarnings("unchecked")
            Map<String, Object> map = raw.isInterface() || Modifier.isAbstract(raw.getModifiers())
                    ? new HashMap<>() : (Map<String, Object>) instantiate(raw);
            for (Map.Entry<String, Object> entry : children.entrySet()) {
                map.put(entry.getKey(), convert(entry.getValue(), valueType));
            }
            return map;
        }
        return toBean(children, raw);
    }

    private static Object toBean(Map<String, Object> children, Class<?> beanClass) {
        Object bean = instantiate(beanClass);
        BeanInfo info = beanInfo(beanClass);
        for (Map.Entry<String, Object> entry : children.entrySet()) {
            Property property = info.forKey(entry.getKey());
            // A key with no matching property, or with an excluded one, is skipped silently here;
            // Firebase also skips it but logs a warning that no setter or field was found.
            if (property == null || property.excluded) continue;
            property.set(bean, entry.getValue());
        }
        return bean;
    }

    private static Object toNumber(Object node, Class<?> raw, Type type) {
        Number number;
        if (node instanceof Number) {
            number = (Number) node;
        } else if (node instanceof String) {
            try {
                number = Double.parseDouble((String) node);
            } catch (NumberFormatException e) {
                throw cannotConvert(node, type);
            }
        } else {
            throw cannotConvert(node, type);
        }
        if (raw == Long.class || raw == long.class) return number.longValue();
        // intValue and the narrower casts below truncate without a check, so a stored 3000000000
        // gives an int of -1294967296; Firebase throws for a value outside the 32-bit range when
        // an int is asked for.
        if (raw == Integer.class || raw == int.class) return number.intValue();
        if (raw == Double.class || raw == double.class) return number.doubleValue();
        if (raw == Float.class || raw == float.class) return number.floatValue();
        if (raw == Short.class || raw == short.class) return number.shortValue();
        if (raw == Byte.class || raw == byte.class) return number.byteValue();
        if (raw == Number.class) return number;
        throw cannotConvert(node, type);
    }

    private static IllegalArgumentException cannotConvert(Object node, Type type) {
        // Failures here and elsewhere in this mapper are IllegalArgumentExceptions, whereas
        // Firebase reports conversion failures as DatabaseExceptions, so a catch written for one
        // does not see the other.
        return new IllegalArgumentException("Failed to convert a value of type "
                + node.getClass().getName() + " to " + type.getTypeName());
    }

    // ---------------------------------------------------------------- types

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) return (Class<?>) type;
        if (type instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) type).getRawType();
        if (type instanceof GenericArrayType) {
            return Array.newInstance(rawClass(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        if (type instanceof WildcardType) return rawClass(((WildcardType) type).getUpperBounds()[0]);
        if (type instanceof TypeVariable) {
            Type[] bounds = ((TypeVariable<?>) type).getBounds();
            return bounds.length == 0 ? Object.class : rawClass(bounds[0]);
        }
        return Object.class;
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType) {
            Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
            if (index < arguments.length) return arguments[index];
        }
        return Object.class;
    }

    private static Type componentType(Type type) {
        if (type instanceof GenericArrayType) return ((GenericArrayType) type).getGenericComponentType();
        return rawClass(type).getComponentType();
    }

    private static Collection<?> newCollection(Class<?> raw) {
        if (raw.isInterface() || Modifier.isAbstract(raw.getModifiers())) {
            return Set.class.isAssignableFrom(raw) ? new HashSet<>() : new ArrayList<>();
        }
        return (Collection<?>) instantiate(raw);
    }

    private static Object instantiate(Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(type.getName() + " has no constructor without arguments", e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create a " + type.getName(), e);
        }
    }

    private static Object invoke(Method getter, Object bean) {
        try {
            return getter.invoke(bean);
        } catch (InvocationTargetException e) {
            throw new IllegalArgumentException("Getter " + getter.getName() + " failed", e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static Object readField(Field field, Object bean) {
        try {
            field.setAccessible(true);
            return field.get(bean);
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
    }

    // ---------------------------------------------------------------- POJO properties

    private static BeanInfo beanInfo(Class<?> type) {
        return BEANS.computeIfAbsent(type, BeanInfo::new);
    }

    /** Lower case without underscores: getPropertyImages and property_images meet here. */
    private static String normalize(String name) {
        return name.replace("_", "").toLowerCase(java.util.Locale.ROOT);
    }

    /** isRead gives Read, is_default gives _default; other names give null. */
    private static String withoutIs(String name) {
        if (name.length() > 2 && name.startsWith("is")
                && (Character.isUpperCase(name.charAt(2)) || name.charAt(2) == '_')) {
            return name.substring(2);
        }
        return null;
    }

    private static boolean isPlatform(Class<?> type) {
        String name = type.getName();
        return name.startsWith("java.") || name.startsWith("android.");
    }

    private static String decapitalize(String name) {
        if (name.length() > 1 && Character.isUpperCase(name.charAt(1))) return name;
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }

    private static final class Property {
        String name;
        Method getter;
        Method setter;
        Field field;
        boolean excluded;

        void set(Object bean, Object node) {
            if (setter != null) {
                try {
                    Object value = convert(node, setter.getGenericParameterTypes()[0]);
                    if (value == null && setter.getParameterTypes()[0].isPrimitive()) return;
                    setter.invoke(bean, value);
                    return;
                } catch (IllegalArgumentException e) {
                    // The setter takes another type (ObjectModle.setVideoUrls(String) for a list):
                    // the field, when there is one, gets the value instead.
                    if (field == null) throw e;
                } catch (InvocationTargetException e) {
                    throw new IllegalArgumentException("Setter " + setter.getName() + " failed", e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalArgumentException(e);
                }
            }
            if (field == null) return;
            Object value = convert(node, field.getGenericType());
            if (value == null && field.getType().isPrimitive()) return;
            try {
                field.setAccessible(true);
                field.set(bean, value);
            } catch (IllegalAccessException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    private static final class BeanInfo {
        final List<Property> properties = new ArrayList<>();
        final Map<String, Property> byName = new HashMap<>();
        final Map<String, Property> byNormalizedName = new HashMap<>();

        BeanInfo(Class<?> type) {
            Map<String, Property> accessors = new LinkedHashMap<>();
            for (Method method : type.getMethods()) {
                if (Modifier.isStatic(method.getModifiers()) || method.isBridge() || method.isSynthetic()
                        || isPlatform(method.getDeclaringClass())) {
                    // Platform methods are no properties (Parcelable.getStability, Object.getClass).
                    continue;
                }
                String name = method.getName();
                if (method.getParameterCount() == 0 && method.getReturnType() != void.class) {
                    String property = null;
                    if (name.startsWith("get") && name.length() > 3) {
                        property = decapitalize(name.substring(3));
                    } else if (name.startsWith("is") && name.length() > 2
                            && (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class)) {
                        property = decapitalize(name.substring(2));
                    }
                    if (property != null) {
                        Property entry = accessors.computeIfAbsent(normalize(property), key -> new Property());
                        if (entry.getter == null) entry.getter = method;
                        if (entry.name == null) entry.name = property;
                    }
                } else if (method.getParameterCount() == 1 && name.startsWith("set") && name.length() > 3) {
                    String property = decapitalize(name.substring(3));
                    Property entry = accessors.computeIfAbsent(normalize(property), key -> new Property());
                    if (entry.setter == null) entry.setter = method;
                    if (entry.name == null) entry.name = property;
                }
            }
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                        continue;
                    }
                    Property entry = accessors.get(normalize(field.getName()));
                    String shortName = withoutIs(field.getName());
                    if (entry == null && shortName != null) entry = accessors.get(normalize(shortName));
                    if (entry != null) {
                        if (entry.field == null) {
                            entry.field = field;
                            entry.name = field.getName();
                        }
                    } else if (Modifier.isPublic(modifiers) || field.isAnnotationPresent(PropertyName.class)) {
                        Property own = new Property();
                        own.field = field;
                        own.name = field.getName();
                        accessors.put(normalize(field.getName()), own);
                    }
                }
            }
            for (Property property : accessors.values()) {
                PropertyName annotated = annotation(property, PropertyName.class);
                if (annotated != null) property.name = annotated.value();
                property.excluded = annotation(property, Exclude.class) != null;
                properties.add(property);
                byName.put(property.name, property);
                byNormalizedName.putIfAbsent(normalize(property.name), property);
            }
            for (Property property : properties) {
                if (property.getter != null) {
                    byNormalizedName.putIfAbsent(normalize(property.getter.getName().replaceFirst("^(get|is)", "")), property);
                }
                if (property.setter != null) {
                    byNormalizedName.putIfAbsent(normalize(property.setter.getName().substring(3)), property);
                }
            }
        }

        private static <A extends java.lang.annotation.Annotation> A annotation(Property property, Class<A> annotationType) {
            if (property.getter != null && property.getter.isAnnotationPresent(annotationType)) {
                return property.getter.getAnnotation(annotationType);
            }
            if (property.setter != null && property.setter.isAnnotationPresent(annotationType)) {
                return property.setter.getAnnotation(annotationType);
            }
            if (property.field != null && property.field.isAnnotationPresent(annotationType)) {
                return property.field.getAnnotation(annotationType);
            }
            return null;
        }

        /** The exact key first, then the key without case and underscores, "is" prefix optional. */
        Property forKey(String key) {
            Property property = byName.get(key);
            if (property == null) property = byNormalizedName.get(normalize(key));
            String shortKey = withoutIs(key);
            if (property == null && shortKey != null) property = byNormalizedName.get(normalize(shortKey));
            return property;
        }
    }
}
