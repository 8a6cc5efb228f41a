// Stand-in for Minecraft's Text (class_2561), with its JSON Serializer (class_2562) written on Gson.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public interface class_2561 {
    String getString();

    static class_5250 method_43470(String text) { return new class_5250(text); }

    final class class_2562 {
        /**
         * Accepts only class_5250 here and throws ClassCastException for any other class_2561,
         * whereas Minecraft serializes any Text.
         */
        public static String method_10867(class_2561 text) { return toJson((class_5250) text).toString(); }

        private static JsonObject toJson(class_5250 text) {
            JsonObject json = new JsonObject();
            json.addProperty("text", text.content);
            class_2583 style = text.style;
            if (style.color() != null) json.addProperty("color", style.color().colorName);
            if (style.underlined() != null) json.addProperty("underlined", style.underlined());
            if (style.clickEvent() != null) {
                JsonObject click = new JsonObject();
                click.addProperty("action", style.clickEvent().action().name);
                click.addProperty("value", style.clickEvent().value());
                json.add("clickEvent", click);
            }
            if (!text.siblings.isEmpty()) {
                JsonArray extra = new JsonArray();
                for (class_2561 sibling : text.siblings) extra.add(toJson((class_5250) sibling));
                json.add("extra", extra);
            }
            return json;
        }
    }
}
