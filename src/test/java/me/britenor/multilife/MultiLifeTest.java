/*
 * Drives the plugin end to end by booting the stub server on a temporary folder, typing console
 * lines and checking the captured output. start may write config.yml as the bundled file plus
 * appended YAML, where a repeated key takes the later value. Calling start again on the same
 * folder acts as a restart that finds the files left behind.
 */
package me.britenor.multilife;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MultiLifeTest {
    @TempDir
    Path folder;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    Server server;
    static final String LIVES = "papi MultiLife Bob player_lives";

    // null: plugin copies config.yml
    void start(String settings) throws Exception {
        if (settings != null) {
            Path config = this.folder.resolve("plugins/MultiLife/config.yml");
            Files.createDirectories(config.getParent());
            Files.writeString(config, Files.readString(Path.of("src/main/resources/config.yml")) + settings);
        }
        // The stubs print through System.out, so this captures both plugin messages and server
        // echoes.
        System.setOut(new PrintStream(this.out));
        this.server = new Server(this.folder.toFile());
    }

    void expect(String text, String... lines) {
        this.out.reset();
        for (String line : lines) {
            this.server.console(line);
        }
        // A substring check, so the expected text may span several output lines. An empty text
        // always passes, and the supplier shows the whole output on failure.
        assertTrue(this.out.toString().contains(text), this.out::toString);
    }

    @Test
    void startsSavesOnStopAndShowsLives() throws Exception {
        start(null);
        expect("&f/ML Unban [player]", "ml", "join Bob", "die Bob", "stop");
        start(null);
        // The 2 is Bob's count after one death before stop. An unknown parameter, and a player who
        // never joined, both print null.
        expect("2\nnull\nnull", "join Bob", LIVES, "papi MultiLife Bob x", "papi MultiLife Ann player_lives");
    }

    @Test
    void deathCostsALife() throws Exception {
        start(null);
        // One death: 2 lives are left, the diamonds drop, the per-life command reaches the stub as
        // an unknown say, and the death is cancelled.
        expect("[Bob] &c2 lives left.\nDropped 3 DIAMOND\nUnknown command: say Bob lost one\nBob lives on", "join Bob", "give Bob DIAMOND 3", "die Bob");
    }

    @Test
    void lastLifeBans() throws Exception {
        start("\nban-duration: 86401");
        // 86401 seconds prints as "1d 1s". The third death bans Bob, drops the diamonds given
        // after the second death, and is not cancelled, leaving empty drops.
        expect("Banned for 1d 1s.\nDropped 3 DIAMOND\nUnknown command: say Bob is out\nBob died, drops []", "join Bob", "die Bob", "die Bob", "give Bob DIAMOND 3", "die Bob");
        expect("Bob was kicked", "join Bob");
        start("\nstarting-lives: 1\ndeath-ban: false\nlocation-every-life: true");
        expect("64.0 0.0\n[Ann] &c1 lives left.\nUnknown command: say Ann is out\nAnn lives on", "join Ann", "die Ann");
    }

    @Test
    void livesAndBansLastAcrossJoins() throws Exception {
        start("\nban-duration: 1");
        expect("on\n2\n", "join Bob", "die Bob", "quit Bob", "join Bob", LIVES);
        // Empty text only runs the lines. Two more deaths use up Bob's last lives and ban him for
        // 1 second.
        expect("", "die Bob", "die Bob");
        // Outlasts the 1-second ban, so the next join expects the ban gone and 3 lives.
        Thread.sleep(2000);
        expect("3\n", "join Bob", LIVES);
    }

    @Test
    void addLife() throws Exception {
        start(null);
        expect("[Bob] &a+2 lives: 5.\n&aBob +2: 5.\n", "join Bob", "ml addLife Bob 2", "ml addlife Bob 20");
        start(null);
        expect("10\n", "join Bob", LIVES);
    }

    @Test
    void unban() throws Exception {
        start(null);
        expect("Bob unbanned.\n&cNobody never played.\n3\n", "join Bob", "die Bob", "die Bob", "die Bob", "ml unban Bob", "ml unban Nobody", "join Bob", LIVES);
    }

    @Test
    void commandErrors() throws Exception {
        start(null);
        expect("Not a number.\n&cNobody is offline.\nGive 1 or more.", "join Bob", "ml addlife Bob x", "ml addlife Nobody 1", "ml addlife Bob 0");
        // Sent as Bob, whose stub permission check is always false, so the refusal goes to Bob.
        this.server.dispatchCommand(this.server.players.get("Bob"), "ml");
        assertTrue(this.out.toString().endsWith("[Bob] No permission.\n"));
    }
}
