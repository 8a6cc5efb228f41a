/*
 * Gives a player a written book holding a message and a clickable link on their first join, then
 * confirms it in chat. A command tag stored on the player records the grant, so every later join
 * returns early.
 */
package com.example;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_3222;
import net.minecraft.class_5250;

public class FirstJoinBookHandler {
    private static final String TAG_KEY = "ApplestatReceivedJournal";

    public static void register() {
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            onPlayerJoin(handler.method_32311());
        });
    }

    private static void onPlayerJoin(class_3222 player) {
        if (player == null) return;

        // The command tag marks players who already received the book
        if (player.method_5752().contains(TAG_KEY)) {
            return;
        }

        // Tagged before the book is built, so the player counts as served even if a later step
        // throws.
        player.method_5780(TAG_KEY);

        class_1799 book = new class_1799(class_1802.field_8360);
        // The author, title and pages entries go into the item's NBT compound. The pages list
        // holds one page, serialized from a text component.
        class_2487 tag = book.method_7948();
        tag.method_10582("author", "ExampleAuthor");
        tag.method_10582("title", "Author's Journal (v1.4)");

        class_2499 pages = new class_2499();
        
        class_5250 message = class_2561.method_43470("Working on v1.4.x right here in the hospital through severe post-op pain...\n\n" +
                "A quick follow on my page would mean the world and give me so much strength right now.\n\n");
        
        String url = "https://www.curseforge.com/members/exampleauthor/projects";
        // The link text is styled with class_124.field_1078 and a class_2558 click event carrying
        // the same url string. It is then appended after the message text.
        class_5250 link = class_2561.method_43470(url)
                .method_10862(class_2583.field_24360.method_10977(class_124.field_1078).method_30938(true)
                        .method_10958(new class_2558(class_2558.class_2559.field_11749, url)));
        message.method_10852(link);

        pages.add(class_2519.method_23256(class_2561.class_2562.method_10867(message)));
        tag.method_10566("pages", pages);

        // When the inventory is full, the book is dropped at the player instead of being
        // discarded.
        boolean added = player.method_31548().method_7394(book);
        if (!added) {
            player.method_7328(book, false);
        }

        // Sent on every grant, including when the book was dropped.
        player.method_43496(class_2561.method_43470("\u00a7e[Applestat] \u00a7aYou have received the Author's Journal in your inventory. Thank you for your support!"));
    }
}
