// Stand-in for Spell Engine's Equipment: weapon kinds and tiers, and loot properties.
package net.spell_engine.prirora.item;

public final class Equipment {
    // Base attack damage and speed of each kind.
    public enum WeaponType {
        SWORD(3F, -2.4F), CLAYMORE(5F, -3F);

        final float attackDamage;
        final float attackSpeed;

        WeaponType(float attackDamage, float attackSpeed) {
            this.attackDamage = attackDamage;
            this.attackSpeed = attackSpeed;
        }
    }

    // Attack damage each tier adds.
    public enum Tier {
        TIER_2(3F), TIER_3(4F);

        final float attackDamage;

        Tier(float attackDamage) { this.attackDamage = attackDamage; }
    }

    public record LootProperties(int tier) {
        public static LootProperties of(int tier) { return new LootProperties(tier); }
    }
}
