// Stand-in for Minecraft's NBTTagCompound: named ints, strings and compounds.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds only ints, strings and compounds; Minecraft's compound also takes bytes, longs, lists and
 * other tag types.
 */
public class NBTTagCompound {
    final Map<String, Object> map = new LinkedHashMap<>();

    public void func_74778_a(String key, String value) { map.put(key, value); }
    public void func_74768_a(String key, int value) { map.put(key, value); }
    public void func_74782_a(String key, NBTTagCompound value) { map.put(key, value); }
    public boolean func_74764_b(String key) { return map.containsKey(key); }

    public String func_74779_i(String key) {
        Object value = map.get(key);
        return value instanceof String ? (String) value : "";
    }

    public int func_74762_e(String key) {
        Object value = map.get(key);
        return value instanceof Integer ? (Integer) value : 0;
    }

    public NBTTagCompound func_74775_l(String key) {
        Object value = map.get(key);
        return value instanceof NBTTagCompound ? (NBTTagCompound) value : new NBTTagCompound();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NBTTagCompound && map.equals(((NBTTagCompound) other).map);
    }

    @Override
    public int hashCode() { return map.hashCode(); }
}
