// Minecraft stand-in
package net.minecraft.world.item;
import net.minecraft.nbt.CompoundTag;
public record ItemStack(Item m_41720_, CompoundTag tag)
{
    /**
     * Null item with an empty non-null tag, unlike Minecraft's empty stack.
     */
    public static final ItemStack f_41583_ = new ItemStack(null, new CompoundTag());
}
