// Modular Routers stand-in
package me.desht.modularrouters.block.tile;
import net.minecraft.world.level.block.entity.BlockEntity;
public class ModularRouterBlockEntity extends BlockEntity
{
    public int recompileRequest;
    public void recompileNeeded(int what) { recompileRequest |= what; }
}
