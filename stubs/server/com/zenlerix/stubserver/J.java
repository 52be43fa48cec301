// Stands in for the app's REST backend (all parts): a tiny JSON helper over Gson's JsonObject,
// shared by the replacement server's handlers.
package com.zenlerix.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class J {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private J() {
    }

    /** An error answer: the HTTP status and the message the app's callers show. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static Fail fail(String message) {
        return new Fail(400, message);
    }

    /** Builds an object from key/value pairs: o("status", 200, "message", "ok"). */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], el(kv[i + 1]));
        }
        return o;
    }

    static JsonArray a(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) {
            a.add(el(item));
        }
        return a;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Iterable) return a((Iterable<?>) v);
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            ((Map<?, ?>) v).forEach((k, val) -> o.add(String.valueOf(k), el(val)));
            return o;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static boolean has(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    static String s(JsonObject o, String k) {
        if (!has(o, k)) return null;
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String s(JsonObject o, String k, String def) {
        String v = s(o, k);
        return v == null ? def : v;
    }

    /** A number, or a string holding one ("12"), or null. */
    static Long l(JsonObject o, String k) {
        String v = s(o, k);
        if (v == null || v.trim().isEmpty()) return null;
        try {
            return (long) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw fail(k + " must be a number");
        }
    }

    static long l(JsonObject o, String k, long def) {
        Long v = l(o, k);
        return v == null ? def : v;
    }

    static Double d(JsonObject o, String k) {
        String v = s(o, k);
        if (v == null || v.trim().isEmpty()) return null;
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw fail(k + " must be a number");
        }
    }

    static double d(JsonObject o, String k, double def) {
        Double v = d(o, k);
        return v == null ? def : v;
    }

    static int i(JsonObject o, String k, int def) {
        Long v = l(o, k);
        return v == null ? def : v.intValue();
    }

    /** true, "true" and non-zero numbers read as true. */
    static boolean b(JsonObject o, String k) {
        String v = s(o, k);
        if (v == null) return false;
        if (v.equalsIgnoreCase("true")) return true;
        try {
            return Double.parseDouble(v) != 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The first of the keys that the body holds, as a string. */
    static String first(JsonObject o, String... keys) {
        for (String k : keys) {
            String v = s(o, k);
            if (v != null) return v;
        }
        return null;
    }

    static String need(JsonObject o, String k) {
        String v = s(o, k);
        if (v == null || v.trim().isEmpty()) throw fail(k + " is required");
        return v.trim();
    }

    static long needId(JsonObject o, String k) {
        Long v = l(o, k);
        if (v == null) throw fail(k + " is required");
        return v;
    }

    static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) {
            for (JsonElement e : a) {
                if (e.isJsonObject()) out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static JsonArray arr(JsonObject o, String k) {
        if (!has(o, k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    /** A deep copy without the private keys (those starting with "_"). */
    static JsonObject pub(JsonObject src) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : src.entrySet()) {
            if (!e.getKey().startsWith("_")) out.add(e.getKey(), e.getValue().deepCopy());
        }
        return out;
    }

    static boolean validEmail(String email) {
        return email != null && email.matches("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}");
    }

    static double round2(double v) {
        return Math.round(v * 100.0) / 100.0;
    }

    static String money(double v) {
        return String.format(java.util.Locale.US, "%.2f", v);
    }

    static JsonObject ok(String message) {
        return o("status", 200, "message", message);
    }
}
