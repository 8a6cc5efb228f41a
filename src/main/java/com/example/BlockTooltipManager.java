/*
 * Loads block tooltip rules from a JSON file in the loader's config directory and answers which
 * tooltip text applies to a block state. loadConfig must run first to fill the shared static rules
 * list. Until then, and after any load failure, the list is empty and every lookup falls through
 * to the tag-derived text. getTooltip walks the rules in file order and returns the first one
 * whose block id or tag matches. Otherwise generateTooltipFromTags supplies a tool and tier text,
 * or null. printRules logs the current list.
 */
package com.example;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3481;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class BlockTooltipManager {
    private static final Logger LOGGER = LogManager.getLogger("applestat");
    /**
     * Resolved against the config directory, so the file sits in an applestat subfolder that
     * loadConfig creates when it is absent.
     */
    private static final String CONFIG_FILE = "applestat/block_tooltips.json";

    /**
     * One config entry filled by Gson from an object with a match object and a tooltip string; a
     * missing key stays null, and getTooltip skips the entry.
     */
    public static class Rule {
        public Match match;
        public String tooltip;
    }

    /**
     * When both fields are set, getTooltip tries the block id first and then the tag, so one rule
     * can match either way.
     */
    public static class Match {
        public String block;
        public String tag;
    }

    /**
     * Replaced whole by each loadConfig call rather than edited in place.
     */
    private static List<Rule> rules = new ArrayList<>();

    public static void loadConfig() {
        Path configPath = FabricLoader.getInstance().getConfigDir().resolve(CONFIG_FILE);
        File configFile = configPath.toFile();

        // Only a missing file triggers the default; an existing but empty or broken file is kept
        // and just yields no rules below.
        if (!configFile.exists()) {
            try {
                Files.createDirectories(configPath.getParent());
                // The bundled resource is preferred; the fallback writes an object with an empty
                // rules array, so the first start loads zero rules without error.
                try (InputStream in = BlockTooltipManager.class.getResourceAsStream("/assets/applestat/default_tooltips.json")) {
                    if (in != null) {
                        Files.copy(in, configPath);
                        LOGGER.info("Default config copied to: " + configPath);
                    } else {
                        writeDefaultConfig(configFile);
                        LOGGER.info("Fallback default config written to: " + configPath);
                    }
                }
            } catch (IOException e) {
                LOGGER.error("Failed to create default config: ", e);
                // With no file written there is nothing to parse, so the method stops here with an
                // empty list.
                rules = new ArrayList<>();
                return;
            }
        }

        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        try (FileReader reader = new FileReader(configFile)) {
            ConfigWrapper wrapper = gson.fromJson(reader, ConfigWrapper.class);
            // Gson returns null for an empty file, and a file without a rules key leaves the field
            // null; both fall back to an empty list.
            if (wrapper != null && wrapper.rules != null) {
                rules = wrapper.rules;
                LOGGER.info("Loaded " + rules.size() + " rules from config.");
            } else {
                rules = new ArrayList<>();
                LOGGER.warn("Config file is empty or invalid, using empty rules.");
            }
        } catch (IOException | JsonSyntaxException e) {
            LOGGER.error("Failed to load config: ", e);
            rules = new ArrayList<>();
        }
    }

    private static class ConfigWrapper {
        List<Rule> rules;
    }

    private static void writeDefaultConfig(File file) throws IOException {
        String defaultJson = "{\n  \"rules\": []\n}";
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(defaultJson);
        }
    }

    public static String getTooltip(class_2680 state) {
        class_2248 block = state.method_26204();
        class_2960 blockId = class_7923.field_41175.method_10221(block);
        
        // First match wins in list order, so a specific rule must come before a broader one that
        // would also match.
        for (Rule rule : rules) {
            if (rule.match == null || rule.tooltip == null) continue;
            
            if (rule.match.block != null) {
                class_2960 ruleBlockId = null;
                // Invalid identifiers in the config are ignored
                try { ruleBlockId = new class_2960(rule.match.block); } catch (Exception e) {}
                if (ruleBlockId != null && ruleBlockId.equals(blockId)) {
                    return rule.tooltip;
                }
            }
            
            if (rule.match.tag != null) {
                String tagStr = rule.match.tag;
                // A leading # is accepted, so "#minecraft:logs" and "minecraft:logs" build the
                // same tag id.
                if (tagStr.startsWith("#")) tagStr = tagStr.substring(1);
                class_2960 tagId = null;
                try { tagId = new class_2960(tagStr); } catch (Exception e) {}
                if (tagId != null) {
                    class_6862<class_2248> tagKey = class_6862.method_40092(class_7924.field_41254, tagId);
                    if (state.method_26164(tagKey)) {
                        return rule.tooltip;
                    }
                }
            }
        }
        
        // Reached when no rule matched, including with an empty list; the result may still be
        // null.
        return generateTooltipFromTags(state);
    }

    // Derives the required tool and minimum tool tier from the vanilla mining tags
    private static String generateTooltipFromTags(class_2680 state) {
        // Tool tags are tried in a fixed order, so a state in several of them reports the first,
        // Pickaxe before Axe.
        String tool = null;
        if (state.method_26164(class_3481.field_33715)) tool = "Pickaxe";
        else if (state.method_26164(class_3481.field_33713)) tool = "Axe";
        else if (state.method_26164(class_3481.field_33716)) tool = "Shovel";
        else if (state.method_26164(class_3481.field_33714)) tool = "Hoe";
        else return null;
        
        // Tiers are tested from highest to lowest, so the strongest wins; a state in none of the
        // three gets "Any".
        String tier = null;
        if (state.method_26164(class_3481.field_33717)) tier = "Diamond+";
        else if (state.method_26164(class_3481.field_33718)) tier = "Iron+";
        else if (state.method_26164(class_3481.field_33719)) tier = "Stone+";
        else tier = "Any";
        
        // E.g. a state in field_33715 and field_33718 gives "Pickaxe (Iron+)".
        return tool + " (" + tier + ")";
    }

    public static void printRules() {
        LOGGER.info("=== BlockTooltipManager Rules (" + rules.size() + ") ===");
        for (Rule rule : rules) {
            // A rule with a null match prints an empty match part, and a null tooltip prints as
            // the text null through string concatenation.
            String matchStr = "";
            if (rule.match != null && rule.match.block != null) matchStr += "block:" + rule.match.block;
            if (rule.match != null && rule.match.tag != null) matchStr += (matchStr.isEmpty() ? "" : ", ") + "tag:" + rule.match.tag;
            LOGGER.info("  " + matchStr + " \u2192 \"" + rule.tooltip + "\"");
        }
    }
}
