// Forge stand-in
package net.minecraftforge.fluids.capability.templates;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandlerItem.FluidAction;
public class FluidTank
{
    private final int capacity;
    private String fluid;
    private int amount;
    public FluidTank(int capacity) { this.capacity = capacity; }
    public int getTanks() { return 1; }
    public FluidStack getFluidInTank(int tank) { return new FluidStack(fluid, amount); }
    public int getTankCapacity(int tank) { return capacity; }
    public boolean isFluidValid(int tank, FluidStack stack) { return true; }
    public int fill(FluidStack resource, FluidAction action)
    {
        if (amount > 0 && !resource.fluid().equals(fluid)) return 0;
        int filled = Math.min(capacity - amount, resource.amount());
        if (action == FluidAction.EXECUTE) { fluid = resource.fluid(); amount += filled; }
        return filled;
    }
    public FluidStack drain(FluidStack resource, FluidAction action)
    {
        return drain(resource.fluid().equals(fluid) ? resource.amount() : 0, action);
    }
    public FluidStack drain(int maxDrain, FluidAction action)
    {
        // Keeps the fluid name when empty and returns it with amount 0, where Forge returns an
        // empty stack.
        int drained = Math.min(maxDrain, amount);
        if (action == FluidAction.EXECUTE) amount -= drained;
        return new FluidStack(fluid, drained);
    }
}
