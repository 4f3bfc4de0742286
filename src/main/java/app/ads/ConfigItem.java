/*
 * Parses an ad config JSON object once, in the constructor, into its ratio, cache limit, scene
 * names and Item entries. Each Item maps one element of the items array to an AdItem. The key is
 * not read from the JSON; it is set afterwards with setKey, and equality and hashing use only that
 * key.
 */
package app.ads;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * An AdConfig read from its JSON object:
 * {"scenes":["main_create"],"cache":1,"ratio":1,"items":[{"platform":"tt","id":"...","template":"native",
 * "style":0,"slot":"small","reward":false}]}. The key is the config id that loads report as source.
 */
public class ConfigItem implements AdConfig {
    public String key;
    public final double ratio;
    public final int cacheLimit;
    public final List<String> scenes = new ArrayList<>();
    public final List<Item> items = new ArrayList<>();

    public ConfigItem(JSONObject json) {
        // A missing ratio or cache value defaults to 1.
        ratio = json.optDouble("ratio", 1);
        cacheLimit = json.optInt("cache", 1);
        JSONArray sceneArray = json.optJSONArray("scenes");
        // A missing scenes or items array leaves that list empty, so hasScene returns false and
        // getItem(0) returns null.
        for (int i = 0; sceneArray != null && i < sceneArray.length(); i++) {
            scenes.add(sceneArray.optString(i));
        }
        JSONArray itemArray = json.optJSONArray("items");
        for (int i = 0; itemArray != null && i < itemArray.length(); i++) {
            // optJSONObject gives null for an element that is not an object, and Item's
            // constructor then throws on it.
            items.add(new Item(itemArray.optJSONObject(i)));
        }
    }

    /** Configs of one key are the same, so a refreshed config keeps the key's cached ads and counts. */
    @Override
    public boolean equals(Object other) {
        // String.valueOf makes two configs with null keys equal, since both compare as "null".
        return other instanceof ConfigItem && String.valueOf(key).equals(String.valueOf(((ConfigItem) other).key));
    }

    @Override
    public int hashCode() {
        return String.valueOf(key).hashCode();
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public String getKey() {
        return key;
    }

    /**
     * The config id and the key are the same value.
     */
    @Override
    public String getConfigId() {
        return key;
    }

    @Override
    public double getRatio() {
        return ratio;
    }

    /** The item at the index, or null past the last one. */
    @Override
    public AdItem getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    @Override
    public boolean hasScene(String scene) {
        return scenes.contains(scene);
    }

    /** The config is read once from its JSON; there is nothing to reload. */
    @Override
    public void refresh() {
    }

    @Override
    public int getCacheLimit() {
        return cacheLimit;
    }

    public static class Item implements AdItem {
        public final String platform, requestId, templateId, slotId;
        public final int styleType;
        public final boolean rewarded;

        public Item(JSONObject json) {
            // Every field is optional: missing strings become empty, style becomes 0 and reward
            // becomes false.
            platform = json.optString("platform");
            requestId = json.optString("id");
            templateId = json.optString("template");
            slotId = json.optString("slot");
            styleType = json.optInt("style");
            rewarded = json.optBoolean("reward");
        }

        @Override
        public String getRequestId() {
            return requestId;
        }

        @Override
        public String getSlotId() {
            return slotId;
        }

        @Override
        public String getTemplateId() {
            return templateId;
        }

        @Override
        public String getPlacementId() {
            // The placement id returned is the platform name from the JSON, such as "tt".
            return platform;
        }

        @Override
        public int getStyleType() {
            return styleType;
        }

        @Override
        public boolean isRewarded() {
            return rewarded;
        }
    }
}
