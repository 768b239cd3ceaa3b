// Stand-in for Paper's server and its console.
package org.bukkit;

import java.io.File;
import java.util.*;
import me.clip.placeholderapi.expansion.PlaceholderExpansion;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server implements CommandSender, World {
    public final Map<String, Player> players = new HashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final JavaPlugin plugin;

    public Server(File folder) throws Exception {
        Bukkit.server = this;
        Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        ((Map<String, Map<String, List<String>>>) yml.get("commands")).forEach((label, options) -> {
            Command command = new Command();
            this.commands.put(label.toLowerCase(), command);
            options.get("aliases").forEach(alias -> this.commands.put(alias, command));
        });
        this.plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
        this.plugin.description = new PluginDescriptionFile(yml.get("version").toString());
        this.plugin.dataFolder = new File(folder, "plugins/" + yml.get("name"));
        this.pluginManager.plugins.put("PlaceholderAPI", new JavaPlugin());
        this.plugin.onEnable();
    }

    public static String text(Component component) { return LegacyComponentSerializer.legacyAmpersand().serialize(component); }
    public boolean hasPermission(String name) { return true; }
    public void sendMessage(Component message) { System.out.println(text(message)); }
    public CommandSender getConsoleSender() { return this; }
    public PluginManager getPluginManager() { return this.pluginManager; }
    public OfflinePlayer getOfflinePlayer(String name) { return this.players.getOrDefault(name, new Player(name)); }
    /**
     * Any name, even an unknown one, gives this server as the world here, unlike Paper, which
     * returns null for a world it does not have.
     */
    public World getWorld(String name) { return this; }
    public Command getPluginCommand(String name) { return this.commands.get(name.toLowerCase()); }

    /**
     * Only prints the stack and returns an item whose pickup delay is ignored. Paper spawns an
     * item entity in the world.
     */
    public Item dropItem(Location location, ItemStack item) {
        System.out.println("Dropped " + item.amount() + " " + item.type());
        return ticks -> { };
    }

    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] args = line.split(" ");
        Command command = getPluginCommand(args[0]);
        if (command == null) {
            System.out.println("Unknown command: " + line);
            return false;
        }
        return command.executor.onCommand(sender, command, args[0], Arrays.copyOfRange(args, 1, args.length));
    }

    public void console(String line) {
        String[] args = line.split(" ");
        Player player = args.length > 1 ? this.players.get(args[1]) : null;
        PlayerDeathEvent death = new PlayerDeathEvent(player);
        switch (args[0]) {
            case "join" -> {
                this.players.put(args[1], player = new Player(args[1]));
                this.pluginManager.callEvent(new PlayerJoinEvent(player));
            }
            case "quit" -> {
                this.players.remove(args[1]);
                this.pluginManager.callEvent(new PlayerQuitEvent(player));
            }
            case "die" -> {
                death.drops.addAll(player.items);
                this.pluginManager.callEvent(death);
                System.out.println(args[1] + (death.cancelled ? " lives on" : " died, drops " + death.drops));
            }
            case "give" -> player.items.add(new ItemStack(args[2], Integer.parseInt(args[3])));
            case "papi" -> System.out.println(PlaceholderExpansion.REGISTERED.get(args[1]).onRequest(getOfflinePlayer(args[2]), args[3]));
            case "stop" -> this.plugin.onDisable();
            default -> dispatchCommand(this, line);
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        Scanner in = new Scanner(System.in);
        for (String line = ""; !line.equals("stop") && in.hasNextLine(); server.console(line)) {
            line = in.nextLine();
        }
    }
}
