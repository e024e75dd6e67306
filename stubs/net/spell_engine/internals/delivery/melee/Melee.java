// Stand-in for Spell Engine's Melee: turns a spell's melee attack definitions into attacks.
package net.spell_engine.internals.delivery.melee;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.spell_engine.api.spell.Spell;

import org.jetbrains.annotations.Nullable;

public final class Melee {
    public record Attack(Spell.Delivery.Melee.HitBox hitbox, int delay, int duration, float range, Context context) { }

    public record Context(ResourceLocation spellId) { }

    // The attack the client's player is performing now.
    public static class ActiveAttack {
        public final Attack attack;

        public ActiveAttack(Attack attack) { this.attack = attack; }
    }

    // A null context makes one for the cast spell.
    public static List<Attack> createMeleeAttacks(LivingEntity caster, List<Spell.Delivery.Melee.Attack> attacks,
                                                  Holder<Spell> spell, float progress, @Nullable Context context) {
        var shared = context != null ? context : new Context(spell.id());
        return attacks.stream()
                .map(attack -> new Attack(attack.hitbox, attack.delay, attack.duration, attack.range, shared))
                .toList();
    }
}
