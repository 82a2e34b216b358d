// Modular Routers stand-in
package me.desht.modularrouters.util;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
public class MFLocator
{
    public final BlockPos routerPos;
    public MFLocator(BlockPos routerPos) { this.routerPos = routerPos; }
    /**
     * Ignores routerPos and always returns the sender's held stack.
     */
    public ItemStack getModuleStack(ServerPlayer player) { return player.heldStack(); }
}
