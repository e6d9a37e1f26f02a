/*
 * Runs the plugin named in plugin.yml through the stub server's main loop, feeding it scripted
 * console lines and comparing everything printed to System.out. Each line either fires an event
 * for a named player and slot or is dispatched as a command. For each event the stub prints its
 * name, whether it was cancelled and the player's inventory, so the expected strings show which
 * actions the plugin blocks.
 */
package org.lorderio.hubteleporter;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Bukkit;
import org.junit.Test;

public class HubTeleporterTest {
    // Server output less the default selector; config.yml turns false once enabled.
    private static String run(String console) throws Exception {
        Path config = Path.of("plugins/HubTeleporter/config.yml");
        Files.deleteIfExists(config);
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        // Scanner reads through this array form of read, so the flip to false happens at the first
        // console read, after onEnable has loaded the config; the plugin sees false only if it
        // reloads.
        System.setIn(new FilterInputStream(new ByteArrayInputStream(console.getBytes())) {
            @Override
            public int read(byte[] bytes, int offset, int length) throws IOException {
                Files.writeString(config, Files.readString(config).replace("true", "false"));
                return super.read(bytes, offset, length);
            }
        });
        Bukkit.main(new String[0]);
        Files.delete(config);
        System.setOut(out);
        // For example "click cancelled {4=COMPASS §6Server Selector}" becomes "click cancelled",
        // leaving only the selector's absence visible.
        return printed.toString("UTF-8").replace(" {4=COMPASS \u00a76Server Selector}", "");
    }

    @Test
    public void join() throws Exception {
        assertEquals("join\n", run("join Steve"));
    }

    @Test
    public void lock() throws Exception {
        // Clicking slot 4, dragging from or onto it, dropping it or pressing hotbar key 4 over
        // slot 0 is cancelled; a plain click on slot 0 is not.
        assertEquals("join\nclick cancelled\ndrag cancelled\ndrag cancelled\ndrop cancelled\nclick\nclick cancelled\n",
                run("join Steve\nclick Steve 4\ndrag Steve 0 4\ndrag Steve 4 0\ndrop Steve 4\nclick Steve 0\nclick Steve 0 4"));
    }

    @Test
    public void use() throws Exception {
        // A main-hand left click is expected to dispatch servers and a right click spawn Steve as
        // the player; the off-hand use only cancels.
        assertEquals("join\n[Steve] Unknown command: servers\nuse cancelled\n[Steve] Unknown command: spawn Steve\nuse cancelled\nuse cancelled\n",
                run("join Steve\nuse Steve 4 LEFT_CLICK_BLOCK HAND\nuse Steve 4 RIGHT_CLICK_AIR HAND\nuse Steve 4 RIGHT_CLICK_AIR OFF_HAND"));
    }

    @Test
    public void reload() throws Exception {
        assertEquals("join\n\u00a7aHubTeleporter configuration reloaded!\nclick {}\n",
                run("join Steve\nhubteleporterreload\nclick Steve 4"));
    }
}
