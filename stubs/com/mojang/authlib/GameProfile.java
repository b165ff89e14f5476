// Stand-in for authlib.
package com.mojang.authlib;

import com.mojang.authlib.properties.Property;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Properties here is a plain map of collections, unlike authlib's multimap of single properties.
 */
public record GameProfile(UUID id, String name, Map<String, Collection<Property>> getProperties) {
    public GameProfile(UUID id, String name) { this(id, name, new HashMap<>()); }
}
