// Stand-in for Spell Engine's ArmorSetConfig: the armor and attributes of a set's four pieces.
package net.spell_engine.prirora.config;

import java.util.ArrayList;
import java.util.List;

/**
 * with leaves armor_toughness at zero; each Piece starts with an empty attribute list.
 */
public class ArmorSetConfig {
    public float armor_toughness;
    public Piece head;
    public Piece chest;
    public Piece legs;
    public Piece feet;

    public static ArmorSetConfig with(Piece head, Piece chest, Piece legs, Piece feet) {
        var config = new ArmorSetConfig();
        config.head = head;
        config.chest = chest;
        config.legs = legs;
        config.feet = feet;
        return config;
    }

    public static class Piece {
        public int armor;
        public List<AttributeModifier> attributes = new ArrayList<>();

        public Piece(int armor) { this.armor = armor; }

        public Piece addAll(List<AttributeModifier> attributes) {
            this.attributes.addAll(attributes);
            return this;
        }
    }
}
