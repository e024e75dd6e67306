// Stand-in for Minecraft's CreativeModeTab. The items listed in each tab are kept by the tab's key,
// since mods list their items before or after the tab itself is registered.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;

public record CreativeModeTab(Component getDisplayName, Supplier<ItemStack> icon) {
    private static final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> CONTENTS = new HashMap<>();

    public ItemStack getIconItem() { return icon.get(); }

    public static List<ItemStack> contents(ResourceKey<CreativeModeTab> key) {
        return CONTENTS.computeIfAbsent(key, k -> new ArrayList<>());
    }

    public static final class Builder {
        private Component title;
        private Supplier<ItemStack> icon;

        public Builder icon(Supplier<ItemStack> icon) {
            this.icon = icon;
            return this;
        }

        public Builder title(Component title) {
            this.title = title;
            return this;
        }

        public CreativeModeTab build() { return new CreativeModeTab(title, icon); }
    }
}
