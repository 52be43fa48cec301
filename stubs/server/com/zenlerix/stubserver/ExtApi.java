// Stands in for the outside services the app talks to: the AceBy login server (/aceby/), the
// front-chat API (/frontchat/ and the root /channels/ route), the places autocomplete and place
// details web API (/places/), and the pages behind the links the backend hands out (/stub/:
// payment, consent, identity session, email verification), all on the in-memory seed data.
package com.zenlerix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

final class ExtApi {

    static final String CHANNEL = "cha_stub_support";
    static final String FRONT_AUTH = "Bearer front-stub-token";

    private ExtApi() {
    }

    // ---- AceBy ----

    static Object aceBy(Store st, StubServer.Req r, String path) {
        if (!r.method.equals("POST") || !path.equals("loginWithAceBy")) throw new J.Fail(404, "No such AceBy endpoint: " + path);
        String email = J.s(r.body, "email", "").trim();
        String password = J.s(r.body, "password", "");
        if (email.isEmpty() || password.isEmpty()) throw J.fail("Email and password are required");
        JsonObject u = st.one("aceby", a -> email.equalsIgnoreCase(J.s(a, "email")));
        if (u == null) throw new J.Fail(404, "No AceBy account found with this email");
        if (!password.equals(J.s(u, "_password"))) throw new J.Fail(401, "Incorrect AceBy password");
        return J.o("status", 200, "message", "Login successful", "is_need_to_start_identity_verification",
                J.b(u, "is_need_to_start_identity_verification"), "user_info", J.pub(u));
    }

    // ---- front chat ----

    /** POST front-chat/get-contact-id-and-conversation-id on the app backend. */
    static Object frontContact(Store st, StubServer.Req r) {
        Long uid = J.l(r.body, "userId");
        JsonObject pro = uid != null && uid > 0 ? st.pro(uid) : null;
        String email = pro != null ? J.s(pro, "email") : J.need(r.body, "email");
        String name = pro != null ? J.s(pro, "firstName") : J.s(r.body, "name", "");
        JsonObject c = st.one("frontContacts", x -> email.equalsIgnoreCase(J.s(x, "email")));
        if (c == null) {
            c = J.o("id", "crd_" + (st.col("frontContacts").size() + 1), "email", email, "name", name, "conversationId", null);
            st.col("frontContacts").add(c);
        }
        return J.o("status", 200, "conversationId", J.s(c, "conversationId"), "frontContactId", J.s(c, "id"),
                "channelId", CHANNEL, "Authorization", FRONT_AUTH);
    }

    static Object frontChat(Store st, StubServer.Req r, String path) {
        String auth = r.headers.getFirst("Authorization");
        // Only the one fixed token in FRONT_AUTH passes here, where Front's API checks each bearer
        // token against the API tokens issued for the company.
        if (!FRONT_AUTH.equals(auth)) throw new J.Fail(401, "Invalid front-chat token");
        String[] seg = path.split("/");
        if (r.method.equals("POST") && seg.length == 3 && seg[0].equals("channels") && seg[2].equals("incoming_messages")) {
            if (!CHANNEL.equals(seg[1])) throw new J.Fail(404, "Unknown channel");
            return incoming(st, r);
        }
        if (r.method.equals("GET") && seg.length == 3 && seg[0].equals("conversations") && seg[2].equals("messages")) {
            JsonObject conv = st.one("frontConversations", x -> seg[1].equals(J.s(x, "id")));
            if (conv == null) throw new J.Fail(404, "Conversation not found");
            JsonArray results = new JsonArray();
            JsonArray msgs = J.arr(conv, "messages");
            for (int i = msgs.size() - 1; i >= 0; i--) results.add(msgs.get(i).deepCopy());
            // All messages of the conversation come back in one page with a null next link, where
            // Front splits long lists into pages and links the next one.
            return J.o("_results", results, "_pagination", J.o("next", null));
        }
        throw new J.Fail(404, "No such front-chat endpoint: " + path);
    }

