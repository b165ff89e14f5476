// Stand-in for authlib.
package com.mojang.authlib;

import com.mojang.authlib.properties.Property;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class GameProfile {
    public final UUID id;
    public final String name;
    private final Map<String, Collection<Property>> properties = new HashMap<>();

    public GameProfile(UUID id, String name) { this.id = id; this.name = name; }

    public Map<String, Collection<Property>> getProperties() { return properties; }
}
