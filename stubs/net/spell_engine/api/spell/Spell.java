// Stand-in for Spell Engine's Spell: a spell's school and how it is delivered.
package net.spell_engine.api.spell;

import java.util.ArrayList;
import java.util.List;

import net.spell_power.api.SpellSchool;

public class Spell {
    public SpellSchool school;
    public Delivery deliver;

    public static class Delivery {
        public Type type;
        public Melee melee;

        public enum Type { PROJECTILE, MELEE }

        public static class Melee {
            public List<Attack> attacks = new ArrayList<>();

            // One swing: ticks until it hits, ticks it takes, reach in blocks, and its hitbox (none
            // for an attack that hits nothing).
            public static class Attack {
                public HitBox hitbox;
                public int delay;
                public int duration;
                public float range;
            }

            // arc: degrees swept (0 for a thrust); roll: degrees about the gaze; the rest scale it.
            public static class HitBox {
                public float arc;
                public float roll;
                public float length = 1;
                public float width = 1;
                public float height = 1;
            }
        }
    }
}
