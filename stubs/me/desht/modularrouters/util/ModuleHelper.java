// Modular Routers stand-in
package me.desht.modularrouters.util;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
public class ModuleHelper
{
    public static CompoundTag validateNBTForWriting(ItemStack stack) { return stack.tag(); }
}
