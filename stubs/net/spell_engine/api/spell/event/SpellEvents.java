// Stand-in for Spell Engine's SpellEvents: SPELL_CAST keeps its listeners and the host fires it.
package net.spell_engine.api.spell.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.LivingEntity;
import net.spell_engine.api.spell.Spell;

/**
 * Invoke calls the listeners in the order they were registered.
 */
public final class SpellEvents {
    public static final Event<SpellCast> SPELL_CAST = new Event<>();

    public record SpellCast(LivingEntity caster, Holder<Spell> spell, float progress) { }

    public static final class Event<T> {
        private final List<Consumer<T>> listeners = new ArrayList<>();

        public void register(Consumer<T> listener) { listeners.add(listener); }

        public void invoke(T args) { listeners.forEach(listener -> listener.accept(args)); }
    }
}
