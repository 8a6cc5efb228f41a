/*
 * Holds redstone display rules keyed as "block:<id>" or "tag:<tag>", loads them from JSON
 * resources and from a config-directory file, and answers lookups for a block state. loadAllRules
 * clears the map, loads resource files and then the local file, so a local rule with the same key
 * replaces a resource one. getRuleDisplay tries the exact block key first, then checks tag rules
 * in map order and uses the first tag the state belongs to. buildDisplay pairs the rule's display
 * text with a power taken from a named integer property, a fixed value or 15.
 */
package com.example;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2758;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3298;
import net.minecraft.class_3300;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class RedstoneRuleManager {
    private static final String CONFIG_FILE = "applestat/redstone_rules.json";
    /**
     * Insertion order decides which tag rule wins when a state matches several; replacing an
     * existing key keeps its original position.
     */
    private static final Map<String, Rule> ruleMap = new LinkedHashMap<>();

    public static class Rule {
        public Match match;           // 可包含 block 或 tag
        public String display;
        public String property;
        public Integer fixed;

        /**
         * When both block and tag are set, the block key is used; a null key makes both loaders
         * drop the rule.
         */
        public String getKey() {
            if (match == null) return null;
            if (match.block != null) return "block:" + match.block;
            if (match.tag != null) return "tag:" + match.tag;
            return null;
        }
    }

    public static class Match {
        public String block;          // 精确方块ID
        public String tag;            // 方块标签
    }

    // 加载所有规则：默认（资源包+模组） + 本地文件（优先级更高）
    public static void loadAllRules() {
        // Clearing first means a repeated load does not keep rules that have since been removed
        // from the files.
        ruleMap.clear();
        // 1. 从资源包/模组加载默认规则
        try {
            class_310 mc = class_310.method_1551();
            // Without a client instance the resource step is skipped; any exception there is
            // printed and the local file is still read.
            if (mc != null) {
                class_3300 resourceManager = mc.method_1478();
                // 查找 applestat 目录下的所有 redstone_rules.json
                Map<class_2960, class_3298> resources = resourceManager.method_14488(
                        "applestat",
                        path -> path.method_12832().endsWith("redstone_rules.json")
                );
                for (Map.Entry<class_2960, class_3298> entry : resources.entrySet()) {
                    // Each resource file is parsed on its own, so one failing file does not stop
                    // the rest from loading.
                    try (Reader reader = new InputStreamReader(entry.getValue().method_14482())) {
                        List<Rule> rules = parseRules(reader);
                        for (Rule r : rules) {
                            String key = r.getKey();
                            if (key != null) ruleMap.put(key, r);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 2. 从配置目录加载本地规则（覆盖默认）
        Path configPath = FabricLoader.getInstance().getConfigDir().resolve(CONFIG_FILE);
        File configFile = configPath.toFile();
        // A missing local file is created with an empty rule list, so the current load adds
        // nothing from it.
        if (configFile.exists()) {
            try (Reader reader = new FileReader(configFile)) {
                List<Rule> rules = parseRules(reader);
                for (Rule r : rules) {
                    String key = r.getKey();
                    if (key != null) ruleMap.put(key, r); // 覆盖同名规则
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // 创建空的本地规则文件
            try {
                Files.createDirectories(configPath.getParent());
                String defaultJson = "{\n  \"rules\": []\n}";
                try (FileWriter writer = new FileWriter(configFile)) {
                    writer.write(defaultJson);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static List<Rule> parseRules(Reader reader) {
        Gson gson = new GsonBuilder().create();
        ConfigWrapper wrapper = gson.fromJson(reader, ConfigWrapper.class);
        // Empty input or a missing "rules" array yields an empty list rather than null, so callers
        // can iterate without checks.
        return (wrapper != null && wrapper.rules != null) ? wrapper.rules : new ArrayList<>();
    }

    private static class ConfigWrapper {
        List<Rule> rules;
    }

    // 根据方块状态获取显示字符串和功率（两个值）
    public static String[] getRuleDisplay(class_2680 state) {
        class_2248 block = state.method_26204();
        class_2960 id = class_7923.field_41175.method_10221(block);
        String blockKey = "block:" + id.toString();

        // 1. 精确方块匹配
        Rule rule = ruleMap.get(blockKey);
        if (rule != null) {
            return buildDisplay(state, rule);
        }

        // 2. 标签匹配（遍历所有规则，检查标签）
        for (Map.Entry<String, Rule> entry : ruleMap.entrySet()) {
            if (entry.getKey().startsWith("tag:")) {
                // Strips the four-character "tag:" prefix and an optional "#", so "tag:#ns:name"
                // and "tag:ns:name" both become "ns:name".
                String tagStr = entry.getKey().substring(4);
                // 去掉开头的 #（如果存在）
                if (tagStr.startsWith("#")) {
                    tagStr = tagStr.substring(1);
                }
                // A malformed tag string throws here; that rule is skipped and the search
                // continues with the next one.
                try {
                    class_2960 tagId = new class_2960(tagStr);
                    class_6862<class_2248> tagKey = class_6862.method_40092(class_7924.field_41254, tagId);
                    if (state.method_26164(tagKey)) {
                        return buildDisplay(state, entry.getValue());
                    }
                } catch (Exception e) {
                    // 标签格式错误，跳过
                }
            }
        }
        return null;
    }

    private static String[] buildDisplay(class_2680 state, Rule rule) {
        int power = 15;
        if (rule.property != null) {
            class_2769<?> prop = getProperty(state, rule.property);
            // The power is read only if the property exists, is an integer property and is present
            // on this state; otherwise it falls back to fixed, and then to 15.
            if (prop instanceof class_2758 && state.method_28498((class_2758) prop)) {
                power = state.method_11654((class_2758) prop);
            } else if (rule.fixed != null) {
                power = rule.fixed;
            }
        } else if (rule.fixed != null) {
            power = rule.fixed;
        }
        // Returns a two-element array: the display text, which is null if the rule has none, and
        // the power as a decimal string, such as "7".
        return new String[]{rule.display, String.valueOf(power)};
    }

    /**
     * Finds a property of this state by exact name with a linear search, returning null when no
     * property has that name.
     */
    private static class_2769<?> getProperty(class_2680 state, String name) {
        for (class_2769<?> p : state.method_28501()) {
            if (p.method_11899().equals(name)) return p;
        }
        return null;
    }
}
