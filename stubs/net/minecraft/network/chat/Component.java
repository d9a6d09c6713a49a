// Stand-in for Minecraft's Component, read from the lang files.
package net.minecraft.network.chat;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
public record Component(String key, Object[] args) {
    public static Component translatable(String key, Object... args) { return new Component(key, args); }
    public String getString() {
        // Reads en_us.json on every call; Minecraft resolves keys from its loaded language.
        var in = Component.class.getResourceAsStream("/assets/" + key.split("\\.")[0] + "/lang/en_us.json");
        var lang = JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
        return lang.has(key) ? String.format(lang.get(key).getAsString(), args) : key;
    }
}
