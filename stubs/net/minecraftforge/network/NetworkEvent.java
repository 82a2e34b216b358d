// Forge stand-in
package net.minecraftforge.network;
import net.minecraft.server.level.ServerPlayer;
public class NetworkEvent
{
    public record Context(ServerPlayer getSender) {}
}
