package com.valtatia.fluidrouters.block.entity;

import javax.annotation.Nonnull;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;
import net.minecraftforge.fluids.capability.templates.FluidTank;

/**
 * Adapts a {@link FluidTank} into the {@link IFluidHandlerItem} contract.
 *
 * <p>There is no backing container stack, so {@link #getContainer()} always returns an
 * empty stack; every other call is forwarded to the wrapped tank.
 */
public class RouterTankFluidHandlerItem implements IFluidHandlerItem
{
    /**
     * Field holds the reference passed in, so fills and drains here change the same tank object
     * the caller holds.
     */
    private final FluidTank tank;

    /**
     * The tank must not be null, since every call except getContainer dereferences it.
     */
    public RouterTankFluidHandlerItem(FluidTank tank)
    {
        this.tank = tank;
    }

    /**
     * As no container stack exists, a fill or drain is visible only in the wrapped tank's
     * contents.
     */
    @Override
    @Nonnull
    public ItemStack getContainer()
    {
        return ItemStack.f_41583_;
    }

    @Override
    public int getTanks()
    {
        return tank.getTanks();
    }

    @Nonnull
    @Override
    public FluidStack getFluidInTank(int index)
    {
        return tank.getFluidInTank(index);
    }

    @Override
    public int getTankCapacity(int index)
    {
        return tank.getTankCapacity(index);
    }

    @Override
    public boolean isFluidValid(int index, @Nonnull FluidStack stack)
    {
        return tank.isFluidValid(index, stack);
    }

    /**
     * With SIMULATE the tank only reports the amount it would accept; EXECUTE actually changes its
     * contents.
     */
    @Override
    public int fill(FluidStack resource, FluidAction action)
    {
        return tank.fill(resource, action);
    }

    @Nonnull
    @Override
    public FluidStack drain(FluidStack resource, FluidAction action)
    {
        return tank.drain(resource, action);
    }

    @Nonnull
    @Override
    public FluidStack drain(int maxDrain, FluidAction action)
    {
        return tank.drain(maxDrain, action);
    }
}
