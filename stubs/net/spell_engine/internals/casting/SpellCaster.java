// Stand-in for Spell Engine's SpellCaster. ClientPlayer stands in for Spell Engine's mixin, which
// makes the client's player a Client whose current skill attack the game sets.
package net.spell_engine.internals.casting;

import net.minecraft.client.player.LocalPlayer;
import net.spell_engine.internals.delivery.melee.Melee;

public interface SpellCaster {
    interface Client {
        Melee.ActiveAttack getCurrentSkillAttack();
    }

    class ClientPlayer extends LocalPlayer implements Client {
        public Melee.ActiveAttack currentSkillAttack;

        public ClientPlayer(int id) { super(id); }

        @Override
        public Melee.ActiveAttack getCurrentSkillAttack() { return currentSkillAttack; }
    }
}
