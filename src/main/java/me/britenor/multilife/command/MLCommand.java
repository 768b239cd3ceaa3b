/*
 * Handles the plugin's admin command, which has two subcommands. addlife adds lives to an online
 * player, capped at the configured maximum when enabled, and saves the player at once. unban edits
 * the player's stored YAML file directly, so it also works for players who are offline. Message
 * texts come from the config captured in the constructor, with %player%, %amount% and
 * %current_lives% substituted. Every path returns true, so Bukkit never prints its own usage text
 * for the command.
 */
package me.britenor.multilife.command;

import java.io.File;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.Locale;

import me.britenor.multilife.MultiLife;
import me.britenor.multilife.framework.Utils;
import me.britenor.multilife.modules.players.MLPlayer;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;

public class MLCommand implements CommandExecutor {
  private MultiLife ml;
  /**
   * Cached config; the permission node and all message texts are read from it on each command.
   */
  private YamlConfiguration cfg;


  public MLCommand(MultiLife ml) {
    this.ml = ml;
    this.cfg = ml.getFiles().getConfig();
  }

  @Override
  public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
    // The required permission node comes from config key permissions.command and is checked before
    // any argument parsing.
    if (!sender.hasPermission(this.cfg.getString("permissions.command"))) {
      sender.sendMessage(Utils.color(this.cfg.getString("messages.no-permission")));
      return true;
    }

    // Subcommand names are compared case-insensitively, so "/ML addLife" matches, but the argument
    // count must be exact.
    if (args.length == 3 && args[0].equalsIgnoreCase("addlife")) {
      OfflinePlayer target;
      int amount;

      try {
        target = Bukkit.getOfflinePlayer(args[1]);

        // Only online players are accepted, because lives are changed through the in-memory
        // MLPlayer for the live Player.
        if (!target.isOnline()) {
          sender.sendMessage(Utils.color(this.cfg.getString("messages.player-not-online").replace("%player%", target.getName())));
          return true;
        }
      } catch (Exception e) {
        sender.sendMessage(Utils.color(this.cfg.getString("messages.player-not-exists")));
        return true;
      }

      try {
        amount = Integer.parseInt(args[2]);

        // Zero and negative amounts are rejected here; non-numeric or out-of-int-range text makes
        // parseInt throw and is reported as invalid below.
        if (amount < 1) {
          sender.sendMessage(Utils.color(this.cfg.getString("messages.not-below-one")));
          return true;
        }

      } catch (Exception e) {
        sender.sendMessage(Utils.color(this.cfg.getString("messages.amount-invalid")));
        return true;
      }

      // A null result is reported as an error and leaves the lives unchanged.
      MLPlayer mlPlayer = this.ml.getPlayers().get(target.getPlayer());

      if (mlPlayer == null) {
        sender.sendMessage(Utils.color("&c[!] An unexpected error has occurred. Please try again."));
        return true;
      }

      // Cap at the configured maximum when enabled
      int lives = this.ml.getSettings().useMaxLives ? Math.min((mlPlayer.getLives() + amount), this.ml.getSettings().getMaximumLives())
          : mlPlayer.getLives() + amount;

      // Example: with 4 lives, +3, a maximum of 5 and the cap on, min(7, 5) = 5 is stored; with
      // the cap off, 7 is stored. Saving right away writes the change to disk.
      mlPlayer.setLives(lives);
      mlPlayer.save();

      // Numbers are formatted with US grouping, so 1200 shows as "1,200".
      target.getPlayer().sendMessage(Utils.color(this.cfg.getString("messages.lives-received")
          .replace("%amount%", NumberFormat.getInstance(Locale.US).format(amount))
          .replace("%current_lives%", NumberFormat.getInstance(Locale.US).format(mlPlayer.getLives()))));

      sender.sendMessage(Utils.color(this.cfg.getString("messages.lives-given")
          .replace("%player%", target.getName())
          .replace("%amount%", NumberFormat.getInstance(Locale.US).format(amount))
          .replace("%current_lives%", NumberFormat.getInstance(Locale.US).format(mlPlayer.getLives()))));

    } else if (args.length == 2 && args[0].equalsIgnoreCase("unban")) {
      OfflinePlayer target;

      try {
        target = Bukkit.getOfflinePlayer(args[1]);
      } catch (Exception e) {
        sender.sendMessage(Utils.color(this.cfg.getString("messages.player-not-exists")));
        return true;
      }

      // Stored data is looked up as <players dir>/<uuid>.yml; if no file exists, the player is
      // reported as never having played.
      File file = new File(this.ml.getFiles().getPlayers(), target.getUniqueId().toString() + ".yml");

      if (!file.exists()) {
        sender.sendMessage(Utils.color(this.cfg.getString("messages.player-not-played")
            .replace("%player%", target.getName())));

        return true;
      }

      // Edit the stored player data directly so offline players can be unbanned
      YamlConfiguration data = YamlConfiguration.loadConfiguration(file);

      // The unban clears the banned flag, zeroes the ban time and resets lives to the starting
      // value.
      data.set("ban-settings.banned", false);
      data.set("ban-settings.time", 0L);
      data.set("lives", this.ml.getSettings().getStartingLives());

      try {
        data.save(file);

        sender.sendMessage(Utils.color(this.cfg.getString("messages.player-unbanned")
            .replace("%player%", target.getName())));

      } catch (IOException e) {
        // If the save fails, only the error message is sent.
        sender.sendMessage(Utils.color(this.cfg.getString("messages.error-unbanning-player")
            .replace("%player%", target.getName())));
      }
    } else {
      // Any other argument shape lists the two valid forms.
      sender.sendMessage(Utils.color("&c[!] Wrong use of command. Use one of the following:"));
      sender.sendMessage(Utils.color("&f/ML addLife [player] [amount]"));
      sender.sendMessage(Utils.color("&f/ML Unban [player]"));
      return true;
    }

    return true;
  }


}
