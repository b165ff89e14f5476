// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.HashSet;
import java.util.Set;

public class GameRules {
    public static final String f_46133_ = "f_46133_";
    public final Set<String> enabled = new HashSet<>();

    /**
     * Every rule starts off here, unlike Minecraft's defaults.
     */
    public boolean m_46207_(String rule) { return enabled.contains(rule); }
}