    /** A message from the app: JSON {sender:{contact_id}, body} or multipart with an "attachments" file. */
    private static Object incoming(Store st, StubServer.Req r) {
        String contactId, text;
        JsonArray attachments = new JsonArray();
        if (r.contentType.startsWith("multipart/")) {
            String boundary = r.contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            String all = new String(r.raw, StandardCharsets.ISO_8859_1);
            JsonObject fields = new JsonObject();
            for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int sep = part.indexOf("\r\n\r\n");
                if (sep < 0) continue;
                String head = part.substring(0, sep);
                String value = part.substring(sep + 4).replaceAll("\r\n$", "");
                String name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
                if (head.contains("filename=")) {
                    String file = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                    String type = head.matches("(?si).*content-type:\\s*([^\\r\\n]+).*") ? head.replaceAll("(?si).*content-type:\\s*([^\\r\\n]+).*", "$1") : "application/octet-stream";
                    attachments.add(J.o("id", "fil_" + System.nanoTime(), "filename", file, "content_type", type.trim(),
                            "size", value.length(), "url", r.base + "/images/" + file));
                } else {
                    fields.addProperty(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
            contactId = J.s(fields, "sender[contact_id]");
            text = J.s(fields, "body", "");
        } else {
            contactId = r.body.has("sender") ? J.s(r.body.getAsJsonObject("sender"), "contact_id") : null;
            text = J.s(r.body, "body", "");
        }
        if (text.isEmpty() && attachments.size() == 0) throw J.fail("A message needs a body or an attachment");
        String cid = contactId;
        JsonObject contact = st.one("frontContacts", x -> J.s(x, "id", "").equals(cid));
        if (contact == null) throw J.fail("Unknown sender contact_id");
        String convId = J.s(contact, "conversationId");
        JsonObject conv = convId == null ? null : st.one("frontConversations", x -> convId.equals(J.s(x, "id")));
        if (conv == null) {
            conv = J.o("id", "cnv_" + (st.col("frontConversations").size() + 1), "messages", new JsonArray());
            st.col("frontConversations").add(conv);
            contact.addProperty("conversationId", J.s(conv, "id"));
        }
        JsonObject msg = J.o("id", "msg_" + System.nanoTime(), "type", "custom", "is_inbound", true, "is_draft", false,
                "created_at", (double) (System.currentTimeMillis() / 1000), "text", text, "body", text,
                "author", J.o("handle", J.s(contact, "email")), "attachments", attachments);
        J.arr(conv, "messages").add(msg);
        return J.o("status", "accepted", "message_uid", J.s(msg, "id"), "conversation_reference", J.s(conv, "id"),
                "_results", J.a(java.util.List.of(msg)));
    }

    // ---- places autocomplete and details ----

    static Object places(Store st, StubServer.Req r, String path) {
        // The key query parameter is never read, so requests pass without one, where the Places
        // web API answers REQUEST_DENIED when the key is missing or invalid.
        if (path.endsWith("details/json")) return placeDetails(st, r.query.getOrDefault("place_id", ""));
        if (!path.endsWith("autocomplete/json")) throw new J.Fail(404, "No such places endpoint: " + path);
        // An empty input gives ZERO_RESULTS here, where the Places web API answers
        // INVALID_REQUEST; matches come from a case-insensitive substring test, and predictions
        // lack the real API's matched_substrings.
        String input = r.query.getOrDefault("input", "").trim().toLowerCase(Locale.ROOT);
        JsonArray predictions = new JsonArray();
        if (!input.isEmpty()) {
            for (JsonObject p : st.all("places")) {
                String desc = J.s(p, "description");
                if (!desc.toLowerCase(Locale.ROOT).contains(input)) continue;
                JsonArray terms = new JsonArray();
                int offset = 0;
                for (String t : desc.split(", ")) {
                    terms.add(J.o("offset", offset, "value", t));
                    offset += t.length() + 2;
                }
                int comma = desc.indexOf(", ");
                predictions.add(J.o("description", desc, "place_id", J.s(p, "place_id"), "reference", J.s(p, "place_id"),
                        "terms", terms, "types", J.a(java.util.List.of("street_address", "geocode")),
                        "structured_formatting", J.o("main_text", comma < 0 ? desc : desc.substring(0, comma),
                                "secondary_text", comma < 0 ? "" : desc.substring(comma + 2))));
            }
        }
        return J.o("predictions", predictions, "status", predictions.size() == 0 ? "ZERO_RESULTS" : "OK");
    }

    /** A place the autocomplete hands out, as the details web API answers: its address parts and location. */
    private static Object placeDetails(Store st, String placeId) {
        JsonObject p = st.one("places", x -> placeId.equals(J.s(x, "place_id")));
        // An empty place_id also ends here as NOT_FOUND, where the Places details web API answers
        // INVALID_REQUEST for a missing place_id.
        if (p == null) return J.o("status", "NOT_FOUND");
        String desc = J.s(p, "description");
        String street = desc.split(", ")[0];
        JsonArray parts = new JsonArray();
        String[][] kinds = {{"route", street}, {"locality", J.s(p, "city")}, {"administrative_area_level_1", J.s(p, "state")},
                {"country", J.s(p, "country")}, {"postal_code", J.s(p, "postalCode")}};
        // Long and short names are always the same text here, where the Places web API gives
        // abbreviated short names for states and countries, such as a two-letter country code.
        for (String[] k : kinds) parts.add(J.o("long_name", k[1], "short_name", k[1], "types", J.a(java.util.List.of(k[0]))));
        return J.o("status", "OK", "result", J.o("place_id", placeId, "name", street, "formatted_address", desc,
                "address_components", parts, "geometry", J.o("location", J.o("lat", J.d(p, "lat"), "lng", J.d(p, "lng")))));
    }

    // ---- pages behind the links the backend hands out ----

    static Object stubPage(Store st, StubServer.Req r, String path) {
        String[] seg = path.split("/");
        if (seg.length != 2) throw new J.Fail(404, "No such page");
        JsonObject pro = seg[1].matches("\\d+") ? st.byId("pros", Long.parseLong(seg[1])) : null;
        String text;
        switch (seg[0]) {
            case "pay":
                if (pro != null) pro.addProperty("_bgPaid", true);
                text = "Payment received. You can go back to the app.";
                break;
            case "consent":
                if (pro == null) throw new J.Fail(404, "Unknown pro");
                pro.add("_bgCheck", J.o("state", "pending", "originalState", "consented"));
                pro.addProperty("isBackgroundCheckCompleted", true);
                pro.addProperty("idDocument", 2);
                text = "Consent received. Your background check is complete.";
                break;
            case "veriff":
                if (pro == null) throw new J.Fail(404, "Unknown pro");
                pro.add("_veriff", J.o("status", "submitted"));
                pro.addProperty("idDocument", 2);
                pro.addProperty("isVeridiedID", true);
                text = "Identity documents submitted and verified.";
                break;
            case "verify-email":
                if (pro == null) throw new J.Fail(404, "Unknown pro");
                pro.addProperty("isEmailVerified", true);
                text = "Your email address is verified.";
                break;
            default:
                throw new J.Fail(404, "No such page");
        }
        StubServer.Resp page = new StubServer.Resp(200, "<html><body><p>" + text + "</p></body></html>");
        page.contentType = "text/html; charset=utf-8";
        return page;
    }
}
