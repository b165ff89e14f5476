// Stand-in for authlib.
package com.mojang.authlib.properties;

public record Property(String name, String value) {}
