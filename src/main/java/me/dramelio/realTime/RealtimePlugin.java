/*
 * Keeps the time in every loaded world matched to the server's local clock while the /realtime
 * command has it turned on. "/realtime true" starts a repeating task that turns the current hour
 * and minute into a world time and sets it on each world. "/realtime false" clears the shared
 * enabled flag and cancels that task. The task is also cancelled when the plugin is disabled.
 */
package me.dramelio.realTime;

import java.time.LocalTime;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class RealtimePlugin extends JavaPlugin {

    /**
     * Stops a second start from scheduling a duplicate task; the running task also checks it each
     * pass.
     */
    private boolean enabled = false;
    private BukkitRunnable task;

    @Override
    public void onEnable() {
        getLogger().info("Realtime Plugin aktiviert!");
    }

    @Override
    public void onDisable() {
        if (task != null) {
            task.cancel();
        }
        getLogger().info("Realtime Plugin deaktiviert!");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("realtime")) {
            if (args.length != 1) {
                sender.sendMessage("§cBenutzung: /realtime true|false");
                return true;
            }

            if (args[0].equalsIgnoreCase("true")) {
                startRealtime();
                sender.sendMessage("§aRealtime aktiviert!");
                return true;
            }

            if (args[0].equalsIgnoreCase("false")) {
                stopRealtime();
                sender.sendMessage("§cRealtime deaktiviert!");
                return true;
            }
        }
        // Any argument other than true or false ends up here, and returning false makes Bukkit
        // show the command's usage text.
        return false;
    }

    private void startRealtime() {
        if (enabled) return;
        enabled = true;

        task = new BukkitRunnable() {
            @Override
            public void run() {
                if (!enabled) {
                    cancel();
                    return;
                }

                LocalTime now = LocalTime.now();
                int hours = now.getHour(); // 0–23
                int minutes = now.getMinute();

                // 1 Stunde = 1000 ticks
                // Minecraft Tag hat 24 Stunden = 24000 ticks
                // => 1 min reale Zeit = 16.666 ticks

                long ticks = ((hours - 6 + 24) % 24) * 1000L;  // wir zentrieren Tag bei 6 Uhr morgens
                // Example for 14:30: ((14-6+24)%24)*1000 = 8000, plus 30*1000/60 = 500, giving
                // 8500. The integer division truncates, so one minute adds 16 ticks.
                ticks += (minutes * 1000L) / 60L;

                for (World world : Bukkit.getWorlds()) {
                    world.setTime(ticks);
                }
            }
        };

        // No start delay, then repeats every 20 server ticks.
        task.runTaskTimer(this, 0, 20L); // jede Sekunde aktualisieren
    }

    private void stopRealtime() {
        enabled = false;
        // task is null if realtime was never started.
        if (task != null) task.cancel();
    }
}
