// Minecraft stand-in
package net.minecraft.nbt;
import java.util.HashMap;
import java.util.Set;
public class CompoundTag extends HashMap<String, Tag> implements Tag
{
    public Set<String> m_128431_() { return keySet(); }
    public Tag m_128423_(String key) { return get(key); }
    public Tag m_128365_(String key, Tag value) { return put(key, value); }
}
