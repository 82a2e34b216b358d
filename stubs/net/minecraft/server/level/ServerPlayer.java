// Minecraft stand-in
package net.minecraft.server.level;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
public record ServerPlayer(Component m_5446_, Level m_20193_, ItemStack heldStack) {}
