package com.valtatia.fluidrouters;

import java.util.function.Supplier;

import com.valtatia.fluidrouters.block.entity.RouterTankFluidHandlerItem;
import com.valtatia.fluidrouters.mixin.ModuleSettingsMessageMixin;

import me.desht.modularrouters.block.tile.ModularRouterBlockEntity;
import me.desht.modularrouters.item.module.ModuleItem;
import me.desht.modularrouters.util.MFLocator;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.templates.FluidTank;
import net.minecraftforge.network.NetworkEvent;

import org.junit.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import static net.minecraftforge.fluids.capability.IFluidHandlerItem.FluidAction.EXECUTE;
import static org.junit.Assert.*;

/** Example and tests; {@link #send} plays the host. */
public class ExampleTest
{
    Level level = new Level();
    ModularRouterBlockEntity router = new ModularRouterBlockEntity();
    ItemStack module = new ItemStack(new ModuleItem(), new CompoundTag());
    CompoundTag payload = new CompoundTag();
    FluidTank tank = new FluidTank(1000);
    RouterTankFluidHandlerItem handler = new RouterTankFluidHandlerItem(tank);

    {
        // Must match the position send gives the locator, or the message points at an empty spot
        // in the level.
        level.put(new BlockPos(0, 64, 0), router);
        payload.m_128365_("filter", new CompoundTag());
    }

    CallbackInfo send(String player, ItemStack held) throws Exception
    {
        var message = new ModuleSettingsMessageMixin();
        // Fields are matched by name, so if locator or payload is renamed in the mixin it stays
        // unset here without any error.
        for (var field : message.getClass().getDeclaredFields()) {
            field.setAccessible(true);
            if (field.getName().equals("locator")) field.set(message, new MFLocator(new BlockPos(0, 64, 0)));
            if (field.getName().equals("payload")) field.set(message, payload);
        }
        // Name and parameter types must match exactly, or send throws NoSuchMethodException.
        var handle = message.getClass().getDeclaredMethod("fluidrouters$handleUntyped", Supplier.class, CallbackInfo.class);
        handle.setAccessible(true);
        // Built as cancellable, so the hook may cancel it and callers can read isCancelled
        // afterwards.
        var callback = new CallbackInfo("lambda$handle$1", true);
        handle.invoke(message, (Supplier<NetworkEvent.Context>) () -> new NetworkEvent.Context(new ServerPlayer(new Component(player), level, held)), callback);
        return callback;
    }

    public static void main(String[] args) throws Exception
    {
        var example = new ExampleTest();
        example.send("Steve", ItemStack.f_41583_);
        example.send("Alex", example.module);
        System.out.println("module tags " + example.module.tag().keySet() + ", recompile " + example.router.recompileRequest);
        System.out.println("filled " + example.handler.fill(new FluidStack("water", 1500), EXECUTE)
                + ", drained " + example.handler.drain(300, EXECUTE).amount());
    }

    @Test
    public void settingsReachTheModuleAndRecompileTheRouter() throws Exception
    {
        assertTrue(send("Steve", ItemStack.f_41583_).isCancelled());
        assertEquals(0, router.recompileRequest);
        assertTrue(send("Alex", module).isCancelled());
        // assertSame demands the payload's own filter object in the module tag, not an equal copy.
        assertSame(payload.m_128423_("filter"), module.tag().m_128423_("filter"));
        // recompileRequest is an OR of flags, so 1 means only flag 1 was requested, and only by
        // the second send.
        assertEquals(1, router.recompileRequest);
    }

    @Test
    public void tankAdapterForwardsToTheTank()
    {
        // Capacity caps the 1500 offered at 1000; draining 300 then leaves 1000 - 300 = 700.
        assertEquals(1000, handler.fill(new FluidStack("water", 1500), EXECUTE));
        assertEquals(300, handler.drain(300, EXECUTE).amount());
        assertEquals(700, tank.getFluidInTank(0).amount());
        assertNull(handler.getContainer().m_41720_());
    }
}
