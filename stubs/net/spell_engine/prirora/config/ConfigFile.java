// Stand-in for Spell Engine's ConfigFile: the equipment config, armor sets and weapons by name.
package net.spell_engine.prirora.config;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigFile {
    public static class Equipment {
        public Map<String, ArmorSetConfig> armor_sets = new LinkedHashMap<>();
        public Map<String, WeaponConfig> weapons = new LinkedHashMap<>();
    }
}
