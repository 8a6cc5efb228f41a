// Stand-in for Minecraft's Resource (class_3298): the bytes of one resource-pack file.
package net.minecraft;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class class_3298 {
    private final byte[] content;

    public class_3298(String content) { this.content = content.getBytes(StandardCharsets.UTF_8); }

    public InputStream method_14482() { return new ByteArrayInputStream(content); }
}
