// Stand-in for Spell Engine's WeaponConfig: a weapon's damage, speed and attributes.
package net.spell_engine.prirora.config;

import java.util.ArrayList;
import java.util.List;

public class WeaponConfig {
    public float attack_damage;
    public float attack_speed;
    public List<AttributeModifier> attributes = new ArrayList<>();

    public WeaponConfig(float attackDamage, float attackSpeed) {
        this.attack_damage = attackDamage;
        this.attack_speed = attackSpeed;
    }
}
