// Stand-in for Firebase Realtime Database's DataSnapshot (com.google.firebase.database), not
// served by Maven Central: an unchanging copy of one node of the in-memory tree.
package com.google.firebase.database;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object node;

    DataSnapshot(String key, Object node) {
        this.key = key;
        this.node = node;
    }

    public boolean exists() {
        return node != null;
    }

    public String getKey() {
        return key;
    }

    /** The children in key order; none for a leaf or a missing node. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        for (Map.Entry<String, Object> entry : FirebaseDatabase.children(node).entrySet()) {
            children.add(new DataSnapshot(entry.getKey(), entry.getValue()));
        }
        return children;
    }

    /**
     * String, Long, Double or Boolean for a leaf; a new HashMap for an object, or a new ArrayList
     * when its keys are the indexes 0, 1, 2...; null when the node does not exist.
     */
    public Object getValue() {
        return ValueMapper.toPlain(node);
    }

    public <T> T getValue(Class<T> valueType) {
        @SuppressWarnings("unchecked")
        T value = (T) ValueMapper.convert(node, valueType);
        return value;
    }

    public <T> T getValue(GenericTypeIndicator<T> typeIndicator) {
        Type superclass = typeIndicator.getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalArgumentException("GenericTypeIndicator must be subclassed with a type argument");
        }
        @SuppressWarnings("unchecked")
        T value = (T) ValueMapper.convert(node, ((ParameterizedType) superclass).getActualTypeArguments()[0]);
        return value;
    }
}
