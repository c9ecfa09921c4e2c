// Stand-in for Minecraft's Component: translatable or literal text with a style.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

public interface Component {
    /** The language table, filled from each loaded mod's assets/<modid>/lang/en_us.json. */
    Map<String, String> LANGUAGE = new HashMap<>();

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, null);
    }

    static MutableComponent literal(String text) {
        return new MutableComponent(null, text);
    }

    Style m_7383_();

    /** A copy of the content without its style. */
    MutableComponent m_6881_();

    /** The text, with an unknown translation key shown as the key itself. */
    String getString();
}
